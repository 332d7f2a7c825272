/*
 * Shows a dialog with an optional title, body text, custom view and up to three text buttons; any
 * part given null or empty text is hidden. Clicking a visible button dismisses the dialog and
 * posts message 0, 1 or 2 to a Handler. The Handler then calls the matching OnDialogBackListener
 * method, at most once per button, because each button's flag is cleared before the call. Button 1
 * reports only when isButton1Back is true; buttons 2 and 3 always report. Code in this class posts
 * only messages 0 to 2, so onClose is reached only through a message with what == 3.
 */
package com.telmetia.boomoji.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmetia.boomoji.R;

/**
 * All layout comes from R.layout.w_dialog_type_2 under the R.style.dialog theme. Per-button
 * behaviour is fixed in the constructor.
 */
public class DialogTypeBase2 extends Dialog {

    /********************************************下面的几个控件对象用来分段生成对话框的显示内容********************************************/

    private View dialog_title_line = null;

    private TextView dialog_title = null;  //标题

    private TextView dialog_contact = null; //正文

    private LinearLayout dialog_custom_layout = null; //图形在正文与按钮中间的自定义区域

    private TextView dialog_button1 = null;  //第一按钮

    private TextView dialog_button2 = null;  //第二按钮

    private TextView dialog_button3 = null;  //第三按钮

    /********************************************按钮回调控制********************************************/

    private boolean isButtonBack1 = false;  //控制第一按钮单击之后是否回调监听

    /**
     * One-shot flags: the handler sets each to false before calling the listener, so a repeated
     * message for the same button does nothing.
     */
    private boolean isButtonBack2 = false;  //控制第二按钮单击之后是否回调监听

    private boolean isButtonBack3 = false;  //控制第三按钮单击之后是否回调监听

    /********************************************各个元素的颜色********************************************/

    public enum DialogType {
        /**
         * The constructor gives all three values the same text colour. The choice mainly matters
         * as null versus non-null when the bottom background is picked.
         */
        RED, WRITE, BLUE;
    }

    /********************************************响应对话框元素点击的接口********************************************/

    public interface OnDialogBackListener {
        void onClose();

        void onButton1Back();

        void onButton2Back();

        void onButton3Back();
    }

    private OnDialogBackListener listener;

    /**
     * The Handler is bound to the looper of the thread that builds the dialog. The listener must
     * be non-null once a visible button is clicked, because each case calls it directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (isButtonBack1) {
                        isButtonBack1 = false;
                        listener.onButton1Back();
                    }
                    break;
                case 1:
                    if (isButtonBack2) {
                        isButtonBack2 = false;
                        listener.onButton2Back();
                    }
                    break;
                case 2:
                    if (isButtonBack3) {
                        isButtonBack3 = false;
                        listener.onButton3Back();
                    }
                    break;
                case 3:
                    listener.onClose();
                    break;
                default:
                    break;
            }
        }
    };

    public DialogTypeBase2(final Context context, boolean isCancelable, int dialogFlag, String title, String contact, View customView, String button1, final DialogType type1, String button2, final DialogType type2, String button3, final DialogType type3, boolean isButton1Back, final OnDialogBackListener listener) {
        // The custom dialog style sets window appearance; content comes from the inflated layout.
        super(context, R.style.dialog);

        this.listener = listener;

        // Inflated with no parent; setContentView below attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.w_dialog_type_2, null);

/********************************************初始化********************************************/

        this.isButtonBack1 = isButton1Back;

        // Buttons 2 and 3 always report clicks; only button 1 can be silenced by the caller.
        this.isButtonBack2 = true;

        this.isButtonBack3 = true;

        this.dialog_title = (TextView) view.findViewById(R.id.dialog_title);

        this.dialog_title_line = view.findViewById(R.id.dialog_title_line);

        this.dialog_contact = (TextView) view.findViewById(R.id.dialog_contact);

        this.dialog_custom_layout = (LinearLayout) view.findViewById(R.id.dialog_custom_layout);

        this.dialog_button1 = (TextView) view.findViewById(R.id.dialog_button1);

        this.dialog_button2 = (TextView) view.findViewById(R.id.dialog_button2);

        this.dialog_button3 = (TextView) view.findViewById(R.id.dialog_button3);

/********************************************初始化完毕********************************************/

        this.setContentView(view);

        this.setCancelable(isCancelable);

        // Empty or null title hides the title view; the separator line stays until hideLine is
        // called.
        if (title == null || title.equals("")) {
            dialog_title.setVisibility(View.GONE);
        } else {
            dialog_title.setVisibility(View.VISIBLE);
            dialog_title.setText(title);
        }

        // When text is present, only setText is called, so visibility stays as the layout defines
        // it.
        if (contact == null || contact.equals("")) {
            dialog_contact.setVisibility(View.GONE);
        } else {
            dialog_contact.setText(contact);
        }

        // customView is appended to dialog_custom_layout; a null view hides the whole area.
        if (customView == null || customView.equals("")) {
            dialog_custom_layout.setVisibility(View.GONE);
        } else {
            dialog_custom_layout.addView(customView);
        }

