/*
 * Shows a non-cancelable dialog whose icon and texts are chosen by a position number, and reports
 * acceptance through ActionCallBlack.updateSub. newInstance puts the position into the arguments
 * bundle, and onCreateView reads it back. onCreateView also binds the views, fills them for
 * positions 0 to 3 and starts a repeating shake on image_free, and onStart narrows the window once
 * it is shown. The close image and the skip text only dismiss. The free image and the continue
 * text dismiss and report the position, provided a callback was set.
 */
package com.telmetia.boomoji.homes.dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.management.utils.PreferenceManager;

public class UnityUseAvaterDialog extends DialogFragment {

    @BindView(R.id.text_first_add)
    TextView textFirstAdd;
    @BindView(R.id.image_free)
    ImageView image_free;
    @BindView(R.id.image_icon)
    ImageView imageIcon;
    @BindView(R.id.text_skip)
    TextView textSkip;
    @BindView(R.id.text_sontinue)
    TextView textSontinue;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.view_bg_text)
    View viewBgText;

    public UnityUseAvaterDialog() {
    }

    /**
     * Set only through setActionCallBlack. When it is null, the free image and the continue text
     * leave the dialog open and report nothing.
     */
    ActionCallBlack callBlack;

    public void setActionCallBlack(ActionCallBlack callBlack) {
        this.callBlack = callBlack;
    }

    /**
     * Read from the arguments stored by newInstance. This position is shown and passed to
     * updateSub.
     */
    private int position;

    public static UnityUseAvaterDialog newInstance(int postions) {
        Bundle args = new Bundle();
        // Storing the position in the arguments lets a recreated fragment read the same value in
        // onCreateView.
        args.putInt("position", postions);
        UnityUseAvaterDialog fragment = new UnityUseAvaterDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width is the screen width minus 200 pixels, so a 1080-pixel screen gives 880, and the
        // height keeps the value already in the window attributes.
        getDialog().getWindow().setLayout(metrics.widthPixels -200, getDialog().getWindow().getAttributes().height);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unity_use_avater, container, false);
        // Requested here because the DialogFragment sets the dialog's content only after this
        // method returns, and a feature cannot be requested afterwards.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, view);
        // Without arguments the field keeps its default 0, so the dialog shows the position 0
        // content.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
        // With cancel disabled, the close image, the skip text or the continue actions are the
        // only ways out.
        setCancelable(false);
        // Positions 0 and 1 are identical, and 2 uses the multi-avatar icon with a dismiss label.
        // Position 3 also forces the skip text and its background visible. Other values match
        // nothing and keep the layout's own content.
        if (position == 0) {
            imageIcon.setImageResource(R.mipmap.bemoji_premium_img);
            textFirstAdd.setText(getActivity().getResources().getString(R.string.s_try_sub));
            textSontinue.setText(getActivity().getResources().getString(R.string.s_common_update));
            textSkip.setText(getActivity().getResources().getString(R.string.s_try_lose));
        } else if (position == 1) {
            imageIcon.setImageResource(R.mipmap.bemoji_premium_img);
            textFirstAdd.setText(getActivity().getResources().getString(R.string.s_try_sub));
            textSontinue.setText(getActivity().getResources().getString(R.string.s_common_update));
            textSkip.setText(getActivity().getResources().getString(R.string.s_try_lose));
        } else if (position == 2) {
            imageIcon.setImageResource(R.mipmap.bemoji_moreavatar_img);
            textFirstAdd.setText(getActivity().getResources().getString(R.string.s_multi_sub));
            textSontinue.setText(getActivity().getResources().getString(R.string.s_common_update));
            textSkip.setText(getActivity().getResources().getString(R.string.s_common_dismiss));
        } else if (position == 3) {
            textSkip.setVisibility(View.VISIBLE);
            viewBgText.setVisibility(View.VISIBLE);
            imageIcon.setImageResource(R.mipmap.bemoji_premium_img);
            textFirstAdd.setText(getActivity().getResources().getString(R.string.s_multi_sub));
            textSontinue.setText(getActivity().getResources().getString(R.string.s_common_update));
            textSkip.setText(getActivity().getResources().getString(R.string.s_try_lose));
        }
        //初始化动画
        startIndexAnimation();
        return view;
    }

    private void startIndexAnimation() {
        // Sets the preference flag each time the view is built, before the shake animation starts.
        PreferenceManager.getInstance().setBemojSuitFirst(true);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_y);
        animation.setRepeatCount(Animation.INFINITE);//动画的反复次数
        animation.setRepeatMode(-1);//设置反复模式
        image_free.startAnimation(animation);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.image_close, R.id.image_free, R.id.text_skip, R.id.text_sontinue})
    public void onClick(View v) {

        switch (v.getId()) {
            // image_close has no field of its own; it is reached only through this click handler.
            case R.id.image_close:
                dismiss();
                break;
            case R.id.image_free:
            case R.id.text_sontinue:
                if (callBlack != null) {
                    dismiss();
                    callBlack.updateSub(position);
                }
                break;
            case R.id.text_skip:
                dismiss();
                break;
        }
    }

    public interface ActionCallBlack {
        void updateSub(int position);
    }
}
