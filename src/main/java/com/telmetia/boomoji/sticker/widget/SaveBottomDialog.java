/*
 * Shows a full-screen dialog that saves the current sticker to a folder under external storage,
 * either as its existing GIF or as an MP4 video. newInstance stores the sticker, user id, type and
 * crush flag in static fields that every instance reads. When no video path is cached, the video
 * button shows a loading overlay, asks GifVideoMakeHelper to render the video and waits for its
 * done listener before saving. save copies the file on an io thread, then on the main thread
 * records statistics and shows either a one-time rate dialog or an interstitial ad before
 * dismissing. A HideStickerSaveBus event, the cancel button or pausing during a render dismisses
 * the dialog.
 */
package com.telmetia.boomoji.sticker.widget;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.ads.InsertAdLoader;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.homes.task.BoomojiTaskManager;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.sticker.model.StickerModel;
import com.telmetia.boomoji.sticker.tools.GifVideoMakeHelper;
import com.telmetia.boomoji.sticker.tools.HideStickerSaveBus;
import com.telmetia.boomoji.subscription.dialog.BemojiRateDialog;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.generalutils.TimeUtil;
import com.telmetia.boomoji.views.dialogviews.LoadingGif;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends the framework android.app.DialogFragment rather than the support one, so show and
 * dismiss go through android.app.FragmentManager.
 */
public class SaveBottomDialog extends DialogFragment {

    private Context mContext;
    @BindView(R.id.text_save_gif)
    TextView textSaveGif;
    @BindView(R.id.text_save_video)
    TextView textSaveVideo;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * These values are held statically, not in the arguments Bundle, so each newInstance call
     * replaces them for every live instance, and they are empty again after the process is
     * recreated.
     */
    private static StickerModel mStickerModel;
    private static String mUserId;
    private static int mType;
    /**
     * Path of the last saved video; when it is non-null and non-empty, the video button copies it
     * directly instead of rendering again.
     */
    private static String mCurrentVideoPaht;

    public static String getmCurrentVideoPaht() {
        return mCurrentVideoPaht;
    }

    public static void setmCurrentVideoPaht(String mCurrentVideoPaht) {
        SaveBottomDialog.mCurrentVideoPaht = mCurrentVideoPaht;
    }

    @BindView(R.id.rl_loanding_video)
    RelativeLayout rlLoadingVideo;
    private LoadingGif mLoadingGif = null;
    /**
     * Set by showGifLoading and cleared by hideGifLoading; while true, a finished save caches its
     * path and records video statistics.
     */
    private boolean isShowLoading = false;
    /**
     * Value 3 sends statistics through enterShareSticker; any other value uses
     * enterShareSearchSticker.
     */
    private static int mCrush;
    /**
     * Set and cleared together with isShowLoading; while true, the back key is swallowed and
     * onPause stops the recorder.
     */
    private boolean isShowLoadingView;
    /**
     * Stays null for subscribers, and a null loader makes save finish with a toast and dismiss
     * without showing an ad.
     */
    private InsertAdLoader insertAdLoader;

