/*
 * A pop-up panel that walks the user through two steps, enabling the keyboard in system settings
 * and then choosing it as the input method, and restyles itself as each step is done. The
 * constructor inflates the layout, registers a broadcast receiver for input method changes and a
 * content observer on the enabled input methods setting, then paints the first state from
 * KeyBoardController. Both callbacks only post message codes to a main-looper handler, which calls
 * the matching restyle method. The listener is used without a null check, so addChangeListener has
 * to run before a cancel click or a posted choose message is handled, and unregisterReceiver must
 * be called when the panel is done.
 */
package com.telmetia.boomoji.boomojikeyboard;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.views.generalviews.CustomPopwindow;

public class KeyBoardPopView extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "KeyBoardPopView";
    private LinearLayout mViewMainGroup = null;
    private Activity mActivity = null;
    private IBooMojiKeyboardViewListener mIBooMojiKeyboardViewListener = null;
    private CustomPopwindow mKeyboardWindow;
    private Handler mMainHandler;
    /**
     * Message codes for mMainHandler: 800 and 900 come from the enabled-list checks, 1000 and 1100
     * from the default-keyboard checks.
     */
    private final static int KEYBOARDENABLE = 800;
    private final static int KEYBOARDUNENABLE = 900;
    private final static int KEYBOARDCHOOSE = 1000;
    private final static int KEYBOARDUNCHOOSE = 1100;
    private LinearLayout ll_enable_keyboard;
    private LinearLayout ll_switch_keyboard;
    private ImageButton btn_enable_keyboard;
    private ImageButton btn_switch_keyboard;
    private TextView tv_success;
    private TextView tv_cancel;

    private SettingValueChangeContentObserver settingValueChangeContentObserver;
    private InputMethodChangeReceiver inputMethodChangeReceiver;
    private IntentFilter intentFilter;
    private Context mContext;

    private ImageView iv_keyboard_pic;
    private TextView tv_keyboard_hint;
    private Bitmap bitmap;
    /**
     * Gate checked by every restyle method; the constructor sets it true before the first restyle,
     * and setActvity sets it true again.
     */
    private boolean isShow;

    public KeyBoardPopView(@NonNull Activity activity, Context context) {
        super(context);
        mActivity=activity;
        mContext = context;
        // The handler must exist before loadView, which may post KEYBOARDCHOOSE, and the views
        // must exist before the receiver and observer are registered, since their callbacks
        // restyle them.
        initMainHandler();
        loadView();
        initKeyReceiver();

        iv_keyboard_pic.setImageDrawable(getResources().getDrawable(R.drawable.keyboard_pic));

        // Paints step one synchronously: if the keyboard is already enabled the switch row becomes
        // clickable, otherwise the enable row stays active and the switch row is disabled.
        if (KeyBoardController.checkAction(mContext)){
            isShow =true;
            activityEnableKeyboardView();
        }else{
            isShow =true;
            unEnableKeyboardView();
        }

    }


    private void initKeyReceiver() {
        intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_INPUT_METHOD_CHANGED);
        inputMethodChangeReceiver = new InputMethodChangeReceiver();
        // Both the receiver and the observer are registered on the activity, so unregisterReceiver
        // must run on the same activity to remove them.
        mActivity.registerReceiver(inputMethodChangeReceiver, intentFilter);
        //监听Setting中对键盘开启的设置内容
        settingValueChangeContentObserver = new SettingValueChangeContentObserver();
        // With notifyForDescendants false, only this one settings URI is watched; onChange fires
        // whenever the list of enabled input methods changes, for example after the user toggles
        // keyboards in the settings screen opened from the enable row.
        mActivity.getContentResolver().registerContentObserver(Settings.Secure.getUriFor(
                Settings.Secure.ENABLED_INPUT_METHODS), false, settingValueChangeContentObserver);
    }


    public void loadView() {
        // Inflates only when there is no panel yet or it has been detached from this frame, so a
        // repeat call reuses the existing views; the null checks below do the same for each child
        // lookup.
        if (mViewMainGroup == null || indexOfChild(mViewMainGroup) == -1) {
            mViewMainGroup = (LinearLayout) View.inflate(mContext, R.layout.keyboard_hint_pop, null);
            addView(mViewMainGroup);
        }
        //设置图片
        if (iv_keyboard_pic == null) {
            iv_keyboard_pic = mViewMainGroup.findViewById(R.id.iv_keyboard_pic);
        }

        //hint
        if (tv_keyboard_hint == null) {
            tv_keyboard_hint = mViewMainGroup.findViewById(R.id.tv_keyboard_hint);
        }

        //success
        if (tv_success == null) {
            tv_success = mViewMainGroup.findViewById(R.id.tv_keyboard_ok);
        }

        //btn 开启键盘btn
        if (btn_enable_keyboard == null) {
            btn_enable_keyboard = mViewMainGroup.findViewById(R.id.btn_enable_keyboard);
        }

        //选择键盘btn
        if (btn_switch_keyboard == null) {
            btn_switch_keyboard = mViewMainGroup.findViewById(R.id.btn_switch_keyboard);
        }
        //btn_cancel
        if (tv_cancel == null) {
            tv_cancel = mViewMainGroup.findViewById(R.id.btn_keyboard_cancel);
        }
        tv_cancel.setOnClickListener(this);
        //ll 开启键盘
        if (ll_enable_keyboard == null) {
            ll_enable_keyboard = mViewMainGroup.findViewById(R.id.ll_enable_keyboard);
        }
        ll_enable_keyboard.setOnClickListener(this);
        //ll 选择键盘
        if (ll_switch_keyboard == null) {
            ll_switch_keyboard = mViewMainGroup.findViewById(R.id.ll_switch_keyboard);
        }
        ll_switch_keyboard.setOnClickListener(this);
        // If the keyboard is already the default, the chosen state is posted rather than applied
        // directly, so the step-one styling the constructor applies synchronously comes first and
        // the chosen styling is laid over it.
        if (KeyBoardController.checkIsDefault(mActivity, mContext)) {
            mMainHandler.sendEmptyMessage(KEYBOARDCHOOSE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel text and the two step rows have click listeners; the inner buttons are
        // restyled but never listened to.
        switch (v.getId()) {
            case R.id.btn_keyboard_cancel: {
                //取消keyboard事件
                mIBooMojiKeyboardViewListener.cancel();
            }
            break;

            case R.id.ll_enable_keyboard: {
                // Opens the system input method settings so the user can enable the keyboard; the
                // content observer picks up the result.
                Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                mContext.startActivity(intent);
            }
            break;
            case R.id.ll_switch_keyboard: {
                // Shows the system input method chooser; picking an entry sends
                // ACTION_INPUT_METHOD_CHANGED, which the receiver turns into a choose or unchoose
                // message.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showInputMethodPicker();
            }
            break;
            default:
                break;
        }
    }

    private void initMainHandler() {
        // Bound to the main looper, so restyles posted from the receiver or the observer always
        // touch views on the UI thread.
        mMainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case KEYBOARDENABLE: {
                        activityEnableKeyboardView();
                    }
                    break;

                    case KEYBOARDUNENABLE: {
                        unEnableKeyboardView();
                    }
                    break;
                    case KEYBOARDCHOOSE: {
                        hasChooserBoomojiKeyboardView();
                    }
                    break;
                    case KEYBOARDUNCHOOSE: {
                        unChooserBoomojiKeyboardView();
                    }
                    break;
                    default:
                        break;
                }
            }
        };

    }

    public void setActvity() {
        isShow =true;

    }

    /**
     * Step one done: the enable row takes its inactive background and its button the pressed
     * image, while the switch row becomes active and clickable for step two.
     */
    private void activityEnableKeyboardView() {
        if (isShow) {
            ll_enable_keyboard.setBackground(getResources().getDrawable(R.drawable.keyboard_bg_not_enable));
            ll_switch_keyboard.setBackground(getResources().getDrawable(R.drawable.keyboard_bg_enable));
            btn_enable_keyboard.setBackground(getResources().getDrawable(R.drawable.btn_select_press));
            ll_switch_keyboard.setEnabled(true);
        }
    }

    /**
     * Reverse of activityEnableKeyboardView: the enable row is active again and the switch row is
     * disabled, so step two can't be started before step one.
     */
    private void unEnableKeyboardView() {
        if (isShow) {
            ll_enable_keyboard.setBackground(getResources().getDrawable(R.drawable.keyboard_bg_enable));
            ll_switch_keyboard.setBackground(getResources().getDrawable(R.drawable.keyboard_bg_not_enable));
            btn_enable_keyboard.setBackground(getResources().getDrawable(R.drawable.btn_select_normal));
            ll_switch_keyboard.setEnabled(false);
        }
    }

    /**
     * Final state: asks the listener to hide its keyboard button, shows the congratulation text
     * and the done image, relabels cancel as done and sets HASSHOWKEYBOARD in local data.
     */
    private void hasChooserBoomojiKeyboardView() {
        if (isShow) {
            mIBooMojiKeyboardViewListener.hideKeyboardBtn();
            tv_keyboard_hint.setText(mContext.getResources().getString(R.string.s_congrats));
            tv_success.setVisibility(View.VISIBLE);
            tv_cancel.setText(getResources().getString(R.string.s_common_done));
            iv_keyboard_pic.setImageDrawable(getResources().getDrawable(R.drawable.keyboard_done));
            ll_switch_keyboard.setBackground(getResources().getDrawable(R.drawable.keyboard_bg_not_enable));
            btn_switch_keyboard.setBackground(getResources().getDrawable(R.drawable.btn_select_press));
            BooMojiApplication.getLocalData().setBoolean(Constant.HASSHOWKEYBOARD, true);
        }
    }

    /**
     * Undoes the chosen state when another keyboard becomes the default; the HASSHOWKEYBOARD flag
     * set earlier is left as it is.
     */
    private void unChooserBoomojiKeyboardView() {
        if (isShow) {
            mIBooMojiKeyboardViewListener.showKeyboardBtn();
            tv_keyboard_hint.setText(mContext.getResources().getString(R.string.s_try_boom_key));
            tv_success.setVisibility(View.INVISIBLE);
            tv_cancel.setText(getResources().getString(R.string.s_cancel));
            iv_keyboard_pic.setImageDrawable(getResources().getDrawable(R.drawable.keyboard_pic));
            ll_switch_keyboard.setBackground(getResources().getDrawable(R.drawable.keyboard_bg_enable));
            btn_switch_keyboard.setBackground(getResources().getDrawable(R.drawable.btn_select_normal));
        }
    }

    public void recycBitmap() {
    }

    public void addChangeListener(IBooMojiKeyboardViewListener listener) {
        mIBooMojiKeyboardViewListener = listener;
    }

    /**
     * Callbacks to the owner: cancel for the cancel or done text, and hide or show of the owner's
     * keyboard button as the choice changes.
     */
    public static interface IBooMojiKeyboardViewListener {
        void cancel();

        void hideKeyboardBtn();

        void showKeyboardBtn();
    }

    /**
     * Call once, after the constructor has registered both; a second call makes
     * Context.unregisterReceiver throw IllegalArgumentException.
     */
    public void unregisterReceiver() {
        Log.e("----", "----ungister");
        mActivity.unregisterReceiver(inputMethodChangeReceiver);
        mActivity.getContentResolver().unregisterContentObserver(settingValueChangeContentObserver);
    }


    class InputMethodChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Decides from the current default setting rather than from the intent extras, so each
            // broadcast reads the setting again.
            if (intent.getAction().equals(Intent.ACTION_INPUT_METHOD_CHANGED)) {
                if (KeyBoardController.checkIsDefault(mActivity, mContext)) {
                    mMainHandler.sendEmptyMessage(KEYBOARDCHOOSE);
                } else {
                    mMainHandler.sendEmptyMessage(KEYBOARDUNCHOOSE);
                }
            }
        }
    }

    class SettingValueChangeContentObserver extends ContentObserver {

        public SettingValueChangeContentObserver() {
            // The no-argument Handler binds to the looper of the thread that builds this view, and
            // onChange is delivered there; the restyle work still goes through mMainHandler.
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Checks the enabled list again on each change and posts the matching step-one state.
            if (KeyBoardController.checkAction(mContext)) {
                mMainHandler.sendEmptyMessage(KEYBOARDENABLE);
            } else {
                mMainHandler.sendEmptyMessage(KEYBOARDUNENABLE);
            }
        }
    }


}
