/*
 * Shows a rating prompt that cannot be cancelled from outside; it has a continue area and a
 * dismiss text. Every time its view is created it logs "review_suit_tap" through
 * DipperStatisticsHelper.clickP2AFirstApp. Tapping continue calls AppUpdate.goplay with the host
 * activity, logs "review_suit_request" and closes the dialog. Tapping dismiss closes it without
 * logging. Window setup, width and the show override follow the same steps as the other rating
 * dialog.
 */
package com.telmetia.boomoji.subscription.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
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
import com.telmetia.boomoji.controllers.appUpdataControllers.AppUpdate;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;

public class BemojiUnityRateDialog extends DialogFragment {

    @BindView(R.id.tv_choose_title)
    TextView tvChooseTitle;
    @BindView(R.id.image_icon)
    ImageView imageIcon;
    @BindView(R.id.text_first_add)
    TextView textFirstAdd;
    @BindView(R.id.text_sub_continue)
    TextView textSubContinue;
    @BindView(R.id.rel_sub_continue)
    RelativeLayout relSubContinue;

    private View mView;
    @BindView(R.id.text_dismiss)
    TextView textDismiss;

    private static String shareType;

    public static BemojiUnityRateDialog newInstance(String shareTypes) {
        Bundle bundle = new Bundle();
        shareType = shareTypes;
        BemojiUnityRateDialog fragment = new BemojiUnityRateDialog();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates rate_us_unity_dialog, which must contain every id bound below, or the
        // ButterKnife bind call throws.
        mView = inflater.inflate(R.layout.rate_us_unity_dialog, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ButterKnife.bind(this, mView);
        setCancelable(false);
        // Placed in onCreateView, so a recreated view, for example after a configuration change,
        // logs the tap event again.
        DipperStatisticsHelper.clickP2AFirstApp("review_suit_tap");
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = getActivity();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Screen width minus 200 px, e.g. 1080 px gives 880 px; the height stays at the window's
        // current value.
        getDialog().getWindow().setLayout(metrics.widthPixels - 200, getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes this instance before show. A failure in either step is printed and the
            // dialog is not shown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.rel_sub_continue, R.id.text_dismiss})
    public void onClick(View view) {

        switch (view.getId()) {
            // The click target is the RelativeLayout, not textSubContinue, so taps anywhere in
            // that area count.
            case R.id.rel_sub_continue:
                new AppUpdate(getActivity()).goplay();
                DipperStatisticsHelper.clickP2AFirstApp("review_suit_request");
                dismiss();
                break;
            case R.id.text_dismiss:
                dismiss();
                break;
        }
    }
}
