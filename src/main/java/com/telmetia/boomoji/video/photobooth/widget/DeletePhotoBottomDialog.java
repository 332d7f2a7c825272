/*
 * Shows a full-screen, dimmed confirmation dialog for removing one photo booth photo. newInstance
 * packs the photo model and its position into the fragment arguments, and onCreate reads them
 * back. onCreateView inflates the layout and binds the two text buttons. Tapping remove posts a
 * DeletePhotoBus event with that model and position to the default EventBus and closes the dialog;
 * cancel only closes it.
 */
package com.telmetia.boomoji.video.photobooth.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.video.photobooth.event.DeletePhotoBus;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothModel;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public class DeletePhotoBottomDialog extends DialogFragment {

    @BindView(R.id.text_remove_photo)
    TextView textDeletePhoto;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private Context mContext;

    /**
     * These belong to each instance, so each dialog confirms its own photo. They are read back
     * from the arguments, so a recreated dialog keeps them.
     */
    private PhotoBoothModel mPhotoBoothModel;
    private int mPosition;

    /**
     * Instances should come from here, because onCreate reads both arguments without a null check,
     * and a dialog built with the bare constructor has none.
     */
    public static DeletePhotoBottomDialog newInstance(PhotoBoothModel photoBoothModel, int position) {
        Bundle args = new Bundle();
        args.putSerializable("photo", photoBoothModel);
        args.putInt("position", position);
        DeletePhotoBottomDialog fragment = new DeletePhotoBottomDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Window attributes can only be changed once the dialog exists; with no dialog the styling
        // is skipped.
        if (dialog != null) {
            Window window = getDialog().getWindow();
            View decorView = getDialog().getWindow().getDecorView();
            decorView.setBackground(new ColorDrawable(Color.TRANSPARENT));//设置外层背景
            getDialog().getWindow().getAttributes().windowAnimations = R.style.ActionSheetDialogAnimation;
            int padding = 0;
            // The decor view's horizontal padding is set to zero so that the MATCH_PARENT window
            // set below reaches both screen edges.
            decorView.setPadding(padding, 0, padding, 0);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // A dim of 0.7 darkens what lies behind the dialog, and the window fills the screen in
            // both directions, centred.
            windowParams.dimAmount = (float) 0.7;
            windowParams.gravity = Gravity.CENTER;
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(windowParams);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which happens after onCreate, so the
        // no-title style and theme take effect from here.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ActionSheetDialogStyle);
        mPhotoBoothModel = (PhotoBoothModel) getArguments().getSerializable("photo");
        mPosition = getArguments().getInt("position");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delete_photo_dialog, container, false);

        // textDeletePhoto, tvCancel and the shared onClick handler exist only after this bind
        // call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.text_remove_photo, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_remove_photo:
                // The event is posted before dismiss and carries this dialog's model and
                // position.
                EventBus.getDefault().post(new DeletePhotoBus(mPhotoBoothModel, mPosition));
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public void show(FragmentManager manager, String tag) {

        // Reflection sets two fields on a new, separate instance of the support-library
        // DialogFragment. Any exception, including the class being absent, is printed and
        // swallowed, so the transaction below runs either way.
        try {
            Class<?> classSupport = Class.forName("android.support.v4.app.DialogFragment");
            Object obj = classSupport.getConstructor().newInstance();
            Field mdisimiss = classSupport.getDeclaredField(" mDismissed");
            mdisimiss.setAccessible(true);
            mdisimiss.set(obj, false);
            Field mshowByme = classSupport.getDeclaredField("mShownByMe");
            mshowByme.setAccessible(true);
            mshowByme.set(obj, false);

        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss lets show succeed after the host has saved its state, where
        // commit would throw; the added dialog can then be lost if that state is restored.
        ft.commitAllowingStateLoss();
    }

}
