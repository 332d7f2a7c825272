/*
 * Non-cancelable, title-less dialog fragment with a commit text and a close icon. Views bind
 * through ButterKnife in onCreateView, onStart widens the window, and a commit tap calls the
 * registered ActionCallBlack before dismissing, while a close tap only dismisses. Callers create
 * it with newInstance, register the callback with setAddCallBlack, and then show it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.homes.unity.widget.RoundImageView;

public class AddAvaterDialog extends DialogFragment {

    @BindView(R.id.action_commit_tv)
    TextView actionCommitTv;
    @BindView(R.id.action_down_background_rl)
    RelativeLayout actionDownBackgroundRl;
    @BindView(R.id.image_pop_info)
    RoundImageView imagePopInfo;
    @BindView(R.id.action_close_iv)
    ImageView actionCloseIv;
    @BindView(R.id.rel_background)
    ConstraintLayout relBackground;

    /**
     * The arguments stay an empty Bundle; nothing in this class reads them.
     */
    public static AddAvaterDialog newInstance() {
        Bundle args = new Bundle();
        AddAvaterDialog fragment = new AddAvaterDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is the full screen width minus 50 pixels, so a 1080-pixel screen gives 1030, while
        // the height keeps whatever the window attributes already hold.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels - 50,
                getDialog().getWindow().getAttributes().height);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_avater, container, false);
        // The title feature is requested before the dialog's content is set, as Android requires
        // for window features.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent decor background leaves only the inflated layout's own drawing visible.
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, view);
        // With cancel off, back presses and outside taps do not close it; only the two bound
        // buttons do.
        setCancelable(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.action_commit_tv, R.id.action_close_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_close_iv:
                dismiss();
                break;
            case R.id.action_commit_tv:
                // The callback runs before dismiss, so it sees the dialog still attached; with no
                // callback set the tap just closes the dialog.
                if (callBlack != null) {
                    if (callBlack != null)
                        callBlack.addAvater();
                }
                dismiss();
                break;
        }
    }

    /**
     * Set only through setAddCallBlack and not kept in the arguments, so each new instance needs
     * it registered again.
     */
    ActionCallBlack callBlack;

    public void setAddCallBlack(ActionCallBlack callBlack) {
        this.callBlack = callBlack;
    }

    public interface ActionCallBlack {
        void addAvater();

    }
}
