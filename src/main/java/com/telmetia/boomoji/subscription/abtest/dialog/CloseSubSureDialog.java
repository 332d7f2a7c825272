/*
 * Shows a dialog that cannot be cancelled, with a banner, tips and two actions, and reports the
 * user's choice back through ActionCallBlack together with the position given to newInstance. A
 * caller builds it with one of the newInstance methods, sets the callback with setActionCallBlack
 * and then shows it. onCreateView inflates the layout, binds the views through ButterKnife, keeps
 * the banner's aspect ratio and may hide the description. onStart widens the window. Each button
 * dismisses the dialog first and then calls the callback if one is set.
 */
package com.telmetia.boomoji.subscription.abtest.dialog;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;

public class CloseSubSureDialog extends DialogFragment {
    @BindView(R.id.image_banner)
    ImageView imageBanner;
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.ll_content_tip_01)
    LinearLayout llContentTip01;
    @BindView(R.id.ll_content_tip_02)
    LinearLayout llContentTip02;
    @BindView(R.id.ll_content_tip_03)
    LinearLayout llContentTip03;
    @BindView(R.id.text_sub_continue)
    TextView textSubContinue;
    @BindView(R.id.rel_sub_continue)
    RelativeLayout relSubContinue;
    @BindView(R.id.text_sub_des)
    TextView textSubDes;
    @BindView(R.id.rel_sub_dialog)
    RelativeLayout rel_sub_dialog;

    /**
     * Static, so every instance shares it: the latest newInstance call sets the value that any
     * open dialog passes to its callback.
     */
    private static int position;

    private boolean isLoadingDialog = false;
    /**
     * Null until setActionCallBlack is called; the buttons still dismiss the dialog without it.
     */
    ActionCallBlack callBlack;

    public interface ActionCallBlack {
        void continueSub(int position);

        void closeSub(int position);
    }

    /**
     * Passes an empty argument Bundle, so getBoolean("isChannel") reads false and the description
     * stays visible.
     */
    public static CloseSubSureDialog newInstance(int pos) {
        position = pos;
        Bundle args = new Bundle();
        CloseSubSureDialog fragment = new CloseSubSureDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When isSupperNew is true, onCreateView hides the description text.
     */
    public static CloseSubSureDialog newInstance(int pos, boolean isSupperNew) {
        position = pos;
        Bundle args = new Bundle();
        args.putBoolean("isChannel", isSupperNew);
        CloseSubSureDialog fragment = new CloseSubSureDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Sets the window width to the screen width minus 100 pixels, e.g. 1080 gives 980, and
        // keeps the height already in the window attributes. This runs in onStart because the
        // dialog's window exists by then.
        getDialog().getWindow().setLayout(metrics.widthPixels - 100, getDialog().getWindow().getAttributes().height);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sub_close, container, false);
        // requestWindowFeature must run before the dialog's content is set, so it is called while
        // the view is still being created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉白色背景
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Binding must come before the listener and the visibility check below, since both read
        // bound fields.
        ButterKnife.bind(this, v);
        // Back presses and outside touches no longer close the dialog, so the two buttons are the
        // only exits, and both call the callback.
        setCancelable(false);

        // Runs on every layout pass of the root and keeps the banner at 310:189, e.g. a width of
        // 620 gives a height of 378. New params only when the width changed, as each set lays out
        // again.
        rel_sub_dialog.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams params;
                int width = rel_sub_dialog.getMeasuredWidth();//获得宽度
                if (imageBanner.getLayoutParams().width != width) {
                    params = new RelativeLayout.LayoutParams(width, width * 189 / 310);
                    imageBanner.setLayoutParams(params);
                }
            }
        });
        // Hides the description only for a dialog built with isSupperNew true; GONE also frees the
        // space it took.
        if (getArguments() != null && getArguments().getBoolean("isChannel")) {
            textSubDes.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setActionCallBlack(ActionCallBlack callBlack) {
        this.callBlack = callBlack;
    }


    /**
     * Closes the dialog without calling either callback method.
     */
    public void setDismiss() {
        isLoadingDialog = false;
        this.dismiss();
    }

    @OnClick({R.id.image_close, R.id.rel_sub_continue})
    public void onClick(View view) {
        // In both cases the dismissal is requested before the callback runs, so the callback acts
        // after this dialog has started closing.
        switch (view.getId()) {
            case R.id.image_close:
                dismiss();
                if (callBlack != null) {
                    callBlack.closeSub(position);
                }
                break;
            case R.id.rel_sub_continue:
                dismiss();
                if (callBlack != null) {
                    callBlack.continueSub(position);
                }
                break;
        }
    }
}
