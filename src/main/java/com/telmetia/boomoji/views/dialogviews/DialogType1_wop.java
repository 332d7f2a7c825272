/*
 * Modal dialog built from one of two layouts, whose icon, title, message, custom view and two
 * buttons are each shown or hidden depending on whether the matching constructor argument is
 * given. Button and close clicks dismiss the dialog first and then post a message code (0, 1 or 2)
 * to a Handler. The Handler calls the matching OnDialogBackListener method on the thread that
 * created the dialog. Two flags, set true in the constructor and cleared by the handler, let each
 * button callback fire at most once per dialog. All setup happens in the constructor, and show and
 * dismiss only wrap the framework calls.
 */
package com.telmetia.boomoji.views.dialogviews;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmetia.boomoji.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DialogType1_wop extends Dialog {

    private Context mContext;

    /*布局*/
    private RelativeLayout dialog_iconlay = null;
    private View dialog_icon_juli = null;
    private TextView dialog_title = null;
    private View dialog_title_line = null;
    private TextView dialog_contact = null;
    private LinearLayout dialog_custom_layout = null;
    private Button dialog_button1 = null;
    private Button dialog_button2 = null;
    private Button dialog_close = null;

    /*监听*/
    private OnDialogBackListener listener;
    /**
     * Guards for onButton1Back and onButton2Back; the constructor sets both true and the handler
     * clears each one after its first delivery.
     */
    private boolean isButtonBack1 = false;
    private boolean isButtonBack2 = false;

    /*图标*/
    private Uri uri = null;

    /*有返回状态的Dialog*/
    public DialogType1_wop(Context context, boolean isCancelableOut, int iconId,
                                   String title, String contact,
                                   View customView,
                                   String button1Title, DialogType button1Type,
                                   String button2Title, DialogType button2Type,
                                   boolean LayoutSelet,
                                   OnDialogBackListener listeners) {
        super(context, R.style.dialog);

        this.mContext = context;

        this.listener = listeners;

        View view = null;
        // LayoutSelet true picks w_dialog_type1, the only layout whose close button gets a working
        // listener; false picks w_dialog_type2.
        if (LayoutSelet) {
            view = LayoutInflater.from(context).inflate(R.layout.w_dialog_type1, null);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.w_dialog_type2, null);
        }
        String packgeName = mContext.getPackageName();
        isButtonBack1 = true;
        isButtonBack2 = true;

        // Both layouts need every id looked up here, since the results are used below without null
        // checks.
        dialog_iconlay = view.findViewById(R.id.dialog_iconlay);
        dialog_icon_juli = view.findViewById(R.id.dialog_icon_juli);
        dialog_title = view.findViewById(R.id.dialog_title);
        dialog_title_line = view.findViewById(R.id.dialog_title_line);
        dialog_contact = view.findViewById(R.id.dialog_contact);
        dialog_custom_layout = view.findViewById(R.id.dialog_custom_layout);
        dialog_button1 = view.findViewById(R.id.dialog_button1);
        dialog_button2 = view.findViewById(R.id.dialog_button2);
        dialog_close = view.findViewById(R.id.dialog_close);

        setContentView(view);
        // With false, neither the back key nor a touch outside cancels the dialog.
        setCancelable(isCancelableOut);

        // An iconId of -1 hides the icon area and its spacer; any other value is used as a
        // drawable resource id.
        if (iconId == -1) {
            /*图标*/
            dialog_iconlay.setVisibility(View.GONE);
            dialog_icon_juli.setVisibility(View.GONE);
        } else {
            dialog_iconlay.setVisibility(View.VISIBLE);
            dialog_icon_juli.setVisibility(View.VISIBLE);
            /*获取屏幕密度，密度影响显示尺寸*/
            float density = context.getResources().getDisplayMetrics().density;
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(mContext);
            // 98 dp converted to pixels, e.g. a density of 3.0 gives a 294 by 294 pixel icon.
            int iconSize = (int) (98 * density);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            dialog_iconlay.addView(simpleDraweeView);
            simpleDraweeView.setLayoutParams(iconParams);
            uri = Uri.parse("res://" + packgeName + "/" + iconId);
            simpleDraweeView.setImageURI(uri);
        }
        // A null or empty title hides both the title and its divider line.
        if (title == null || title.equals("")) {
            dialog_title.setVisibility(View.GONE);
            dialog_title_line.setVisibility(View.GONE);
        } else {
            dialog_title.setVisibility(View.VISIBLE);
            dialog_title_line.setVisibility(View.VISIBLE);
            dialog_title.setText(title);
        }
        if (contact == null || contact.equals("")) {
            dialog_contact.setVisibility(View.GONE);
        } else {
            // The message view is not made visible here, so it keeps whatever visibility the
            // layout gives it.
            dialog_contact.setText(contact);
        }

        if (customView == null || customView.equals("")) {
            dialog_custom_layout.setVisibility(View.GONE);
        } else {
            // addView throws IllegalStateException if customView already has a parent, so a view
            // can sit in only one dialog at a time.
            dialog_custom_layout.addView(customView);
        }

        if (button1Title == null || button1Title.equals("")) {
            // A missing button title hides the button and gives it listeners that do nothing.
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
            dialog_button1.setText(button1Title);
            // RED uses the user_login_bg_enable background with white text; the touch listener
            // darkens the text while pressed and restores it on release.
            if (button1Type == DialogType.RED) {
                dialog_button1.setBackgroundResource(R.drawable.user_login_bg_enable);
                dialog_button1.setTextColor(Color.parseColor("#ffffff"));
                dialog_button1.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            dialog_button1.setTextColor(Color.parseColor("#333333"));
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            dialog_button1.setTextColor(Color.parseColor("#ffffff"));
                        }
                        // Returning false leaves the touch unconsumed, so the button still
                        // receives the click.
                        return false;
                    }
                });
            } else if (button1Type == DialogType.WRITE) {
                dialog_button1.setBackgroundResource(R.drawable.btn_bg);
                dialog_button1.setTextColor(Color.parseColor("#f02949"));
                dialog_button1.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            dialog_button1.setTextColor(Color.parseColor("#333333"));
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            dialog_button1.setTextColor(Color.parseColor("#f02949"));
                        }
                        return false;
                    }
                });
            }
            dialog_button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because the dialog is dismissed first and the callback is only posted, the
                    // listener runs on a later pass of the handler's looper, after the dialog has
                    // closed.
                    dismiss();
                    handler.sendEmptyMessage(0);
                }
            });
        }

        if (button2Title == null || button2Title.equals("")) {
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
            dialog_button2.setText(button2Title);
            if (button2Type == DialogType.RED) {
                dialog_button2.setBackgroundResource(R.drawable.user_login_bg_enable);
                dialog_button2.setTextColor(Color.parseColor("#ffffff"));
                dialog_button2.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            dialog_button2.setTextColor(Color.parseColor("#333333"));
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            dialog_button2.setTextColor(Color.parseColor("#ffffff"));
                        }
                        return false;
                    }
                });
            } else if (button2Type == DialogType.WRITE) {
                dialog_button2.setBackgroundResource(R.drawable.btn_bg);
                dialog_button2.setTextColor(Color.parseColor("#f02949"));
                dialog_button2.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            dialog_button2.setTextColor(Color.parseColor("#333333"));
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            dialog_button2.setTextColor(Color.parseColor("#f02949"));
                        }
                        return false;
                    }
                });
            }
            // Same flow as the first button, reporting message code 1.
            dialog_button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    handler.sendEmptyMessage(1);
                }
            });
        }

        // Only the type1 layout gets a working close button, which reports code 2; in the type2
        // layout clicks on it are ignored.
        if (LayoutSelet) {
            dialog_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    handler.sendEmptyMessage(2);
                }
            });
        } else {
            dialog_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public void show() {
        // Exceptions from showing, such as a WindowManager.BadTokenException when the owning
        // activity is gone, are printed instead of crashing the app.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void dismiss() {
        // Failures from dismissing, for instance when the window is already detached, are printed
        // and dropped; the button clicks call this override.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog. The dialog
     * must therefore be created on a thread with a Looper, normally the main thread, and messages
     * are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Clearing the flag before calling out means a second queued code 0, e.g. from
                    // a quick double tap, is ignored.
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
                    // The close callback has no guard and runs for every code 2 message.
                    listener.onClose();
                    break;
            }
        }
    };

    /**
     * Receives the dialog's results; each method is called from the handler after the dialog has
     * been dismissed.
     */
    public interface OnDialogBackListener {

        void onButton1Back();

        void onButton2Back();

        void onClose();
    }

    /**
     * Button styles chosen per button in the constructor; the two branches there set the
     * background and text colours for each.
     */
    public enum DialogType {
        RED,
        WRITE,
    }
}
