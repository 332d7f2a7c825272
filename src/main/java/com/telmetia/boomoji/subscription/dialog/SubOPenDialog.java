/*
 * Offers a yearly and a monthly subscription choice plus a close icon in a dialog that cannot be
 * cancelled from outside. newInstance stores the caller's position in a static field. When a
 * subscription area is tapped, the position is passed to the registered ActionCallBlack, and the
 * host decides what happens next. Every button dismisses the dialog, with or without a callback.
 */
package com.telmetia.boomoji.subscription.dialog;

import android.app.Activity;
import android.app.DialogFragment;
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

public class SubOPenDialog extends DialogFragment {

    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.image_vip)
    ImageView imageVip;
    @BindView(R.id.text_ok)
    TextView textOk;
    @BindView(R.id.rel_open_year)
    RelativeLayout relOpenYear;
    @BindView(R.id.image_video)
    ImageView imageVideo;
    @BindView(R.id.text_open_ads)
    TextView textOpenAds;
    @BindView(R.id.rel_open_month)
    RelativeLayout relOpenMonth;
    @BindView(R.id.update_year)
    TextView updateYear;
    private boolean isLoadingDialog = false;

    /**
     * openPosition goes into the static position field, not into the empty Bundle, so all
     * instances share the most recent value.
     */
    public static SubOPenDialog newInstance(int openPosition) {
        Bundle bundle = new Bundle();
        position = openPosition;
        SubOPenDialog fragment = new SubOPenDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    private static int position;

    /**
     * Implemented by the host; each method receives the position given to newInstance.
     */
    public interface ActionCallBlack {

        void openSubYear(int openPlace);

        void openSubMonth(int openPlace);
    }


    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = getActivity();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Screen width minus 100 px, e.g. 1080 px gives 980 px, a little wider than the rating
        // dialogs; the height is kept as it is.
        getDialog().getWindow().setLayout(metrics.widthPixels - 100, getDialog().getWindow().getAttributes().height);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View  mView = inflater.inflate(R.layout.fragment_sub_year, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ButterKnife.bind(this, mView);
        // The back key and outside touches are ignored, so onClick and setDismiss are the only
        // ways this dialog closes.
        setCancelable(false);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Package-private and possibly null; set it through setActionCallBlack before the user taps,
     * or the taps only close the dialog.
     */
    ActionCallBlack callBlack;

    public void setActionCallBlack(ActionCallBlack callBlack) {
        this.callBlack = callBlack;
    }

    /**
     * Lets the host close the dialog from outside, resetting isLoadingDialog first.
     */
    public void setDismiss(){
        isLoadingDialog = false;
        dismiss();
    }

    @OnClick({R.id.image_close, R.id.rel_open_year, R.id.rel_open_month})
    public void onClick(View view) {

        switch (view.getId()) {
            // Close dismisses the dialog without calling back.
            case R.id.image_close:
                dismiss();
                break;
            case R.id.rel_open_month:
                // The callback runs before dismiss, while the dialog is still attached.
                if (callBlack != null) {
                    if (callBlack != null)
                        callBlack.openSubMonth(position);
                }
                dismiss();
                break;
            case R.id.rel_open_year:
                if (callBlack != null) {
                    if (callBlack != null)
                        callBlack.openSubYear(position);
                }
                dismiss();
                break;
        }
    }
}
