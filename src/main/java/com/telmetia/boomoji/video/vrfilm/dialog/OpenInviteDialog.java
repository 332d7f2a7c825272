/*
 * Shows a non-cancelable, title-less dialog with a transparent window that offers an invite action
 * and a close icon. The host creates it with newInstance and registers an OpenInviteSms listener
 * through setActionCallBlack. When the invite area is tapped, the listener gets the stored
 * position through openInvite and the dialog then closes. The close icon sets
 * Constant.HOME_OHOTO_BOOTH_DIALOG to 1 before dismissing, while the invite path leaves it
 * unchanged. OpenInviteDialog_ViewBinding fills the view fields and routes taps to onClick.
 */
package com.telmetia.boomoji.video.vrfilm.dialog;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;

public class OpenInviteDialog extends DialogFragment {

    /**
     * Static and shared by all instances: the latest newInstance type is what any showing dialog
     * reports.
     */
    private static int position;

    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.image_src)
    ImageView imageSrc;
    @BindView(R.id.text_ok)
    TextView textOk;
    @BindView(R.id.rel_open_invite)
    RelativeLayout relOpenInvite;
    @BindView(R.id.text_first_add)
    TextView textFirstAdd;

    OpenInviteSms openInviteSms;
    private boolean isLoadingDialog = false;

    /**
     * The Bundle carries nothing; the type is kept only in the static position.
     */
    public static OpenInviteDialog newInstance(int type) {
        OpenInviteDialog.position = type;
        Bundle args = new Bundle();
        OpenInviteDialog fragment = new OpenInviteDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        // Expects getDialog() and its window to be non-null at start. The width becomes the screen
        // width minus 100 px (720 gives 620), and the height attribute is kept.
        super.onStart();
        // 设置宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels-100, getDialog().getWindow().getAttributes().height);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_invite, container, false);
        // Requested before DialogFragment sets the dialog content, which happens after
        // onCreateView returns.
        getDialog().requestWindowFeature( Window.FEATURE_NO_TITLE );
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT) );
        ButterKnife.bind(this, view);
        // Back presses and outside touches do not close it; only dismiss() does.
        setCancelable(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Registers the listener that the invite area calls. If none is set, a tap still closes the
     * dialog.
     */
    public void setActionCallBlack(OpenInviteSms openInviteSms) {
        this.openInviteSms = openInviteSms;
    }


    public interface OpenInviteSms {
        void openInvite(int position);
    }

    @OnClick({R.id.image_close, R.id.rel_open_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                Constant.HOME_OHOTO_BOOTH_DIALOG = 1;
                dismiss();
                break;
            // Dismisses after the callback returns, whether or not a listener is set.
            case R.id.rel_open_invite:
                if (openInviteSms != null){
                    openInviteSms.openInvite(position);
                }
                dismiss();
                break;
        }
    }
}
