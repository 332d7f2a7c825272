/*
 * Non-cancelable dialog fragment offering two paths, continue and skip, for a stored position.
 * newInstance records the position, onCreateView binds the views through ButterKnife, and onStart
 * narrows the window. A continue tap calls scanFace and a skip tap calls manualFace on the
 * registered ActionCallBlack, each after dismissing the dialog.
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

public class ChooseSubAvaterDialog extends DialogFragment {

    @BindView(R.id.image_icon)
    ImageView imageIcon;
    @BindView(R.id.tv_choose_title)
    TextView tvChooseTitle;
    @BindView(R.id.text_first_add)
    TextView textFirstAdd;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.text_sontinue)
    TextView textSontinue;
    @BindView(R.id.view_bg_text)
    View viewBgText;
    @BindView(R.id.text_skip)
    TextView textSkip;
    /**
     * Static, so every instance reads the value from the latest newInstance call, and it is not
     * kept in the arguments Bundle.
     */
    private static int position;

    public static ChooseSubAvaterDialog newInstance(int position) {
        ChooseSubAvaterDialog.position = position;
        Bundle args = new Bundle();
        ChooseSubAvaterDialog fragment = new ChooseSubAvaterDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the screen width minus 200 pixels, so a 1080-pixel screen gives 880; the height
        // stays as the window attributes give it.
        getDialog().getWindow().setLayout(dm.widthPixels - 200,
                getDialog().getWindow().getAttributes().height);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subchoose_avater, container, false);
        // Requested before the dialog's content is set, as Android requires for window features.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent decor background leaves only the inflated layout's own drawing visible.
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, view);
        // Back presses and outside taps cannot close it, so only the two bound texts can.
        setCancelable(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.text_sontinue, R.id.text_skip})
    public void onClick(View view) {
        // Both bound ids route here, and the view id decides which callback method runs.
        switch (view.getId()) {
            case R.id.text_skip:
                // Each branch dismisses before calling back; with no callback set it neither
                // dismisses nor calls anything, so the dialog stays open.
                if (callBlack != null) {
                    dismiss();
                    callBlack.manualFace(position);
                }
                break;
            case R.id.text_sontinue:
                if (callBlack != null) {
                    dismiss();
                    callBlack.scanFace(position);
                }
                break;
        }
    }

    /**
     * Assigned only through setActionCallBlack, which must happen before either text is tapped.
     */
    ActionCallBlack callBlack;

    public void setActionCallBlack(ActionCallBlack callBlack) {
        this.callBlack = callBlack;
    }

    public interface ActionCallBlack {
        void manualFace(int postion);

        void scanFace(int postion);
    }
}