        // Hidden buttons get no-op touch and click listeners, so they never dismiss the dialog or
        // post a message.
        if (button1 == null || button1.equals("")) {
            dialog_button1.setVisibility(View.GONE);
            dialog_button1.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            dialog_button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            dialog_button1.setVisibility(View.VISIBLE);

            dialog_button1.setText(button1);
            // Colour for a visible button 1; the cancel check below can override it.
            if (type1 == DialogType.RED) {
                dialog_button1.setTextColor(context.getResources().getColor(R.color.boo_common_login_containue));
            } else if (type1 == DialogType.WRITE) {
                dialog_button1.setTextColor(context.getResources().getColor(R.color.boo_common_login_containue));
            } else if (type1 == DialogType.BLUE) {
                dialog_button1.setTextColor(context.getResources().getColor(R.color.boo_common_login_containue));
            }

            // The upper-cased label is compared with the s_common_cxl string. On a match, the text
            // is replaced by that resource and the grey m929292 colour overrides the type colour.
            // Example: if the resource is "CANCEL", passing "cancel" shows "CANCEL" in grey.
            if (button1.toUpperCase().equals(context.getResources().getString(R.string.s_common_cxl))) {
                dialog_button1.setText(context.getResources().getString(R.string.s_common_cxl));
                dialog_button1.setTextColor(context.getResources().getColor(R.color.m929292));
            }

            dialog_button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismiss runs first, then the message is posted, so the listener runs after
                    // the dialog has closed, on a later pass of the handler's looper.
                    DialogTypeBase2.this.dismiss();
                    handler.sendEmptyMessage(0);
                }
            });
        }

        // Same hide-and-disable handling as button 1 when the label is null or empty.
        if (button2 == null || button2.equals("")) {
            dialog_button2.setVisibility(View.GONE);
            dialog_button2.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            dialog_button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        } else {
            dialog_button2.setVisibility(View.VISIBLE);

            dialog_button2.setText(button2);
            if (type2 == DialogType.RED) {
                dialog_button2.setTextColor(context.getResources().getColor(R.color.boo_common_login_containue));
            } else if (type2 == DialogType.WRITE) {
                dialog_button2.setTextColor(context.getResources().getColor(R.color.boo_common_login_containue));
            } else if (type2 == DialogType.BLUE) {
                dialog_button2.setTextColor(context.getResources().getColor(R.color.boo_common_login_containue));
            }

            // Same cancel-label match and grey override as button 1.
            if (button2.toUpperCase().equals(context.getResources().getString(R.string.s_common_cxl))) {
                dialog_button2.setText(context.getResources().getString(R.string.s_common_cxl));
                dialog_button2.setTextColor(context.getResources().getColor(R.color.m929292));
            }

            dialog_button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogTypeBase2.this.dismiss();
                    handler.sendEmptyMessage(1);
                }
            });
        }

        // Same hide-and-disable handling for the third button.
        if (button3 == null || button3.equals("")) {
            dialog_button3.setVisibility(View.GONE);
            dialog_button3.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            dialog_button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        } else {
            dialog_button3.setVisibility(View.VISIBLE);

            dialog_button3.setText(button3);
            if (type3 == DialogType.RED) {
                dialog_button3.setTextColor(context.getResources().getColor(R.color.boo_common_login_containue));
            } else if (type3 == DialogType.WRITE) {
                dialog_button3.setTextColor(context.getResources().getColor(R.color.boo_common_login_containue));
            } else if (type3 == DialogType.BLUE) {
                dialog_button3.setTextColor(context.getResources().getColor(R.color.boo_common_login_containue));
            }

            // Same cancel-label match and grey override as the other buttons.
            if (button3.toUpperCase().equals(context.getResources().getString(R.string.s_common_cxl))) {
                dialog_button3.setText(context.getResources().getString(R.string.s_common_cxl));
                dialog_button3.setTextColor(context.getResources().getColor(R.color.m929292));
            }

            dialog_button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogTypeBase2.this.dismiss();
                    handler.sendEmptyMessage(2);
                }
            });
        }

        // The bottom-rounded background is chosen by which types are null, not by which labels are
        // shown. type1 and type2 set with type3 null styles button 2; only type1 set styles button
        // 1. Any other combination keeps the layout backgrounds.
        if (type3 == null && type2 != null && type1 != null) {
            dialog_button2.setBackgroundResource(R.drawable.select_dialog_button_write_bottom);
        } else if (type3 == null && type2 == null && type1 != null) {
            dialog_button1.setBackgroundResource(R.drawable.select_dialog_button_write_bottom);
        }
    }

    /**
     * Must be called after construction, since dialog_title_line is found in the constructor.
     */
    public void hideLine() {
        dialog_title_line.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        // Any exception from showing the window, for example when the host activity is finishing,
        // is printed instead of propagated to the caller.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Exceptions from removing the window are printed, so dismiss can be called from the
        // button handlers without crashing the caller.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
