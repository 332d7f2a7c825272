/*
 * Saves a sticker as a GIF or a video into a folder under external storage named by the s_boomoji
 * string. The sticker and the analytics flags sit in static fields set by newInstance, so every
 * instance reads the latest call's values. The GIF button copies the sticker's local GIF. The
 * video button copies a known video, or first has GifStickerVideoMakeHelper render one behind a
 * loading overlay that also blocks the back key. Both routes end in save, which copies on an io
 * thread and then, on the main thread, shows a rate dialog the first time or an interstitial ad
 * before dismissing.
 */
package com.telmetia.boomoji.sticker.newsticker.dialog;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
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
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.sticker.newsticker.tools.GifStickerVideoMakeHelper;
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
import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaveStickerBottomDialog extends DialogFragment {


    /**
     * Static, so it is shared by all instances and replaced by each newInstance call; with no
     * sticker stored, onClick only dismisses.
     */
    private static StickerDbInfo mStickerModel;
    private static String mUserId;
    private static int mType;
    /**
     * Chooses the analytics call: 3 sends events to enterShareSticker, any other value to
     * enterShareSearchSticker.
     */
    private static int mCrush;
    /**
     * Path of a video that is already made. When it is neither null nor empty, the video button
     * copies it directly. After a rendered video is saved, save points it at the new copy, so the
     * next tap skips rendering.
     */
    private static String mCurrentVideoPaht;
    /**
     * True only between showGifLoading and hideGifLoading. Save's success handler stores the path,
     * records the save-video event and writes the database only while it is true, which holds when
     * save is called from the render result.
     */
    private boolean isShowLoading;
    /**
     * Set and cleared together with isShowLoading. While true, the back key is consumed and
     * onPause stops the render and dismisses.
     */
    private boolean isShowLoadingView;
    private Context mContext;
    /**
     * Made in onCreateView from the hosting activity; save uses it once the rate dialog has
     * already been shown.
     */
    private InsertAdLoader insertAdLoader;

    public static String getmCurrentVideoPaht() {
        return mCurrentVideoPaht;
    }

    /**
     * Stores a ready video for all instances, so a later tap on the video button copies it instead
     * of rendering.
     */
    public static void setmCurrentVideoPaht(String mCurrentVideoPaht) {
        SaveStickerBottomDialog.mCurrentVideoPaht = mCurrentVideoPaht;
    }

    /**
     * Only the statics carry the parameters and the argument bundle stays empty, so a fragment
     * that the system recreates sees whatever the statics hold at that time.
     */
    public static SaveStickerBottomDialog newInstance(StickerDbInfo stickerModel, String userId, int type, int crush) {

        mStickerModel = stickerModel;
        mUserId = userId;
        mType = type;
        mCrush = crush;
        Bundle args = new Bundle();
        SaveStickerBottomDialog fragment = new SaveStickerBottomDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These views are filled by the view binding called in onCreateView; each of the three buttons
     * calls onClick.
     */
    @BindView(R.id.text_save_gif)
    TextView textSaveGif;
    @BindView(R.id.text_save_video)
    TextView textSaveVideo;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Holds the loading animation; showGifLoading fills and shows it, and hideGifLoading hides it.
     */
    @BindView(R.id.rl_loanding_video)
    RelativeLayout rlLoadingVideo;
    /**
     * Non-null only while the overlay is up; hideGifLoading hides the container only when it is
     * set.
     */
    private LoadingGif mLoadingGif = null;

    /**
     * Window setup runs here because the dialog and its window exist by onStart; setAttributes at
     * the end applies the dim, gravity, size and animation together.
     */
    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and then the window is
        // left alone.
        if (null != getDialog()) {

            Window window = getDialog().getWindow();
            View decorView = getDialog().getWindow().getDecorView();
            // Fully transparent, so only the layout's own background shows.
            decorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().getAttributes().windowAnimations = R.style.ActionSheetDialogAnimation;

            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams windowAttr = window.getAttributes();
            windowAttr.dimAmount = 0.7f;
            windowAttr.gravity = Gravity.CENTER;
            windowAttr.width = ViewGroup.LayoutParams.MATCH_PARENT;//画面就满屏，否则有左右边界
            windowAttr.height = ViewGroup.LayoutParams.MATCH_PARENT;//画面就满屏，否则有左右边界
            window.setAttributes(windowAttr);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar and applies the action-sheet theme that pairs with the animation
        // set in onStart.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ActionSheetDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_save_bottom_dialog, container, false);
        ButterKnife.bind(this, view);
        // The check avoids the exception EventBus throws on a second register of the same
        // subscriber; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        insertAdLoader = new InsertAdLoader(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // While rendering, isShowLoadingView makes this return true, so the back press is consumed
        // and the dialog stays open; other keys, and back at other times, pass through.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //监控/拦截/屏蔽返回键
                    return isShowLoadingView;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onCreateView, so a destroyed view gets no more
        // HideStickerSaveBus events.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick({R.id.text_save_gif, R.id.text_save_video, R.id.tv_cancel})
    public void onClick(View view) {
        // Every button, cancel included, just dismisses when no sticker is stored.
        if (mStickerModel == null) {
            dismissAllowingStateLoss();
            return;
        }
        switch (view.getId()) {
            case R.id.text_save_gif:
                // The label follows lock_type: 4 gives use_s_sticker_sub, 3 gives ads, 1 or 7 give
                // invite, and anything else gives free. mCrush 3 picks enterShareSticker and other
                // values pick enterShareSearchSticker. For example, lock_type 7 with mCrush 0 logs
                // enterShareSearchSticker with use_s_sticker_invite and action_save_gif.
                if (mCrush == 3) {
                    if (mStickerModel.getLock_type() == 4)
                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_sub", mStickerModel.getStickerType(), "action_save_gif");
                    else if (mStickerModel.getLock_type() == 3)
                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_ads", mStickerModel.getStickerType(), "action_save_gif");
                    else if (mStickerModel.getLock_type() == 1 || mStickerModel.getLock_type() == 7)
                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_invite", mStickerModel.getStickerType(), "action_save_gif");
                    else
                        DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_free", mStickerModel.getStickerType(), "action_save_gif");
                } else {
                    if (mStickerModel.getLock_type() == 4)
                        DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_sub", mStickerModel.getStickerType(), "action_save_gif");
                    else if (mStickerModel.getLock_type() == 3)
                        DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_ads", mStickerModel.getStickerType(), "action_save_gif");
                    else if (mStickerModel.getLock_type() == 1 || mStickerModel.getLock_type() == 7)
                        DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_invite", mStickerModel.getStickerType(), "action_save_gif");
                    else
                        DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_free", mStickerModel.getStickerType(), "action_save_gif");
                }
                // The sticker is written to the database before the copy starts, so the row is
                // stored even if the copy fails.
                BemojiDbManager.newInstance(getActivity()).insertOrUpdate(mStickerModel);
                // isVideo false keeps the GIF's file name; unless the loading overlay is up,
                // save's success handler skips its video-only steps.
                save(mStickerModel.getLocalGifPath(), false);


                break;
            case R.id.text_save_video:


                LogUtil.e("share :" + mCurrentVideoPaht);
                // Null and empty both lead to rendering; calling equalsIgnoreCase on the literal
                // avoids a NullPointerException when the path is null.
                if (!"".equalsIgnoreCase(mCurrentVideoPaht) && mCurrentVideoPaht != null) {
                    save(mCurrentVideoPaht, true);
                    DevUtil.showInfo(getActivity(), getActivity().getResources().getString(R.string.s_common_saved));
                } else {
                    // Sets both loading flags, which gate the back key, the teardown in onPause
                    // and save's video-only steps.
                    showGifLoading();
                    // The render starts on an io thread, and the stream emits only when the
                    // helper's done listener reports a path; the result is handled on the main
                    // thread.
                    Observable.create(new ObservableOnSubscribe<String>() {

                        @Override
                        public void subscribe(final ObservableEmitter<String> e) throws Exception {
                            GifStickerVideoMakeHelper.getInstance().makeVideo(mStickerModel);

                            GifStickerVideoMakeHelper.getInstance().addChangeListener(new GifStickerVideoMakeHelper.IvideoMakeDoneListener() {
                                @Override
                                public void unityGifVideoRecorderDone(String path) {

                                    LogUtil.e("shareDialog videoDone" + path);

                                    // onNext passes the path to the consumer below and onComplete
                                    // ends the stream, so later callbacks on this emitter are
                                    // dropped.
                                    e.onNext(path);
                                    e.onComplete();
                                }
                            });
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(@io.reactivex.annotations.NonNull String path) throws Exception {
                                    File file = new File(path);
                                    // If the reported file is missing, nothing is saved and the
                                    // loading view is hidden.
                                    if (file.exists()) {
                                        // isShowLoading is still true here, so on success save
                                        // stores the copy's path, records action_save_video and
                                        // hides the overlay.
                                        save(path, true);
                                    } else {
                                        hideGifLoading();
                                    }
                                }
                            });
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Any HideStickerSaveBus post, delivered on the main thread, closes the dialog while the view
     * is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideDialogEvens(HideStickerSaveBus hideStickerSaveBus) {
        dismiss();
    }

    /**
     * Committing with state loss allowed keeps this from throwing after the host has saved its
     * state; the add runs later, not during the call.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Builds a new LoadingGif on the application context each time and replaces any previous
     * content of the container.
     */
    private void showGifLoading() {
        isShowLoading = true;
        isShowLoadingView = true;
        mLoadingGif = new LoadingGif(BooMojiApplication.getAppContext());
        mLoadingGif.textLoading();
        mLoadingGif.setText(getResources().getString(R.string.s_share_wait));
        rlLoadingVideo.removeAllViews();
        rlLoadingVideo.addView(mLoadingGif);
        // The empty listener makes the container clickable, so taps on the overlay are consumed
        // there and do not reach views behind it.
        rlLoadingVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rlLoadingVideo.setVisibility(View.VISIBLE);
    }


    /**
     * Both flags are cleared on every call. The container is hidden and the animation stopped only
     * when a LoadingGif exists, so a second call only resets the flags.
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

    /**
     * Does nothing when the fragment is detached, the path is null or the file is missing.
     * Otherwise the copy runs on an io thread, and its result or error is handled on the main
     * thread.
     */
    @SuppressLint("CheckResult")
    public void save(final String path, final boolean isVideo) {

        if (getActivity() != null) {
            if (null != path && new File(path).exists()) {
                // fromCallable runs the copy on subscription; any exception thrown in call,
                // including the length check's IOException, goes to the error consumer.
                Observable.fromCallable(new Callable<String>() {
                    @Override
                    public String call() throws IOException {
                        File originalFile = new File(path);
                        String targetPath;
                        // Videos get the show name plus the current time and .mp4, so repeated
                        // saves make separate files; GIFs keep their source name, so saving the
                        // same GIF again targets the same path.
                        if (isVideo) {
                            targetPath = Environment.getExternalStorageDirectory()
                                    + "/"
                                    + BooMojiApplication.getInstance().getResources().getString(R.string.s_boomoji)
                                    + "/"
                                    + mStickerModel.getShow_name()+ TimeUtil.getCurrentTime() + ".mp4";
                        } else {
                            targetPath = Environment.getExternalStorageDirectory()
                                    + "/"
                                    + BooMojiApplication.getInstance().getResources().getString(R.string.s_boomoji)
                                    + "/"
                                    + originalFile.getName();
                        }
                        DevUtil.copyfile(originalFile, new File(targetPath), false);
                        // copyfile swallows its own errors, so a missing or short copy is caught here.
                        if (new File(targetPath).length() != originalFile.length()) {
                            throw new IOException("not copied to " + targetPath);
                        }
                        DevUtil.scanFile(BooMojiApplication.getAppContext(), targetPath);
                        // This path becomes newPath in the success consumer.
                        return targetPath;
                    }
                })
                        .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String newPath) {
                                // Only a save made while the overlay is up records the video path,
                                // hides the overlay and logs action_save_video, using the same
                                // lock_type and mCrush mapping as the GIF button.
                                if (isShowLoading) {
                                    mCurrentVideoPaht = newPath;
                                    hideGifLoading();
                                    DevUtil.showInfo(getActivity(), getActivity().getResources().getString(R.string.s_common_saved));
                                    if (mCrush == 3) {
                                        if (mStickerModel.getLock_type() == 4)
                                            DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_sub", mStickerModel.getStickerType(), "action_save_video");
                                        else if (mStickerModel.getLock_type() == 3)
                                            DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_ads", mStickerModel.getStickerType(), "action_save_video");
                                        else if (mStickerModel.getLock_type() == 1 || mStickerModel.getLock_type() == 7)
                                            DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_invite", mStickerModel.getStickerType(), "action_save_video");
                                        else
                                            DipperStatisticsHelper.enterShareSticker(mStickerModel.getRes_name(), "use_s_sticker_free", mStickerModel.getStickerType(), "action_save_video");
                                    } else {
                                        if (mStickerModel.getLock_type() == 4)
                                            DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_sub", mStickerModel.getStickerType(), "action_save_video");
                                        else if (mStickerModel.getLock_type() == 3)
                                            DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_ads", mStickerModel.getStickerType(), "action_save_video");
                                        else if (mStickerModel.getLock_type() == 1 || mStickerModel.getLock_type() == 7)
                                            DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_invite", mStickerModel.getStickerType(), "action_save_video");
                                        else
                                            DipperStatisticsHelper.enterShareSearchSticker(mStickerModel.getRes_name(), "use_s_sticker_free", mStickerModel.getStickerType(), "action_save_video");
                                    }
                                    BemojiDbManager.newInstance(getActivity()).insertOrUpdate(mStickerModel);
                                }
                                LogUtil.e("--------save");
                                // The first successful save shows the rate dialog and sets the
                                // preference, so every later save takes the ad branch. This branch
                                // dismisses at once and shows no toast of its own.
                                if (!PreferenceManager.getInstance().getFirstShareRate()) {
                                    BemojiRateDialog.newInstance("sticker").show(getFragmentManager(), "OK");
                                    PreferenceManager.getInstance().setFirstShareRate(true);
                                    dismissAllowingStateLoss();
                                } else {
                                    // Here the dialog is dismissed from the ad loader's callback,
                                    // and only if the fragment is still attached when it runs.
                                    if (insertAdLoader != null) {
                                        insertAdLoader.loadInsertAds("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                if (getActivity() != null) {
                                                    DevUtil.showInfo(getActivity(), getActivity().getResources().getString(R.string.s_common_saved));
                                                    dismissAllowingStateLoss();
                                                }
                                                return null;
                                            }
                                        });
                                    } else {
                                        DevUtil.showInfo(getActivity(), getActivity().getResources().getString(R.string.s_common_saved));
                                        dismissAllowingStateLoss();
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // The loading view is hidden and a failure message shown. The
                                // dialog stays open.
                                LogUtil.d("save error:" + throwable.getMessage());
                                hideGifLoading();
                                if (getActivity() != null) {
                                    DevUtil.showInfo(getActivity(), getActivity().getResources().getString(R.string.s_share_failed));
                                }
                            }
                        });
            }
        }
    }

    /**
     * Every pause clears all tasks in BoomojiTaskManager. If a render is in progress, the overlay
     * is hidden and the dialog dismissed at once, while the recorder is stopped one second later.
     */
    @Override
    public void onPause() {
        super.onPause();
        BoomojiTaskManager.getInstance().clearAllTask();
        LogUtil.e("shareDialog == onpause");
        if (isShowLoadingView) {
            LogUtil.e("shareDialog == stopvideo");
            // The Handler uses the looper of the thread running onPause, which is the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GifStickerVideoMakeHelper.getInstance().stopVideoRecorder();

                    LogUtil.e("shareDialog == recording  stop");
                }
            }, 1000);
            isShowLoadingView = false;
            hideGifLoading();
            dismiss();
        }
    }
}
