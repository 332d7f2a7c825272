/*
 * Shows a full-screen dialog that previews one image file and lets the user save it, share it to
 * Instagram feed or story, send it by SMS, hand it to a general share flow, or cancel. The
 * four-argument newInstance fills static fields and the arguments bundle. onCreateView binds the
 * views, restores those fields if needed, themes the panel and calls initData, which attaches one
 * click handler per button. Every export path copies the source image to a timestamped PNG in an
 * app folder on external storage and runs it through waterMaskFile, which may stamp a watermark
 * unless local data turns that off. The copy then goes to another app through a file Uri or a
 * FileProvider Uri. The two Instagram handlers remember their copy in the static currentVideoPath,
 * so a later tap reuses that file instead of copying again.
 */
package com.telmetia.boomoji.homes.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.sticker.tools.HideStickerSaveBus;
import com.telmetia.boomoji.sticker.tools.HideStickerShareBus;
import com.telmetia.boomoji.subscription.dialog.BemojiRateDialog;
import com.telmetia.boomoji.util.generalutils.BooMojiUtils;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.generalutils.ProviderUtil;
import com.telmetia.boomoji.util.generalutils.TimeUtil;
import com.telmetia.boomoji.util.viewutils.ImageVideoWatermaskManager;
import com.telmetia.boomoji.util.viewutils.ImageWatermarkUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeUnityShareDialogFragment extends DialogFragment {
    @BindView(R.id.sticker_save)
    AppCompatTextView saveButton;
    @BindView(R.id.sticker_cancel)
    AppCompatTextView cancelButton;
    @BindView(R.id.share_content)
    LinearLayout shareContent;
    @BindView(R.id.sticker_ins_story)
    AppCompatTextView stickerInsStory;
    @BindView(R.id.sticker_ins_post)
    AppCompatTextView stickerInsPost;
    @BindView(R.id.sticker_sms)
    AppCompatTextView stickerSms;
    @BindView(R.id.sticker_more)
    AppCompatTextView sticker_more;
    @BindView(R.id.iv_show_pic)
    ImageView ivShowPic;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_loanding_video)
    RelativeLayout rlLoandingVideo;
    private boolean isShowLoadingView;

    /**
     * These values are static, so every instance shares them and each call to newInstance replaces
     * them for all live instances. The four-argument newInstance also puts them into the arguments,
     * and onCreateView restores them from there when the process was recreated.
     */
    private static String currentVideoPath;
    /**
     * Path of the source image. initData calls a method on it, so it must be non-null by the time
     * the view is created. An empty string only skips the preview.
     */
    private static String mPhotoBoothModel;
    private static String mUserId;
    private static String boothType;
    private static int mType;

    /**
     * Picks the panel theme in onCreateView: 0 gives the white background with black text, and any
     * other value gives the night background with white text.
     */
    private static int mCrush;


    /**
     * Writes the statics before building the arguments, so the new values apply at once to any
     * instance already showing.
     */
    public static HomeUnityShareDialogFragment newInstance(String path, String userId, String type, int crush) {
        mPhotoBoothModel = path;
        mUserId = userId;
        boothType = type;
        mCrush = crush;
        // Clearing the cached copy makes the Instagram handlers copy the new image instead of
        // resharing the file made for an earlier one.
        currentVideoPath = "";
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putString("userId", userId);
        args.putString("type", type);
        args.putInt("crush", crush);


        HomeUnityShareDialogFragment fragment = new HomeUnityShareDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a fragment with no arguments. It relies entirely on the static values left by an
     * earlier call of the four-argument form.
     */
    public static HomeUnityShareDialogFragment newInstance() {
        return new HomeUnityShareDialogFragment();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Without a dialog there is no window to style, so the whole block is skipped.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            View view = getDialog().getWindow().getDecorView();
            view.setBackground(new ColorDrawable(Color.TRANSPARENT));
            // The animation, the transparent zero-padded decor and the full-screen size let the
            // layout's own rounded panel be the only visible frame, over a 0.7 dim.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.ActionSheetDialogAnimation;
            view.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.7f;
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_unity_share, container, false);
        // A window feature must be requested before the dialog's content is set. DialogFragment
        // sets that content after onCreateView returns, so this is the place to do it.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, v);
        // Registration happens once per view creation and is paired with the unregister in
        // onDestroyView, so events arrive only while the views exist.
        EventBus.getDefault().register(this);
        // Back presses and touches outside the panel do not close the dialog. Only the buttons or
        // a HideStickerShareBus event dismiss it.
        setCancelable(false);
        Bundle args = getArguments();
        // Arguments are read only when the static path is null, for example after the process was
        // recreated. If the statics already hold values from any newInstance call, those values
        // win over this fragment's own arguments.
        if (mPhotoBoothModel == null && args != null) {
            mPhotoBoothModel = args.getString("path", "");
            mUserId = args.getString("userId");
            boothType = args.getString("type");
            mCrush = args.getInt("crush");
        }
        // An empty string means no Instagram copy exists yet. The handlers test for exactly that
        // value, so a null must be turned into it.
        if (currentVideoPath == null) {
            currentVideoPath = "";
        }
        initData();
        // The shared HOME_SHARE_RATE_US value goes back to 0 each time the view is built.
        Constant.HOME_SHARE_RATE_US = 0;
        if (mCrush == 0) {
            shareContent.setBackground(getActivity().getResources().getDrawable(R.drawable.sticker_white_round_bg));
            tvShare.setTextColor(getResources().getColor(R.color.black));
            stickerInsStory.setTextColor(getResources().getColor(R.color.black));
            stickerInsPost.setTextColor(getResources().getColor(R.color.black));
            sticker_more.setTextColor(getResources().getColor(R.color.black));
            stickerSms.setTextColor(getResources().getColor(R.color.black));
            saveButton.setTextColor(getResources().getColor(R.color.black));
        } else {
            tvShare.setTextColor(getResources().getColor(R.color.white));
            stickerInsStory.setTextColor(getResources().getColor(R.color.white));
            stickerInsPost.setTextColor(getResources().getColor(R.color.white));
            sticker_more.setTextColor(getResources().getColor(R.color.white));
            stickerSms.setTextColor(getResources().getColor(R.color.white));
            saveButton.setTextColor(getResources().getColor(R.color.white));
            shareContent.setBackground(getActivity().getResources().getDrawable(R.drawable.sticker_night_round_bg));

        }
        return v;
    }

    /**
     * Runs on the main thread. It sends a HideStickerSaveBus first, then closes this dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideDialogEvens(HideStickerShareBus msg) {
        EventBus.getDefault().post(new HideStickerSaveBus());
        dismiss();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initData() {
        // Fresco caches by Uri. A file rewritten at the same path would otherwise show its old
        // cached bitmap, so the memory and disk entries are evicted before the preview is set.
        if (!mPhotoBoothModel.equalsIgnoreCase("")) {

            Uri photoUri = Uri.fromFile(new File(mPhotoBoothModel));

            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            imagePipeline.evictFromMemoryCache(photoUri);
            imagePipeline.evictFromDiskCache(photoUri);
            imagePipeline.evictFromCache(photoUri);

            ivShowPic.setImageURI(photoUri);
        }

        // The handlers below run later, so they capture the path as it is now. A later newInstance
        // changes mPhotoBoothModel but not this copy. The save button reads the static field at
        // click time instead.
        final String photoPath = mPhotoBoothModel;

        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap does not make two copies or launch two shares.
        RxView.clicks(stickerInsPost).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (isPkgInstalled(BooMojiApplication.getAppContext(), "com.instagram.android")) {
                            LogUtil.e("share dialog patn:" + currentVideoPath);
                            // The first tap has no cached copy, so the copy, watermark and launch
                            // run on the io scheduler to keep file work off the main thread.
                            if ("".equalsIgnoreCase(currentVideoPath)) {
                                Observable.create(new ObservableOnSubscribe<String>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                                        DipperStatisticsHelper.enterShareHomeUnity("home_share", "action_ins_story");
                                        LogUtil.e("shareDialog videoDone" + photoPath);
                                        File source = new File(photoPath);
                                        String des = Environment.getExternalStorageDirectory() + "/" +
                                                BooMojiApplication.getInstance().getResources().getString(R.string.s_boomoji)
                                                + "/" + "homeUnity" + TimeUtil.getCurrentTime() + ".png";
                                        DevUtil.copyfile(source, new File(des), false);

                                        waterMaskFile(getActivity(), des);

                                        // The path is emitted before the intent is built. The
                                        // main-thread subscriber caches it even if the launch
                                        // below never happens.
                                        e.onNext(des);
                                        e.onComplete();

                                        Uri uri;

                                        if (Build.VERSION.SDK_INT <= 23) {
                                            uri = Uri.fromFile(new File(des));
                                        } else {
                                            uri = FileProvider.getUriForFile(BooMojiApplication.mContext, ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(des));

                                        }

                                        // Limiting the share to the Instagram package keeps other
                                        // apps out of the target set. The result comes back to the
                                        // activity under request code 1091.
                                        Intent intent = new Intent(Intent.ACTION_SEND);
                                        intent.setPackage("com.instagram.android");
                                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                                        intent.setType("image/*");
                                        if (getActivity() != null) {
                                            LogUtil.e("0000000000ssssss" + getActivity());
                                            getActivity().startActivityForResult(Intent.createChooser(intent, ""), 1091);
                                            dismiss();
                                        }
                                    }
                                }).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<String>() {
                                            @Override
                                            public void accept(String path) throws Exception {
                                                File file = new File(path);
                                                if (file.exists()) {
                                                    currentVideoPath = path;
                                                }
                                            }
                                        });
                            } else {
                                // If the cached file was deleted, this branch does nothing: no new
                                // copy is made and no message is shown.
                                if (new File(currentVideoPath).exists()) {
                                    DipperStatisticsHelper.enterShareHomeUnity("home_share", "action_ins_story");
                                    Uri uri;
                                    if (Build.VERSION.SDK_INT <= 23) {
                                        uri = Uri.fromFile(new File(currentVideoPath));
                                    } else {
                                        uri = FileProvider.getUriForFile(BooMojiApplication.mContext, ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(currentVideoPath));
                                    }
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setPackage("com.instagram.android");
                                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                                    intent.setType("image/*");
                                    if (getActivity() == null) return;
                                    LogUtil.e("0000000000ssssss" + getActivity());
                                    getActivity().startActivityForResult(Intent.createChooser(intent, ""), 1091);
                                    dismiss();
                                }
                            }
                        } else {
                            ToastUtil.showFailToast(getActivity(), getResources().getString(R.string.s_instagram_uninstalled));
                        }

                    }
                });

        // Same copy-and-cache scheme as the feed-post handler, but it targets Instagram's
        // add-to-story action and does not dismiss the dialog.
        RxView.clicks(stickerInsStory).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (isPkgInstalled(BooMojiApplication.getAppContext(), "com.instagram.android")) {
                    LogUtil.e("share dialog patn:" + currentVideoPath);
                    if ("".equalsIgnoreCase(currentVideoPath)) {
                        Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> e) throws Exception {
                                DipperStatisticsHelper.enterShareHomeUnity("home_share", "action_ins_story");
                                LogUtil.e("shareDialog videoDone" + photoPath);
                                File source = new File(photoPath);
                                String des = Environment.getExternalStorageDirectory() + "/" +
                                        BooMojiApplication.getInstance().getResources().getString(R.string.s_boomoji) +
                                        "/" + "homeUnity" + TimeUtil.getCurrentTime() + ".png";
                                DevUtil.copyfile(source, new File(des), false);

                                waterMaskFile(getActivity(), des);
                                e.onNext(des);
                                e.onComplete();

                                Intent lastIntent = null;
                                Uri uri;

                                if (Build.VERSION.SDK_INT <= 23) {
                                    uri = Uri.fromFile(new File(des));
                                } else {
                                    uri = FileProvider.getUriForFile(BooMojiApplication.mContext, ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(des));
                                }

                                // The story action reads the image from the intent data. The
                                // read-grant flag lets Instagram open the FileProvider Uri.
                                Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
                                intent.setDataAndType(uri, "image/*");
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.putExtra("content_url", uri);
                                Activity activity = getActivity();
                                if (activity == null) return;

                                // resolveActivity returns null when no installed activity handles
                                // the story action. In that case the code falls back to
                                // Instagram's launcher intent, and shows a failure toast if even
                                // that is missing.
                                if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
                                    activity.startActivityForResult(intent, 0);
                                } else {
                                    LogUtil.e("----------ins story not ready");
                                    PackageManager packageManager = getActivity().getPackageManager();
                                    lastIntent = packageManager.getLaunchIntentForPackage("com.instagram.android");
                                    if (lastIntent != null) {
                                        getActivity().startActivityForResult(lastIntent, 1091);
                                    } else {
                                        ToastUtil.showFailToast(getActivity(), getResources().getString(R.string.s_share_failed));
                                    }
                                }
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String path) throws Exception {
                                        File file = new File(path);
                                        if (file.exists()) {
                                            currentVideoPath = path;
                                        }
                                    }
                                });
                    } else {
                        // The cached branch sends the stored file straight to the story action,
                        // without the resolve check or the fallback used on the first tap.
                        if (new File(currentVideoPath).exists()) {
                            DipperStatisticsHelper.enterShareHomeUnity("home_share", "action_ins_story");

                            Uri uri;

                            if (Build.VERSION.SDK_INT <= 23) {
                                uri = Uri.fromFile(new File(currentVideoPath));
                            } else {
                                uri = FileProvider.getUriForFile(BooMojiApplication.mContext, ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(currentVideoPath));
                            }


                            Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
                            intent.setDataAndType(uri, "video/*");
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.putExtra("content_url", uri);
                            getActivity().startActivityForResult(intent, 1091);
                        }
                    }
                } else {
                    ToastUtil.showFailToast(getActivity(), getResources().getString(R.string.s_instagram_uninstalled));
                }

            }
        });


        // Everything here runs on the main thread: copy, watermark and launch, with no
        // Instagram-style install check. The target package comes from DevUtil.getMsmPack. The
        // dialog closes whether or not an activity was available.
        RxView.clicks(stickerSms).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {

                DipperStatisticsHelper.enterShareHomeUnity("home_share", "action_sms");

                final File source = new File(photoPath);
                final String des = Environment.getExternalStorageDirectory() + "/" +
                        BooMojiApplication.getInstance().getResources().getString(R.string.s_boomoji) + "/" + "homeUnity" + TimeUtil.getCurrentTime() + ".png";
                DevUtil.copyfile(source, new File(des), false);

                waterMaskFile(getActivity(), des);


                Uri uri;
                if (Build.VERSION.SDK_INT <= 23) {
                    uri = Uri.fromFile(new File(des));
                } else {
                    uri = FileProvider.getUriForFile(BooMojiApplication.mContext, ProviderUtil.getFileProviderName(BooMojiApplication.getAppContext()), new File(des));
                }

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage(DevUtil.getMsmPack());
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                if (getActivity() != null) {
                    getActivity().startActivityForResult(intent, 1091);
                }
                dismiss();

            }
        });


        // Reads mPhotoBoothModel when tapped, so it saves whatever path the statics hold at that
        // moment.
        RxView.clicks(saveButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object o) {
                                   DipperStatisticsHelper.enterShareHomeUnity("home_share", "action_save");
                                   HomeUnityShareDialogFragment.this.save(mPhotoBoothModel);
                               }
                           }

                );

        // A plain listener with no throttle. Closing twice is harmless enough that no throttle is
        // applied.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Takes the path from this fragment's arguments instead of the captured photoPath. share
        // runs synchronously, then the dialog closes.
        RxView.clicks(sticker_more).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {

                HomeUnityShareDialogFragment.this.share(getArguments().getString("path"));
                DipperStatisticsHelper.enterShareHomeUnity("home_share", "action_more");
                dismiss();

            }
        });


    }

    /**
     * Does nothing when the fragment is detached. Otherwise, on the io scheduler, it copies the
     * file to a name that starts with a timestamp, watermarks it and passes it to
     * DevUtil.scanFile, and then emits the destination path to the main thread.
     */
    public void save(String path) {
        if (getActivity() != null) {
            Observable.fromCallable(() -> {
                final File source = new File(path);
                final String des = Environment.getExternalStorageDirectory() + "/" +
                        BooMojiApplication.getAppContext().getResources().getString(R.string.s_boomoji)
                        + "/" + TimeUtil.getCurrentTime() + "_ " + "homeUnity" + ".png";
                DevUtil.copyfile(source, new File(des), false);

                waterMaskFile(getActivity(), des);

                DevUtil.scanFile(BooMojiApplication.getAppContext(), des);

                return des;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) {
                            ToastUtil.showSuccessToast(getActivity(), getActivity().getResources().getString(R.string.s_common_saved));

                            // The preference flag makes the rate dialog appear only after the
                            // first successful save across runs. Every later save only shows the
                            // toast and closes.
                            if (!PreferenceManager.getInstance().getFirstShareRate()) {
                                BemojiRateDialog.newInstance("home_share").show(getFragmentManager(), "OK");
                                PreferenceManager.getInstance().setFirstShareRate(true);
                            }
                            dismiss();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // A failed copy or watermark is only logged. The dialog stays open and
                            // no toast appears.
                            LogUtil.d("save error");
                        }
                    });
        }
    }

    /**
     * Runs on the calling thread, which is the main thread when reached from the share-more
     * button. It copies to a timestamped file, watermarks it, then hands the path to
     * BooMojiUtils.shareFile with the type image/gif and Constant.APP.
     */
    public void share(String path) {
        if (getActivity() != null) {
            final File source = new File(path);
            final String des = Environment.getExternalStorageDirectory() + "/" +
                    BooMojiApplication.getAppContext().getResources().getString(R.string.s_boomoji)
                    + "/" + TimeUtil.getCurrentTime() + "_" + "homeUnity" + ".png";
            DevUtil.copyfile(source, new File(des), false);


            waterMaskFile(getActivity(), des);
            BooMojiUtils.shareFile(getActivity(), "image/gif", des, Constant.APP);
        }

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        LogUtil.e("shareDialog oncancel");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        LogUtil.e("shareDialog ondismiss");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Null and empty names return false without asking the system. For any other name,
     * getApplicationInfo throws NameNotFoundException when the package is absent, and that is also
     * mapped to false.
     */
    private boolean isPkgInstalled(Context context, String pkgName) {
        if (null == pkgName || "".equals(pkgName)) {
            return false;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkgName, 0);
            if (null == info) {
                return false;
            } else {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Skips all work when the WATERMASKSTATUS local value equals 1, ignoring case. Otherwise it
     * decodes the mask resource and the image, places the mask at the right top with offsets of 0,
     * and overwrites the same file. The context must be non-null because its resources are read.
     */
    private void waterMaskFile(Context context, String imagePath) {
        if (!"1".equalsIgnoreCase(BooMojiApplication.getLocalData().getString(LocalData.WATERMASKSTATUS))) {
            Bitmap mask = BitmapFactory.decodeResource(context.getResources(), R.drawable.profile_mask);
            ImageVideoWatermaskManager manager = new ImageVideoWatermaskManager();
            Bitmap realBitmap = BitmapFactory.decodeFile(imagePath);
            Bitmap result = ImageWatermarkUtils.createWaterMaskRightTop(context, realBitmap, mask, 0, 0);
            manager.saveBitmap(imagePath, result);
            // All three bitmaps are recycled only after saveBitmap has written the result, since
            // the result must still be readable while it is saved.
            realBitmap.recycle();
            mask.recycle();
            result.recycle();
        }
    }
}
