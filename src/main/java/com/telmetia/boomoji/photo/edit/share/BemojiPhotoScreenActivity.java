/*
 * Shows one photo on a screen that closes on any tap or on back. The launching Intent carries the
 * image file path and an optional JSON description of the photo. initView starts decoding the file
 * on an IO thread and delivers the bitmap to the image view on the main thread. While the decode
 * runs, it resizes the image view from the saved frame preference or the description's aspect
 * ratio, but only when that JSON is present. Both click targets and the back button finish without
 * a transition animation.
 */
package com.telmetia.boomoji.photo.edit.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.discover.share.BoomojiSharePhotoActivity;
import com.telmetia.boomoji.management.utils.JSONUtils;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class BemojiPhotoScreenActivity extends BaseActivityLogin {

    /**
     * Parsed from the "photoDbDetailInfo" extra; stays null when that extra is missing or empty,
     * and then no resizing happens.
     */
    private PhotoDbDetailInfo photoDbDetailInfo;

    @BindView(R.id.iv_photo) ImageView ivPhoto;
    @BindView(R.id.rel_boomoji_share) RelativeLayout relBoomojiShare;
    /**
     * File path of the photo to show; read on the IO thread inside LoadPic, so it must be set
     * before LoadPic runs.
     */
    private String meidoPath;
    /**
     * Assigned on the background thread during the decode; the same bitmap is what onNext receives
     * on the main thread.
     */
    private Bitmap bitmap;
    private String mediaType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.NoTranslucent);
        setContentView(R.layout.activity_photo_screen_share);
        ButterKnife.bind(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.setSwipeBackEnable(false);
        // Tints the status bar black at alpha 50 out of 255, so the content behind stays partly
        // visible.
        this.showStatusBar(Color.argb(50, 0, 0, 0));
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Assigned before LoadPic because the subscribe body reads this field when the IO thread
        // runs it.
        meidoPath = intent.getStringExtra(BoomojiSharePhotoActivity.MEDIA_PATH);
        LoadPic();
        String detailJson = intent.getStringExtra("photoDbDetailInfo");
        // A null or empty string skips parsing and sizing, so the image view keeps the size from
        // its layout.
        if (detailJson != null && !detailJson.equals("")) {
            photoDbDetailInfo = JSONUtils.fromJson(detailJson, new TypeToken<PhotoDbDetailInfo>() {
            });
            LogUtil.d("photoTitleModel==BemojiSelectPhotoActivity=" + photoDbDetailInfo.getRes_name());
            initPhotoView(photoDbDetailInfo);
        }
    }

    private void LoadPic() {
        // Decoding runs on Schedulers.io() so a large file does not block the UI; observeOn moves
        // the result back to the main thread, where ivPhoto may be touched.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                LogUtil.d("photoTitleModel==BemojiSelectPhotoActivity=" + meidoPath);
                // decodeFile returns null for a missing or undecodable file, and RxJava 2 rejects
                // null items, so that case ends in onError rather than onNext.
                bitmap = BitmapFactory.decodeFile(meidoPath);
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                ivPhoto.setImageBitmap(bitmap);
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged; the image view keeps whatever it showed before.
                LogUtil.e("onError", "onError");
            }

            @Override
            public void onComplete() {
                LogUtil.e("onComplete", "onComplete");
            }
        });
    }

    /**
     * Sets the image view's size from the screen width stored in local data. A non-empty
     * photo-frame preference forces a square. Otherwise the height is the width divided by the
     * ratio: for a width of 1080, 0.75 gives 1440, 1.33333 gives 810, 0.5625 gives 1920 and
     * 1.77777 gives 607. Ratios are matched by exact double equality, so any other value leaves
     * the layout untouched.
     */
    private void initPhotoView(PhotoDbDetailInfo photoDbDetailInfo) {
        // With a frame chosen, the ratio is ignored and the view becomes width by width, centered
        // vertically.
        if (!PreferenceManager.getInstance().getPhotoFrame().equalsIgnoreCase("")) {
            int width = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
            RelativeLayout.LayoutParams headerViewParams = new RelativeLayout.LayoutParams(width, width);
            headerViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
            ivPhoto.setLayoutParams(headerViewParams);
        } else {
            // A ratio of exactly 1 gives a square, the same as the framed case.
            if (photoDbDetailInfo.getRatio() == 1) {
                int width = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
                RelativeLayout.LayoutParams headerViewParams = new RelativeLayout.LayoutParams(width, width);
                headerViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
                ivPhoto.setLayoutParams(headerViewParams);
            } else if (photoDbDetailInfo.getRatio() == 1.33333) {

                int width = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
                int height = (int) (width / photoDbDetailInfo.getRatio());
                RelativeLayout.LayoutParams headerViewParams = new RelativeLayout.LayoutParams(width, height);
                headerViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
                ivPhoto.setLayoutParams(headerViewParams);
            } else if (photoDbDetailInfo.getRatio() == 0.75) {
                int width = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
                int height = (int) (width / photoDbDetailInfo.getRatio());
                RelativeLayout.LayoutParams headerViewParams = new RelativeLayout.LayoutParams(width, height);
                // The 0.75, 0.5625 and 1.77777 branches center horizontally as well; the 1 and
                // 1.33333 branches center only vertically.
                headerViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                headerViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
                ivPhoto.setLayoutParams(headerViewParams);

            } else if (photoDbDetailInfo.getRatio() == 0.5625) {
                int width = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
                int height = (int) (width / photoDbDetailInfo.getRatio());
                RelativeLayout.LayoutParams headerViewParams = new RelativeLayout.LayoutParams(width, height);
                headerViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                headerViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
                ivPhoto.setLayoutParams(headerViewParams);
            } else if (photoDbDetailInfo.getRatio() == 1.77777) {
                int width = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
                // Divides by the literal instead of getRatio(); inside this branch both are the
                // same value.
                RelativeLayout.LayoutParams headerViewParams = new RelativeLayout.LayoutParams(width, (int) (width / 1.77777));
                headerViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                headerViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
                ivPhoto.setLayoutParams(headerViewParams);
            }
        }
    }

    @Override
    public void onBackPressed() {
        this.finish();
        // Passing 0, 0 suppresses the default exit animation, so the screen vanishes at once.
        overridePendingTransition(0, 0);// 取消默认的进出动画
    }

    /**
     * The photo and the share area both just close the screen, each with no exit animation.
     */
    @OnClick({ R.id.iv_photo, R.id.rel_boomoji_share }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_photo:
                this.finish();
                overridePendingTransition(0, 0);// 取消默认的进出动画
                break;
            case R.id.rel_boomoji_share:
                this.finish();
                overridePendingTransition(0, 0);// 取消默认的进出动画
                break;
        }
    }
}
