/*
 * Shows a non-cancelable dialog whose icon and texts are chosen by a position number, and reports
 * the user's choice back through ActionCallBlack. newInstance records the position in a class-wide
 * static field. onCreateView binds the views, fills them for positions 0 to 3 and starts a
 * repeating shake on image_free, and onStart narrows the window once it is shown. A tap on the
 * free image or the continue text reports updateLostSub, and a tap on skip reports loseIt, both
 * with that same position.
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

public class UnityLoseAvaterDialog extends DialogFragment {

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

    public UnityLoseAvaterDialog() {
    }

    /**
     * Set by setActionCallBlack or, failing that, taken from the host activity in onCreateView.
     * While it is null, the three click targets do nothing, and the dialog stays open because it
     * cannot be canceled.
     */
    ActionCallBlack callBlack;

    public void setActionCallBlack(ActionCallBlack callBlack) {
        this.callBlack = callBlack;
    }

    /**
     * Written by newInstance and read by onCreateView and onClick.
     */
    private static int position;

    public static UnityLoseAvaterDialog newInstance(int postions) {
        position = postions;
        Bundle args = new Bundle();
        UnityLoseAvaterDialog fragment = new UnityLoseAvaterDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width becomes the screen width minus 200 pixels, so 1080 gives 880, while the height
        // keeps the value already in the window attributes. This runs after super.onStart, when
        // the dialog window is showing.
        getDialog().getWindow().setLayout(metrics.widthPixels - 200, getDialog().getWindow().getAttributes().height);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unity_lose_avater, container, false);
        // A window feature has to be requested before the dialog's content view is set, which the
        // DialogFragment does only after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        // Binding must come before the position branch below, which writes to these fields.
        ButterKnife.bind(this, view);
        setCancelable(false);
        // A dialog recreated with its screen has lost the callback set on it, so the screen that
        // shows it answers it.
        if (callBlack == null && getActivity() instanceof ActionCallBlack) {
            callBlack = (ActionCallBlack) getActivity();
        }
        // Positions 0 and 1 give the same content, and position 2 swaps in the multi-avatar icon
        // and a dismiss label. Any other value matches no branch and leaves the layout's own icon
        // and texts.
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
            // Only this branch makes the skip text and its background visible explicitly.
            textSkip.setVisibility(View.VISIBLE);
            viewBgText.setVisibility(View.VISIBLE);
            imageIcon.setImageResource(R.mipmap.bemoji_premium_img);
            textFirstAdd.setText(getActivity().getResources().getString(R.string.s_try_sub));
            textSontinue.setText(getActivity().getResources().getString(R.string.s_common_update));
            textSkip.setText(getActivity().getResources().getString(R.string.s_try_lose));
        }
        //初始化动画
        startIndexAnimation();

        return view;
    }

    private void startIndexAnimation() {
        // The preference flag is set to true every time the view is built, whatever the position.
        PreferenceManager.getInstance().setBemojSuitFirst(true);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_y);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(-1);
        image_free.startAnimation(animation);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.image_free, R.id.text_sontinue, R.id.text_skip})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_free:
            case R.id.text_sontinue:
                if (callBlack != null) {
                    dismiss();
                    callBlack.updateLostSub(position);
                }
                break;
            case R.id.text_skip:
                if (callBlack != null) {
                    dismiss();
                    callBlack.loseIt(position);
                }
                break;
        }
    }

    public interface ActionCallBlack {
        void updateLostSub(int position);

        void loseIt(int position);

    }
}
