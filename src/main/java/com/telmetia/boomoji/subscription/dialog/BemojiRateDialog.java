/*
 * Shows a rating prompt that the user can only close through its own two buttons, and records
 * which button was chosen. The share type passed to newInstance is kept in a static field and is
 * sent to DipperStatisticsHelper.eventBemojiRateReview, tagged "cancel" or "ok". onCreateView
 * inflates the layout, removes the title and window background, and binds the views through
 * ButterKnife. onStart then sizes the window from the screen width. Either button dismisses the
 * dialog, and the rate button first calls AppUpdate.goplay with the host activity.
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
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.appUpdataControllers.AppUpdate;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;

public class BemojiRateDialog extends DialogFragment {

    @BindView(R.id.image_icon)
    ImageView imageIcon;
    @BindView(R.id.tv_choose_title)
    TextView tvChooseTitle;
    @BindView(R.id.text_first_add)
    TextView textFirstAdd;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.view_bg_text)
    View viewBgText;
    @BindView(R.id.text_rate)
    TextView textRate;

    private View mView;
    /**
     * Static, so every instance shares it: whichever dialog is open reports the value stored by
     * the most recent newInstance call.
     */
    private static String shareType;

    /**
     * The arguments Bundle is left empty; the share type travels only through the static field.
     */
    public static BemojiRateDialog newInstance(String shareTypes) {
        Bundle bundle = new Bundle();
        shareType = shareTypes;
        BemojiRateDialog fragment = new BemojiRateDialog();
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
        mView = inflater.inflate(R.layout.rate_us_dialog, container, false);
        // Must run here, before the dialog's content view is set, because Android rejects window
        // feature requests once content has been added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent decor background leaves only the inflated layout's own drawing visible
        // around the dialog.
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ButterKnife.bind(this, mView);
        // The back key and touches outside the window no longer close the dialog, so only the two
        // buttons in onClick can dismiss it.
        setCancelable(false);
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = getActivity();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width is the screen width minus 200 px, e.g. 1080 px gives 880 px; the height passed is
        // the window's current layout height, so it is unchanged.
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
            // Removes this fragment from the manager before showing it again. Any exception from
            // the transaction or from show is printed and swallowed, so the dialog simply does not
            // appear.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.text_cancel, R.id.text_rate})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.text_cancel:
                DipperStatisticsHelper.eventBemojiRateReview(shareType, "cancel");
                dismiss();
                break;
            case R.id.text_rate:
                // The store action runs before the "ok" event is logged and before dismiss; it
                // needs getActivity() to be non-null at click time.
                new AppUpdate(getActivity()).goplay();
                DipperStatisticsHelper.eventBemojiRateReview(shareType, "ok");
                dismiss();
                break;
        }
    }
}
