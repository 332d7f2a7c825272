/*
 * Builds a share sheet for one sticker as a FrameLayout and sends the sticker as an MP4 to
 * Instagram feed, Instagram story or Snapchat. When a video is needed, GifVideoMakeHelper renders
 * it inside an Observable subscribed on an IO thread. The helper's done-listener copies the result
 * into a folder on external storage and emits the copy's path. The path is handled on the main
 * thread, where a file or content Uri is built and the target app's intent is started. A loading
 * overlay covers the sheet while rendering, and the static currentVideoPath lets story and
 * Snapchat shares reuse one rendered file.
 */
package com.telmetia.boomoji.sticker.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.sticker.model.StickerModel;
import com.telmetia.boomoji.sticker.tools.GifVideoMakeHelper;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.generalutils.ProviderUtil;
import com.telmetia.boomoji.util.generalutils.TimeUtil;
import com.telmetia.boomoji.views.dialogviews.LoadingGif;
import com.telmetia.boomoji.views.generalviews.CustomPopwindow;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 *  sticker share
 */
public class StickerSharePopView extends FrameLayout {
    /**
     * These are static, so they are shared by every instance and overwritten by each constructor;
     * the video handlers read the model of the most recently built view.
     */
    private static StickerModel mStickerModel;
    private static String mUserId;
    private static int mType;
    /**
     * Holds the last story or Snapchat video, with the empty string meaning none yet. The
     * constructor resets it, and both the story and Snapchat buttons read and set it, so one
     * render serves both.
     */
    private static String currentVideoPath;
    /**
     * Inflated content root, kept so that loadView can tell whether it is already attached.
     */
    private ConstraintLayout mViewMainGroup = null;
    /**
     * The activity starts share intents and shows toasts, while the separate mContext inflates the
     * layout and builds FileProvider Uris.
     */
    private Activity mActivity = null;

    @BindView(R.id.sticker_ins_post)
    AppCompatTextView stickerInsPost;
    @BindView(R.id.sticker_ins_story)
    AppCompatTextView stickerInsStory;
    @BindView(R.id.sticker_snap)
    AppCompatTextView stickerSnap;
    @BindView(R.id.sticker_share)
    AppCompatTextView stickerShare;
    @BindView(R.id.sticker_cancel)
    AppCompatImageView stickerCancel;
    @BindView(R.id.sticker_save)
    AppCompatTextView stickerSave;
    @BindView(R.id.rl_loanding_video)
    RelativeLayout rlLoandingVideo;