    /**
     * The Bundle stays empty; all inputs go to the static fields above, so the call must come
     * before the dialog is shown.
     */
    public static SaveBottomDialog newInstance(StickerModel model, String userId, int type, int isCrush) {
        mStickerModel = model;
        mUserId = userId;
        mType = type;
        mCrush = isCrush;
        Bundle args = new Bundle();
        SaveBottomDialog fragment = new SaveBottomDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            View view = getDialog().getWindow().getDecorView();
            view.setBackground(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Set on the window's own attributes, which are written back together with lp by
            // setAttributes below.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.ActionSheetDialogAnimation;
            view.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width and height with a 0.7 dim turns the window into a full-screen overlay on
            // a transparent background.
            lp.dimAmount = 0.7f;
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ActionSheetDialogStyle);
        // Click handlers and save dereference mStickerModel without checks, so a dialog created
        // without a model, for example after process recreation, closes at once.
        if (mStickerModel == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_save_bottom_dialog, container, false);
        ButterKnife.bind(this, view);
        // onCreateView can run again for the same fragment, and a second register call would
        // throw; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (!PreferenceManager.getInstance().getSubPurchase()) {
            insertAdLoader = new InsertAdLoader(getContext());
        }


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Returning true consumes the back key while a video renders; returning false lets the
        // dialog handle it and cancel.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && isShowLoadingView) {
                    //点击Back键，不执行任何操作
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * A single handler serves the three buttons bound in SaveBottomDialog_ViewBinding.
     */
    @OnClick({R.id.text_save_gif, R.id.text_save_video, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_save_gif:
                // The label follows the lock type: 4 is sub, 3 or 6 is ads, 1 or 7 is invite,
                // anything else is free; for example, lock type 6 with mCrush 2 calls
                // enterShareSearchSticker with "use_s_sticker_ads".
                if (mCrush == 3) {
                    if (mStickerModel.getLock_type() == 4) {
                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(), "use_s_sticker_sub", mStickerModel.getType(),"action_save_gif");
                    }else if (mStickerModel.getLock_type() == 3||mStickerModel.getLock_type() == 6){
                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(),"use_s_sticker_ads",mStickerModel.getType(),"action_save_gif");
                    }else if (mStickerModel.getLock_type() == 1||mStickerModel.getLock_type() == 7){
                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(),"use_s_sticker_invite",mStickerModel.getType(),"action_save_gif");
                    }else {
                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(),"use_s_sticker_free",mStickerModel.getType(),"action_save_gif");
                    }
                } else {
                    if (mStickerModel.getLock_type() == 4) {
                        DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getResName(), "use_s_sticker_sub", mStickerModel.getType(),"action_save_gif");
                    }else if (mStickerModel.getLock_type() == 3||mStickerModel.getLock_type() == 6){
                        DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getResName(),"use_s_sticker_ads",mStickerModel.getType(),"action_save_gif");
                    }else if (mStickerModel.getLock_type() == 1||mStickerModel.getLock_type() == 7){
                        DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getResName(),"use_s_sticker_invite",mStickerModel.getType(),"action_save_gif");
                    }else {
                        DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getResName(),"use_s_sticker_free",mStickerModel.getType(),"action_save_gif");
                    }
                }
                // The GIF keeps its source file name, so saving the same sticker again writes to
                // the same destination.
                save(mStickerModel.getLocalGifPath(), false);
                break;
            case R.id.text_save_video:
                LogUtil.e("share :" + mCurrentVideoPaht);
                // The toast here appears as soon as the copy is queued, before the background copy
                // finishes.
                if (!"".equalsIgnoreCase(mCurrentVideoPaht) && mCurrentVideoPaht != null) {
                    save(mCurrentVideoPaht, true);
                    DevUtil.showInfo(getActivity(), getActivity().getResources().getString(R.string.s_common_saved));
                } else {
                    // The overlay must be up before rendering, because save only caches the path
                    // and logs video statistics while isShowLoading is true.
                    showGifLoading();
                    Observable.create(new ObservableOnSubscribe<String>() {

                        @Override
                        public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                            // Double-frame stickers use the double renderer; onPause picks the
                            // matching stop call by the same type check.
                            if (mStickerModel.getType().equalsIgnoreCase("doubleframe")) {
                                GifVideoMakeHelper.getInstance().makeDoubleVideo(mStickerModel);
                            } else {
                                GifVideoMakeHelper.getInstance().makeVideo(mStickerModel);
                            }

                            // The listener turns the helper's done callback into one emitted path
                            // followed by completion, which the consumer below receives on the
                            // main thread.
                            GifVideoMakeHelper.getInstance().addChangeListener(new GifVideoMakeHelper.IvideoMakeDoneListener() {
                                @Override
                                public void unityGifVideoRecorderDone(String videopaht) {
                                    LogUtil.e("shareDialog videoDone" + videopaht);
                                    emitter.onNext(videopaht);
                                    emitter.onComplete();
                                }
                            });
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String path) throws Exception {
                            // If the reported file does not exist, nothing is saved and the
                            // loading view is hidden.
                            if (new File(path).exists()) {
                                save(path, true);
                            } else {
                                hideGifLoading();
                            }
                        }
                    });
                }
                break;
            case R.id.tv_cancel:
                // Dismisses without saving; an unfinished render is stopped only by onPause.
                SaveBottomDialog.this.dismiss();
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the dialog can be dismissed
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideDialogEvens(HideStickerSaveBus event) {
        SaveBottomDialog.this.dismiss();
    }

    private void showGifLoading() {
        isShowLoading = true;
        isShowLoadingView = true;
        // Built with the application context and placed as the only child of the overlay;
        // removeAllViews keeps repeated calls from stacking loaders.
        mLoadingGif = new LoadingGif(BooMojiApplication.getAppContext());
        mLoadingGif.textLoading();
        mLoadingGif.setText(getResources().getString(R.string.s_share_wait));
        rlLoadingVideo.removeAllViews();
        rlLoadingVideo.addView(mLoadingGif);
        // An empty listener makes the overlay clickable, so it takes taps that land on it.
        rlLoadingVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rlLoadingVideo.setVisibility(View.VISIBLE);
    }

    /**
     * The flags are always cleared, but the overlay is hidden only when a loader exists, so a
     * second call does nothing to the view.
     */
    private void hideGifLoading() {
        isShowLoading = false;
        isShowLoadingView = false;
        if (mLoadingGif != null) {
            mLoadingGif.stopAnim();
            mLoadingGif = null;
            rlLoadingVideo.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    public void save(final String path, final boolean isVideo) {
        // Returns silently when there is no activity, no path, or no file at the path; nothing is
        // shown to the user in those cases.
        if (getActivity() == null || path == null || !new File(path).exists()) {
            return;
        }

        // The copy and media scan run on an io thread; the result path comes back on the main
        // thread for UI work.
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                File source = new File(path);
                String destPath;
                if (isVideo) {
                    // Videos are named from the sticker's show name plus the current time and
                    // ".mp4", so each saved video gets its own file name.
                    destPath = Environment.getExternalStorageDirectory() + "/" + BooMojiApplication.getInstance().getResources().getString(R.string.s_boomoji) + "/" + mStickerModel.getShowName() + TimeUtil.getCurrentTime() + ".mp4";
                } else {
                    destPath = Environment.getExternalStorageDirectory() + "/" + BooMojiApplication.getInstance().getResources().getString(R.string.s_boomoji) + "/" + source.getName();
                }
                DevUtil.copyfile(source, new File(destPath), false);

                DevUtil.scanFile(BooMojiApplication.getAppContext(), destPath);
                Log.d("保存", "保存路径" + destPath);
                return destPath;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String savedPath) {
                Log.d("保存", "保存结果+" + isShowLoading);
                // True only on the render path; the cached path lets a later video tap copy this
                // file instead of rendering again.
                if (isShowLoading) {
                    mCurrentVideoPaht = savedPath;
                    hideGifLoading();
                    DevUtil.showInfo(getActivity(), getActivity().getResources().getString(R.string.s_common_saved));
                    if (mCrush == 3) {
                        // Unlike the GIF branch, lock type 6 is not matched here, so it falls to
                        // the free label; for example, lock type 6 with mCrush 3 logs
                        // "use_s_sticker_free".
                        if (mStickerModel.getLock_type() == 4) {
                            DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(), "use_s_sticker_sub", mStickerModel.getType(),"action_save_video");
                        }
                        else if (mStickerModel.getLock_type() == 3){
                            DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(),"use_s_sticker_ads",mStickerModel.getType(),"action_save_video");
                        }else if (mStickerModel.getLock_type() == 1||mStickerModel.getLock_type() == 7){
                            DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(),"use_s_sticker_invite",mStickerModel.getType(),"action_save_video");
                        }else {
                            DipperStatisticsHelper.enterShareSticker(mStickerModel.getResName(),"use_s_sticker_free",mStickerModel.getType(),"action_save_video");
                        }
                    } else {
                        if (mStickerModel.getLock_type() == 4) {
                            DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getResName(), "use_s_sticker_sub", mStickerModel.getType(),"action_save_video");
                        }else if (mStickerModel.getLock_type() == 3){
                            DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getResName(),"use_s_sticker_ads",mStickerModel.getType(),"action_save_video");
                        }else if (mStickerModel.getLock_type() == 1||mStickerModel.getLock_type() == 7){
                            DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getResName(),"use_s_sticker_invite",mStickerModel.getType(),"action_save_video");
                        }else {
                            DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getResName(),"use_s_sticker_free",mStickerModel.getType(),"action_save_video");
                        }
                    }
                }
                LogUtil.e("--------save");

                // The first completed save shows the rate dialog and sets the flag, so every later
                // save goes to the ad or toast branch instead.
                if (!PreferenceManager.getInstance().getFirstShareRate()) {
                    BemojiRateDialog.newInstance("sticker").show(getFragmentManager(), "OK");
                    PreferenceManager.getInstance().setFirstShareRate(true);
                    SaveBottomDialog.this.dismissAllowingStateLoss();
                } else {


                    // With a loader, the toast and dismiss happen in the ad callback rather than
                    // right away.
                    if (insertAdLoader != null) {
                        insertAdLoader.loadInsertAds("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new Function0<Unit>() {
                            @Override
                            public Unit invoke() {

                                // The ad callback can run after the fragment has left its
                                // activity, so the toast and dismiss are skipped then.
                                if (getActivity() != null) {
                                    DevUtil.showInfo(getActivity(), getActivity().getResources().getString(R.string.s_common_saved));
                                    SaveBottomDialog.this.dismissAllowingStateLoss();
                                }
                                return null;
                            }
                        });

                    } else {

                        DevUtil.showInfo(getActivity(), getActivity().getResources().getString(R.string.s_common_saved));
                        SaveBottomDialog.this.dismissAllowingStateLoss();

                    }
                }

            }
        }, new Consumer<Throwable>() {
            // Errors from the copy are only logged; nothing is shown to the user.
            @Override
            public void accept(Throwable error) {
                LogUtil.d("save error:" + error.getMessage());
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clears all tasks in BoomojiTaskManager on every pause, even when no video is rendering.
        BoomojiTaskManager.getInstance().clearAllTask();
        LogUtil.e("shareDialog == onpause");
        // Pausing during a render ends it: the recorder stop is posted 1000 ms later on the main
        // thread's Handler, the overlay is hidden and the dialog dismissed.
        if (isShowLoadingView) {
            LogUtil.e("shareDialog == stopvideo");
            if (mStickerModel.getType().equalsIgnoreCase("doubleframe")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GifVideoMakeHelper.getInstance().stopDoubleVideoRecorder();
                    }
                }, 1000);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GifVideoMakeHelper.getInstance().stopVideoRecorder();
                        LogUtil.e("shareDialog == recording  stop");
                    }
                }, 1000);
            }
            // Cleared before hideGifLoading, which clears it again, so the back-key guard is off
            // by the time dismiss runs.
            isShowLoadingView = false;
            hideGifLoading();
            dismiss();
        }
    }


    /**
     * Adds the dialog with commitAllowingStateLoss, so showing it after the host saved its state
     * does not throw.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // Reset the support DialogFragment flags via reflection, then add the dialog allowing state loss
        try {
            // Works on a fresh support DialogFragment instance found by class name; any failure,
            // such as a missing class or field, is caught and printed, and the dialog is still
            // added below.
            Class c = Class.forName("android.support.v4.app.DialogFragment");
            Constructor con = c.getConstructor();
            Object obj = con.newInstance();
            Field dismissed = c.getDeclaredField(" mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(obj, false);
            Field shownByMe = c.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(obj, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
