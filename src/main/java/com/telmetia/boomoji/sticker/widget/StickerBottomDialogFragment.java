/*
 * Shows a bottom-sheet dialog with share, save and cancel actions for one sticker GIF. newInstance
 * stores the GIF's local path in the fragment arguments. onCreateView makes the window a
 * full-width transparent sheet pinned to the bottom and binds the three buttons. onViewCreated
 * connects throttled click streams to share, save and dismiss. Saving copies the GIF to external
 * storage on an IO thread and confirms on the main thread before the dialog closes.
 */
package com.telmetia.boomoji.sticker.widget;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.sticker.model.StickerModel;
import com.telmetia.boomoji.util.generalutils.BooMojiUtils;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class StickerBottomDialogFragment extends DialogFragment {
    /**
     * These are static, so every instance shares them and each newInstance call overwrites them;
     * the dialog itself works from the path kept in its arguments.
     */
    private static StickerModel mStickerModel;
    private static String mUserId;
    private static int mType;
    @BindView(R.id.sticker_share)
    AppCompatTextView shareButton;
    @BindView(R.id.sticker_cancel)
    AppCompatTextView cancelButton;
    @BindView(R.id.sticker_save)
    AppCompatTextView saveButton;

    /**
     * The model must be non-null, because its local GIF path is read at once. The path is stored
     * under the key "path", which the click handlers read back, so the two uses of the key must
     * stay the same.
     */
    public static StickerBottomDialogFragment newInstance(StickerModel stickerModel, String userId, int type) {
        mStickerModel = stickerModel;
        mUserId = userId;
        mType = type;
        Bundle bundle = new Bundle();
        bundle.putString("path", stickerModel.getLocalGifPath());
        StickerBottomDialogFragment fragment = new StickerBottomDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_boomoji_share_bottom, container, false);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ActionSheetDialogStyle);
        Window window = getDialog().getWindow();
        // requestFeature only takes effect before the dialog's content is set, and DialogFragment
        // sets that content from the returned view after this method, so the call has to stay
        // here.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View decorView = getDialog().getWindow().getDecorView();
        //// 设置背景透明
        decorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.ActionSheetDialogAnimation;
        // Zero decor padding, bottom gravity and MATCH_PARENT width make the sheet span the screen
        // width and sit flush with the bottom edge. setAttributes applies the changed params.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Binding after inflation fills shareButton, cancelButton and saveButton, which
        // onViewCreated needs to be non-null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap acts once. For example, taps at 0 ms and 400 ms give one share, and a tap at 1200 ms
        // gives another. Sharing dismisses at once, while saving dismisses only from its success
        // callback.
        RxView.clicks(shareButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                share(getArguments().getString("path"));
                dismiss();
            }
        });
        RxView.clicks(cancelButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                dismiss();
            }
        });
        RxView.clicks(saveButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                save(getArguments().getString("path"));
            }
        });
    }

    /**
     * save stickers
     */
    @SuppressLint("CheckResult")
    public void save(String path) {
        // When the fragment is not attached there is no activity for the toast, so nothing is
        // saved.
        if (getActivity() == null) {
            return;
        }
        // The copy and the media scan run on an IO thread. The callable returns the source path
        // only to signal success to the main-thread consumer.
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                File sourceFile = new File(path);
                // The copy keeps the source file name inside a folder, named by the s_boomoji
                // string, at the external storage root. For example, a source ending in
                // sticker.gif lands at <external>/<s_boomoji>/sticker.gif.
                String targetPath = Environment.getExternalStorageDirectory() + "/" +
                        BooMojiApplication.getInstance().getResources().getString(R.string.s_boomoji) + "/" + sourceFile.getName();
                DevUtil.copyfile(sourceFile, new File(targetPath), false);
                // Scanning registers the copy with the media store so that gallery apps can list
                // it.
                DevUtil.scanFile(BooMojiApplication.getAppContext(), targetPath);
                return path;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        ToastUtil.showSuccessToast(getActivity(), getActivity().getResources().getString(R.string.s_common_saved));
                        dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed copy is only logged; the dialog stays open and no toast
                        // appears.
                        LogUtil.d("save error");
                    }
                });
    }


    /**
     * share stickers
     */
    public void share(String path) {
        if (getActivity() == null) {
            return;
        }
        // Passes the path to the shared helper with the GIF MIME type. The click handler in
        // onViewClicked dismisses the dialog right after this returns.
        BooMojiUtils.shareFile(getActivity(), "image/gif", path, Constant.APP);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Adds the fragment through a transaction committed with commitAllowingStateLoss instead of
     * the base show, so showing after the activity has saved its state does not throw. Exceptions
     * from the reflection block are only printed and do not stop the transaction.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        Class<?> dialogFragmentClass = null;
        try {
            dialogFragmentClass = Class.forName("android.support.v4.app.DialogFragment");
            Object dialogFragment = dialogFragmentClass.getConstructor().newInstance();
            Field mDismissed = dialogFragmentClass.getDeclaredField(" mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(dialogFragment, false);
            Field mShownByMe = dialogFragmentClass.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(dialogFragment, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }


}