    @BindView(R.id.iv_show_pic)
    SimpleDraweeView ivShowPic;
    @BindView(R.id.share_content)
    LinearLayout shareContent;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.sticker_sms)
    AppCompatTextView stickerSms;


    private TextView tv_cancel;
    private ImageButton btn_switch_keyboard;
    private ImageButton btn_enable_keyboard;
    private LinearLayout ll_switch_keyboard;
    private LinearLayout ll_enable_keyboard;
    private TextView tv_success;
    private TextView tv_keyboard_hint;
    private ImageView iv_keyboard_pic;
    private boolean isShow;
    private CustomPopwindow mKeyboardWindow;
    private boolean isShowLoadingView;
    /**
     * Current overlay animation; it is null whenever the overlay has been hidden, which
     * hideGifLoading checks.
     */
    private LoadingGif mLoadingGif = null;
    private Context mContext;

    /**
     * Building a view resets the shared video cache, so a new sticker never reuses the previous
     * sticker's video. The model passed in must be non-null, because the click handlers
     * dereference it.
     */
    public StickerSharePopView(@NonNull Activity activity, Context context, StickerModel stickerModel, String userId, int type) {
        super(context);
        this.mActivity = activity;
        this.mContext = context;
        mStickerModel = stickerModel;
        mUserId = userId;
        mType = type;
        currentVideoPath = "";
        loadView();
    }

    public void loadView() {
        // Inflates and binds only when there is no content root or it has been removed from this
        // layout, so repeated calls do not add a second copy.
        if (mViewMainGroup == null || indexOfChild(mViewMainGroup) == -1) {
            mViewMainGroup = (ConstraintLayout) View.inflate(mContext,
                    R.layout.fragment_sticker_share, null);
            addView(mViewMainGroup);
            // Binding fills the @BindView fields and routes clicks on the ids listed below to
            // onViewClicked.
            ButterKnife.bind(this, mViewMainGroup);
        }
    }


    /**
     * Each share branch first checks that the target app is installed. It then renders a video or
     * reuses the cached one, and starts the app's intent on the main thread.
     */
    @OnClick({R.id.sticker_ins_post, R.id.sticker_ins_story, R.id.sticker_snap, R.id.sticker_sms,
            R.id.sticker_share, R.id.sticker_cancel, R.id.sticker_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sticker_ins_post:
                // Feed posts render with makeVideo or makeDoubleVideo and never read or fill
                // currentVideoPath, so each tap produces a new file.
                if (isPkgInstalled(BooMojiApplication.getAppContext(), "com.instagram.android")) {
                    LogUtil.e("share dialog patn:" + currentVideoPath);
                    // The overlay stays up until the result consumer hides it, whether the video
                    // is shared or a failure toast is shown.
                    showGifLoading();
                    // The emitter stays open until the helper's done-listener fires. The listener
                    // then copies the rendered file, emits the copy's path and completes.
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> e) throws Exception {
                            // The type is compared case-insensitively: "doubleframe" selects the
                            // double-frame renderer and any other value the single one. getType
                            // must not return null here.
                            if (mStickerModel.getType().equalsIgnoreCase("doubleframe")) {
                                GifVideoMakeHelper.getInstance().makeDoubleVideo(mStickerModel);
                            } else {
                                GifVideoMakeHelper.getInstance().makeVideo(mStickerModel);
                            }

                            GifVideoMakeHelper.getInstance().addChangeListener(new GifVideoMakeHelper.IvideoMakeDoneListener() {
                                @Override
                                public void unityGifVideoRecorderDone(String videoPath) {
                                    LogUtil.e("shareDialog videoDone" + videoPath);
                                    File sourceFile = new File(videoPath);
                                    // The copy goes into a folder named by s_boomoji at the
                                    // external storage root, as the show name plus the current
                                    // time plus .mp4. For example, show name Hi gives
                                    // <external>/<s_boomoji>/Hi<time>.mp4, and the time suffix
                                    // separates successive renders.
                                    String targetPath = Environment.getExternalStorageDirectory() + "/" +
                                            BooMojiApplication.getInstance().getResources().getString(R.string.s_boomoji) + "/" + mStickerModel.getShowName() + TimeUtil.getCurrentTime() + ".mp4";
                                    DevUtil.copyfile(sourceFile, new File(targetPath), false);
                                    // The listener may call back on any thread; observeOn moves
                                    // the emitted path to the main thread before any intent is
                                    // started.
                                    e.onNext(targetPath);
                                    e.onComplete();
                                }

                            });
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String result) throws Exception {
                                    File videoFile = new File(result);
                                    // The chooser opens only when the copied file exists; otherwise
                                    // the overlay hides and a failure toast is shown.
                                    if (videoFile.exists()) {
                                        Uri uriForFile;
                                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                            uriForFile = Uri.fromFile(new File(result));
                                        } else {
                                            uriForFile = FileProvider.getUriForFile(mContext, ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(result));
                                        }
                                        // The send intent is pinned to the Instagram package and
                                        // wrapped in a chooser with an empty title.
                                        Intent intent = new Intent(Intent.ACTION_SEND);
                                        intent.setPackage("com.instagram.android");
                                        intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
                                        intent.setType("video/*");
                                        mActivity.startActivity(Intent.createChooser(intent, ""));
                                        hideGifLoading();
                                    } else {
                                        hideGifLoading();
                                        ToastUtil.showFailToast(mActivity, getResources().getString(R.string.s_share_failed));
                                    }
                                }
                            });

                } else {
                    ToastUtil.showFailToast(mActivity, getResources().getString(R.string.s_instagram_uninstalled));
                }
                break;
            case R.id.sticker_ins_story:
                if (isPkgInstalled(BooMojiApplication.getAppContext(), "com.instagram.android")) {
                    LogUtil.e("share dialog patn:" + currentVideoPath);
                    // Renders only when no video is cached; otherwise the cached file is shared at
                    // once, without the overlay.
                    if ("".equalsIgnoreCase(currentVideoPath)) {
                        showGifLoading();
                        Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> e) throws Exception {
                                if (mStickerModel.getType().equalsIgnoreCase("doubleframe")) {
                                    // Story and Snapchat both use the 16 renderer variants, which
                                    // is what lets them share one cached file.
                                    GifVideoMakeHelper.getInstance().makeDouble16Video(mStickerModel);
                                } else {
                                    GifVideoMakeHelper.getInstance().make16Video(mStickerModel);
                                }

                                GifVideoMakeHelper.getInstance().addChangeListener(new GifVideoMakeHelper.IvideoMakeDoneListener() {
                                    @Override
                                    public void unityGifVideoRecorderDone(String videoPath) {
                                        LogUtil.e("shareDialog videoDone" + videoPath);
                                        File sourceFile = new File(videoPath);
                                        String targetPath = Environment.getExternalStorageDirectory() + "/" +
                                                BooMojiApplication.getInstance().getResources().getString(R.string.s_boomoji) + "/" + mStickerModel.getShowName() + TimeUtil.getCurrentTime() + ".mp4";
                                        DevUtil.copyfile(sourceFile, new File(targetPath), false);
                                        e.onNext(targetPath);
                                        e.onComplete();
                                    }

                                });
                            }
                        }).subscribeOn(Schedulers.io()).
                                observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String result) throws Exception {
                                        File videoFile = new File(result);
                                        if (videoFile.exists()) {
                                            // The path is cached only after the file is confirmed
                                            // to exist. A failed render therefore leaves the cache
                                            // empty, and the next tap renders again.
                                            currentVideoPath = result;
                                            Uri uriForFile;
                                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                                uriForFile = Uri.fromFile(new File(result));
                                            } else {
                                                uriForFile = FileProvider.getUriForFile(mContext, ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(result));
                                            }
                                            // The story share uses Instagram's ADD_TO_STORY
                                            // action, with the Uri as data, a video MIME type and
                                            // a read grant so Instagram can open a content Uri.
                                            // The same Uri also goes in the content_url extra.
                                            Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
                                            intent.setDataAndType(uriForFile, "video/*");
                                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            intent.putExtra("content_url", uriForFile);
                                            mActivity.startActivity(intent);
                                            hideGifLoading();
                                        } else {
                                            hideGifLoading();
                                            ToastUtil.showFailToast(mActivity, getResources().getString(R.string.s_share_failed));
                                        }
                                    }
                                });
                    } else {
                        // If the cached file has since been removed, the tap does nothing and the
                        // cache keeps the old path.
                        File videoFile = new File(currentVideoPath);
                        if (videoFile.exists()) {
                            Uri uriForFile;
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                uriForFile = Uri.fromFile(new File(currentVideoPath));
                            } else {
                                uriForFile = FileProvider.getUriForFile(mContext, ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(currentVideoPath));
                            }
                            Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
                            intent.setDataAndType(uriForFile, "video/*");
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.putExtra("content_url", uriForFile);
                            mActivity.startActivity(intent);
                        }
                    }

                } else {
                    ToastUtil.showFailToast(mActivity, getResources().getString(R.string.s_instagram_uninstalled));
                }
                break;
            case R.id.sticker_snap:
                // Follows the same flow as the story branch but ends in a send intent pinned to
                // Snapchat. It reads and fills the same cache, so after a story share a Snapchat
                // tap reuses that file without rendering.
                if (isPkgInstalled(BooMojiApplication.getAppContext(), "com.snapchat.android")) {
                    LogUtil.e("share dialog patn:" + currentVideoPath);
                    if ("".equalsIgnoreCase(currentVideoPath)) {
                        showGifLoading();
                        Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> e) throws Exception {
                                if (mStickerModel.getType().equalsIgnoreCase("doubleframe")) {
                                    GifVideoMakeHelper.getInstance().makeDouble16Video(mStickerModel);
                                } else {
                                    GifVideoMakeHelper.getInstance().make16Video(mStickerModel);
                                }

                                GifVideoMakeHelper.getInstance().addChangeListener(new GifVideoMakeHelper.IvideoMakeDoneListener() {
                                    @Override
                                    public void unityGifVideoRecorderDone(String videoPath) {
                                        LogUtil.e("shareDialog videoDone" + videoPath);
                                        File sourceFile = new File(videoPath);
                                        String targetPath = Environment.getExternalStorageDirectory() + "/" +
                                                BooMojiApplication.getInstance().getResources().getString(R.string.s_boomoji) + "/" + mStickerModel.getShowName() + TimeUtil.getCurrentTime() + ".mp4";
                                        DevUtil.copyfile(sourceFile, new File(targetPath), false);
                                        e.onNext(targetPath);
                                        e.onComplete();
                                    }

                                });
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String result) throws Exception {
                                        File videoFile = new File(result);
                                        if (videoFile.exists()) {
                                            currentVideoPath = result;
                                            Uri uriForFile;
                                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                                uriForFile = Uri.fromFile(new File(result));
                                            } else {
                                                uriForFile = FileProvider.getUriForFile(mContext, ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(result));
                                            }
                                            // Unlike the feed post, no chooser is used; the intent
                                            // goes straight to Snapchat.
                                            Intent intent = new Intent(Intent.ACTION_SEND);
                                            intent.setPackage("com.snapchat.android");
                                            intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
                                            intent.setType("video/*");
                                            mActivity.startActivity(intent);
                                            hideGifLoading();
                                        } else {
                                            hideGifLoading();
                                            ToastUtil.showFailToast(mActivity, getResources().getString(R.string.s_share_failed));
                                        }
                                    }
                                });
                    } else {
                        // As in the story branch, a cached file that no longer exists makes the
                        // tap a no-op.
                        File videoFile = new File(currentVideoPath);
                        if (videoFile.exists()) {
                            Uri uriForFile;
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                uriForFile = Uri.fromFile(new File(currentVideoPath));
                            } else {
                                uriForFile = FileProvider.getUriForFile(mContext, ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(currentVideoPath));
                            }
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setPackage("com.snapchat.android");
                            intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
                            intent.setType("video/*");
                            mActivity.startActivity(intent);
                        }
                    }
                } else {
                    ToastUtil.showFailToast(mActivity, getResources().getString(R.string.s_snapchat_uninstalled));
                }
                break;
            case R.id.sticker_sms:

                break;
            case R.id.sticker_share:
                break;
            case R.id.sticker_cancel:

                break;
            case R.id.sticker_save:
                break;
        }
    }

    /**
     * check App installed status
     */
    private boolean isPkgInstalled(Context context, String packageName) {
        // Null or empty names count as not installed, without querying the package manager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, and that
            // maps to false below.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Creates a fresh LoadingGif on each call and replaces any earlier child of the overlay, so
     * repeated calls leave a single animation.
     */
    private void showGifLoading() {
        isShowLoadingView = true;
        mLoadingGif = new LoadingGif(BooMojiApplication.getAppContext());
        mLoadingGif.textLoading();
        mLoadingGif.setText(getResources().getString(R.string.s_share_wait));
        rlLoandingVideo.removeAllViews();
        rlLoandingVideo.addView(mLoadingGif);
        // The empty listener makes the overlay clickable, so taps that land on it are consumed
        // instead of reaching the share buttons beneath it.
        rlLoandingVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rlLoandingVideo.setVisibility(VISIBLE);
    }

    /**
     * Does nothing when no animation exists, so calling it twice is harmless. Otherwise it stops
     * the animation, drops it and hides the overlay.
     */
    private void hideGifLoading() {
        isShowLoadingView = false;
        if (mLoadingGif != null) {
            mLoadingGif.stopAnim();
            mLoadingGif = null;
            rlLoandingVideo.setVisibility(GONE);
        }
    }
}
