/*
 * Shows a non-cancelable, title-less dialog with a transparent window that offers an ad action, a
 * subscription action and a close icon. The host creates it with newInstance, registers an
 * ActionCallBlack, and gets the stored position back through openAds or openSub when the matching
 * area is tapped. setOpenAdsFail switches the ad area to a load-failed look and blocks further
 * openAds callbacks; setDismiss clears that block and closes the dialog. Both the close icon and
 * setDismiss set Constant.HOME_OHOTO_BOOTH_DIALOG to 1 before dismissing.
 * OpenAdsDialog_ViewBinding fills the view fields and routes taps to onClick.
 */
package com.telmetia.boomoji.video.vrfilm.dialog;

import android.app.Dialog;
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
import com.telmetia.boomoji.ads.inflate.InflateAds;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;

public class OpenAdsDialog extends DialogFragment {

    /**
     * Static, so every instance shares it: the type from the most recent newInstance call is what
     * any showing dialog passes to its callback.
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
     * Set by setOpenAdsFail and cleared by setDismiss; while true, taps on the ad area do nothing.
     */
    private boolean isLoadingDialog = false;

    /**
     * The Bundle stays empty; the type is kept only in the static position, not in the fragment
     * arguments.
     */
    public static OpenAdsDialog newInstance(int type) {
        OpenAdsDialog.position = type;
        Bundle args = new Bundle();
        OpenAdsDialog fragment = new OpenAdsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置宽度
        Dialog dialog = getDialog();

        // Runs once the dialog exists, so this width replaces the layout's. The width is the
        // screen width minus 100 px (a 1080 px screen gives 980) and the current height attribute
        // is kept.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                window.setLayout(dm.widthPixels - 100,  getDialog().getWindow().getAttributes().height);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_ads, container, false);
        // Requested here because DialogFragment sets the dialog's content only after onCreateView
        // returns, and a window feature must be requested before content is set.
        getDialog().requestWindowFeature( Window.FEATURE_NO_TITLE );
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT) );
        // Fills the @BindView fields and attaches the click listeners; those fields are null until
        // this runs.
        ButterKnife.bind(this, view);
        // Back presses and outside touches no longer close it, so it closes only through
        // dismiss().
        setCancelable(false);
        InflateAds.INSTANCE.inflateDialog(view);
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
     * Needs bound views and an attached activity, since it reads resources through getActivity().
     * After this call, ad taps are ignored until setDismiss runs.
     */
    public void setOpenAdsFail(){
        isLoadingDialog = true;
        relOpenAds.setBackground(getActivity().getResources().getDrawable(R.drawable.open_ads_fail_bg));
        textOpenAds.setText(getActivity().getResources().getString(R.string.s_ad_load));
    }
    /**
     * Resets the fail flag and sets the shared Constant flag to 1, as the close icon does, before
     * closing.
     */
    public void setDismiss(){
        isLoadingDialog = false;
        Constant.HOME_OHOTO_BOOTH_DIALOG = 1;
        dismiss();
    }

    /**
     * Implemented by the host; both methods receive the static position.
     */
    public interface ActionCallBlack {
        void openAds(int position);
        void openSub(int position);
    }

    /**
     * Reached through the binding's debounced listeners and dispatched on the clicked view's id.
     */
    @OnClick({R.id.image_close, R.id.rel_open_ads, R.id.rel_open_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                Constant.HOME_OHOTO_BOOTH_DIALOG = 1;
                dismiss();
                break;
            // The dialog stays open after an ad tap; it closes later through setDismiss or another
            // dismiss path.
            case R.id.rel_open_ads:
                if (callBlack != null){
                    if (callBlack != null){
                        if (!isLoadingDialog) callBlack.openAds(position);
                    }
                }
                break;
            // Closes the dialog even when no callback is set, and unlike the close icon leaves the
            // Constant flag unchanged.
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
