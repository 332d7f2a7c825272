/*
 * Shows the same non-cancelable, transparent, title-less ad and subscription dialog layout as
 * OpenAdsDialog. It does not pass the view to InflateAds and never writes
 * Constant.HOME_OHOTO_BOOTH_DIALOG. The host creates it with newInstance, registers an
 * ActionCallBlack, and gets the stored position back through openAds or openSub. setOpenAdsFail
 * shows a failed look and blocks openAds, and setDismiss clears the block and closes the dialog.
 * OpenPhotoBoothAdsDialog_ViewBinding fills the fields and routes clicks.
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

public class OpenPhotoBoothAdsDialog extends DialogFragment {

    /**
     * Static, so the type from the latest newInstance call is shared by every instance.
     */
    private static int position;

    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.image_src)
    ImageView imageSrc;
    @BindView(R.id.text_ok)
    TextView textOk;
    @BindView(R.id.rel_open_sub)
    RelativeLayout relOpenSub;
    @BindView(R.id.text_first_add)
    TextView textFirstAdd;
    @BindView(R.id.text_open_ads)
    TextView textOpenAds;
    @BindView(R.id.rel_open_ads)
    RelativeLayout relOpenAds;

    ActionCallBlack callBlack;
    /**
     * While true, taps on the ad area are ignored; set by setOpenAdsFail and cleared by
     * setDismiss.
     */
    private boolean isLoadingDialog = false;

    /**
     * Nothing goes into the Bundle; the type travels only through the static position.
     */
    public static OpenPhotoBoothAdsDialog newInstance(int type) {
        OpenPhotoBoothAdsDialog.position = type;
        Bundle args = new Bundle();
        OpenPhotoBoothAdsDialog fragment = new OpenPhotoBoothAdsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        // Sets the window width to the screen width minus 100 px (1440 gives 1340) and keeps the
        // height attribute; expects the dialog and its window to exist.
        super.onStart();
        // 设置宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels-100, getDialog().getWindow().getAttributes().height);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_ads, container, false);
        // Requested before DialogFragment sets the dialog content, which it does after
        // onCreateView.
        getDialog().requestWindowFeature( Window.FEATURE_NO_TITLE );
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT) );
        ButterKnife.bind(this, view);
        // Only dismiss() closes it; back presses and outside touches do not.
        setCancelable(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setActionCallBlack(ActionCallBlack callBlack) {
        this.callBlack = callBlack;
    }

    /**
     * Needs bound views and an attached activity for getActivity() resources. Ad taps stay blocked
     * until setDismiss.
     */
    public void setOpenAdsFail(){
        isLoadingDialog = true;
        relOpenAds.setBackground(getActivity().getResources().getDrawable(R.drawable.open_ads_fail_bg));
        textOpenAds.setText(getActivity().getResources().getString(R.string.s_ad_load));
    }
    /**
     * Unlike OpenAdsDialog.setDismiss, this leaves the Constant flag unchanged.
     */
    public void setDismiss(){
        isLoadingDialog = false;
        dismiss();
    }

    public interface ActionCallBlack {
        void openAds(int position);
        void openSub(int position);
    }

    @OnClick({R.id.image_close, R.id.rel_open_ads, R.id.rel_open_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                dismiss();
                break;
            // An ad tap leaves the dialog open; it is closed later through setDismiss or another
            // dismiss path.
            case R.id.rel_open_ads:
                if (callBlack != null){
                    if (callBlack != null){
                        if (!isLoadingDialog) callBlack.openAds(position);
                    }
                }
                break;
            // Closes the dialog whether or not a callback is registered.
            case R.id.rel_open_sub:
                if (callBlack != null){
                    if (callBlack != null){
                        callBlack.openSub(position);
                    }
                }
                dismiss();
                break;
        }
    }
}
