/*
 * Non-cancelable dialog fragment with a single OK text that reports a position back to its caller.
 * newInstance records the position, onCreateView binds the views and onStart narrows the window,
 * and the OK tap dismisses the dialog and passes that position to the registered ActionCallBlack.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;

public class ChooseAvaterDialog extends DialogFragment {

    @BindView(R.id.image_icon)
    ImageView imageIcon;
    @BindView(R.id.tv_choose_title)
    TextView tvChooseTitle;
    @BindView(R.id.text_first_add)
    TextView textFirstAdd;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.text_ok)
    TextView textOk;
    /**
     * Static, so every instance reads the value from the latest newInstance call, and it is not
     * kept in the arguments Bundle.
     */
    private static int position;

    public static ChooseAvaterDialog newInstance(int position) {
        ChooseAvaterDialog.position = position;
        Bundle args = new Bundle();
        ChooseAvaterDialog fragment = new ChooseAvaterDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is the screen width minus 200 pixels, so a 1080-pixel screen gives 880; the height
        // stays as the window attributes give it.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels - 200,
                getDialog().getWindow().getAttributes().height);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_avater, container, false);
        // Requested before the dialog's content is set, as Android requires for window features.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, view);
        // Back presses and outside taps cannot close it, so the OK text is the only way out.
        setCancelable(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.text_ok)
    public void onClick() {
        // With no callback set the tap does nothing and the dialog stays open; with one, the
        // dialog is dismissed first and then the position is reported.
        if (callBlack != null) {
            dismiss();
            callBlack.chooseAvater(position);
        }
    }

    /**
     * Assigned only through setActionCallBlack, which must happen before the OK text is tapped.
     */
    ActionCallBlack callBlack;

    public void setActionCallBlack(ActionCallBlack callBlack) {
        this.callBlack = callBlack;
    }

    public interface ActionCallBlack {
        void chooseAvater(int position);
    }
}
