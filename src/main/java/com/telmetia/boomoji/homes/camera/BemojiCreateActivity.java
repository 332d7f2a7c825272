/*
 * Front-camera capture screen. DefaultCameraView shows the preview and reports the saved picture
 * through takepic, which passes its path to the crop screen with the gender and origin read from
 * the intent. The album button sends the same gender and origin to the album screen instead. The
 * camera view follows the activity lifecycle through onResume, onPause and release.
 */
package com.telmetia.boomoji.homes.camera;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.homes.camera.album.AlbumModel;
import com.telmetia.boomoji.homes.camera.widget.DefaultCameraView;
import com.telmetia.boomoji.management.net.CacheActivity;
import com.telmetia.boomoji.util.generalutils.DevUtil;

import java.io.File;

/**
 * Makes a new avatar from a selfie: the front camera's picture, or one from the album, goes to the
 * crop screen, which finds the face and has the avatar made. Opened with face_sex (0 male, 1
 * female) and from_type ("home" or "edit"); the crop screen closes this one when the avatar is
 * made.
 */
public class BemojiCreateActivity extends BaseActivityLogin implements DefaultCameraView.IBooDefaultCameraChangedListener {

    private DefaultCameraView cameraView;
    private int faceSex;
    private String fromType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStatusBar(Color.argb(50, 0, 0, 0));
        setContentView(R.layout.activity_bemoji_create);
        // Missing extras fall back to 0 (male) for the gender and to null for the origin.
        faceSex = getIntent().getIntExtra("face_sex", 0);
        fromType = getIntent().getStringExtra("from_type");
        cameraView = findViewById(R.id.camera_view);
        cameraView.addChangeListener(this);
        findViewById(R.id.take_photo).setOnClickListener(v -> {
            if (DevUtil.isFastClick()) {
                cameraView.takePic();
            }
        });
        findViewById(R.id.tv_album).setOnClickListener(v -> PageJumpUtil.jumpAlbumActivity(this, "album", faceSex, fromType));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        CacheActivity.addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.onResume();
    }

    @Override
    protected void onPause() {
        // The camera view is paused before super.onPause and released before super.onDestroy, so
        // the camera is let go while the activity is still valid.
        cameraView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        cameraView.release();
        super.onDestroy();
    }

    @Override
    public void takepic(String picPath) {
        // The picture is wrapped in an AlbumModel with a file uri, so the crop screen gets the
        // same type as for an album pick, with origin "camera".
        PageJumpUtil.jumpCropActivity(this, new AlbumModel(picPath, Uri.fromFile(new File(picPath))), "camera", faceSex, fromType);
    }

    /**
     * The other listener callbacks need no action here; only the finished picture matters to this
     * screen.
     */
    @Override
    public void StartRecord() {
    }

    @Override
    public void StopRecord() {
    }

    @Override
    public void onCameraChange(int cameraId) {
    }

    @Override
    public void takepicstart() {
    }

    @Override
    public void startPreview() {
    }

    @Override
    public void takepicend() {
    }

    @Override
    public void onStartRecordError(String errorMsg) {
    }

    @Override
    public void onStopRecordError(String errorMsg) {
    }
}
