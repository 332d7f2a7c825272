/*
 * Shows a first-run screen that asks for camera and external-storage permission one row at a time.
 * It marks each granted row with a check icon and shakes the icon of the row to request next. A
 * tap requests that row's permission. The system result arrives in onRequestPermissionsResult, and
 * a refusal opens a dialog that either closes the screen or goes to app settings. onActivityResult
 * rechecks both permissions for the same request codes. Once both permissions are held, the
 * activity copies bundled assets and raw videos into app storage, starts UnityInitactivity with
 * this screen's extras and finishes. Analytics events are logged at each step.
 */
package com.telmetia.boomoji.homes.premission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.activity.UnityInitactivity;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.unity.UnityBoomojiCopy;
import com.telmetia.boomoji.util.FileStorageHelper;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.permissionman.PermissonUtils;
import com.telmetia.boomoji.video.photobooth.service.PhototBoothDelegate;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class BemojiPremissionActivity extends BaseActivityLogin {
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.image_storage)
    ImageView imageStorage;
    @BindView(R.id.image_camera)
    ImageView imageCamera;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.rel_camera)
    RelativeLayout relCamera;
    @BindView(R.id.image_photo)
    ImageView imagePhoto;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.rel_photo)
    RelativeLayout relPhoto;
    /**
     * Used for the permission request and passed to startAppSettings; onActivityResult handles
     * either code the same way.
     */
    private static final int PERMISSON_CAMERA = 3000;
    private static final int PERMISSON_STORAGE = 3001;
    private Context mContext;
    /**
     * The storage row's permission set, holding one entry.
     */
    protected String[] needPermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
    };

    protected String[] cameraPermissions = {
            "android.permission.CAMERA",
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premission);
        ButterKnife.bind(this);
        mContext = this;
        DipperStatisticsHelper.clickP2AFirstApp("auth_page_show");
        // Icons show the state at launch. With both permissions already granted nothing shakes,
        // and this method does not move on to the next screen.
        if (EasyPermissions.hasPermissions(this, cameraPermissions)) {
            ivCamera.setImageResource(R.mipmap.bemoji_access_choose);
            ivCamera.clearAnimation();
        } else {
            ivCamera.setImageResource(R.mipmap.bemoji_access_unchoose);
        }
        if (EasyPermissions.hasPermissions(this, needPermissions)) {
            imageStorage.setImageResource(R.mipmap.bemoji_access_choose);
            imageStorage.clearAnimation();
        } else {
            imageStorage.setImageResource(R.mipmap.bemoji_access_unchoose);
        }
        // Picks the icon to shake. The first two branches together mean the camera is missing, so
        // the camera row is prompted first. Storage shakes only when the camera is granted and
        // storage is not. Nothing shakes when both are held.
        if (!EasyPermissions.hasPermissions(this, needPermissions) && !EasyPermissions.hasPermissions(this, cameraPermissions)) {
            startCameraAnimation();
        } else if (EasyPermissions.hasPermissions(this, needPermissions) && !EasyPermissions.hasPermissions(this, cameraPermissions)) {
            startCameraAnimation();
        } else if (!EasyPermissions.hasPermissions(this, needPermissions) && EasyPermissions.hasPermissions(this, cameraPermissions)) {
            startStorageAnimation();
        }
    }

    private void startCameraAnimation() {
        // Sets this preference flag each time a shake starts.
        PreferenceManager.getInstance().setBemojSuitFirst(true);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake_x);
        // The icon shakes until `clearAnimation` is called.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(-1);
        ivCamera.startAnimation(animation);
    }

    private void startStorageAnimation() {
        PreferenceManager.getInstance().setBemojSuitFirst(true);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake_x);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(-1);
        imageStorage.startAnimation(animation);
    }

    /**
     * A tap on a row whose permission is already held does nothing.
     */
    @OnClick({R.id.rel_camera, R.id.rel_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_camera:
                if (!EasyPermissions.hasPermissions(this,cameraPermissions)) {
                    getPermission(cameraPermissions, PERMISSON_CAMERA);
                    DipperStatisticsHelper.clickP2AFirstApp("auth_camera_tap");
                }
                break;

            case R.id.rel_photo:
                if (!EasyPermissions.hasPermissions(this, needPermissions)) {
                    DipperStatisticsHelper.clickP2AFirstApp("auth_files_tap");
                    getPermission(needPermissions, PERMISSON_STORAGE);
                }
                break;
        }
    }

    /**
     * Requests only the entries DevUtil reports as denied; nothing is requested when that list is
     * null or empty. The parameter shadows the field of the same name, so the array passed in is
     * the one checked.
     */
    private void getPermission(String[] needPermissions, int requestCode) {
        List<String> list = DevUtil.findDeniedPermissions(needPermissions, mContext, this);
        if (list != null && list.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    list.toArray(new String[list.size()]), requestCode);
        }
    }

    /**
     * Left empty, so the back button does not leave this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * A refusal opens the settings dialog. A grant updates the icons and moves on when both
     * permissions are held.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSON_CAMERA) {
            if ((!PermissonUtils.verifyPermissions(grantResults))) {
                DipperStatisticsHelper.clickP2AFirstApp("camera_page_settings_show");
                DevUtil devUtil = new DevUtil();
                devUtil.showMissingPermissionDialog(mContext, mContext.getResources().getString(R.string.s_use_camera), getResources().getString(R.string.s_allow_camera_access));
                devUtil.addChangeListener(new DevUtil.MissingPermissionDialogListener() {
                    @Override
                    public void cancel() {
                        DipperStatisticsHelper.clickP2AFirstApp("camera_files_setting_cancel");
                        // Cancel closes this screen without starting the next one.
                        finish();
                    }

                    @Override
                    public void setting() {
                        DipperStatisticsHelper.clickP2AFirstApp("camera_page_settings_open");
                        PermissonUtils.startAppSettings(requestCode, BemojiPremissionActivity.this);
                    }
                });
            } else {
                // The camera row is updated before the chooser runs. Since the camera is now held,
                // the chooser can only start the storage shake, and only when storage is still
                // missing.
                ivCamera.setImageResource(R.mipmap.bemoji_access_choose);
                ivCamera.clearAnimation();
                if (!EasyPermissions.hasPermissions(this, needPermissions) && !EasyPermissions.hasPermissions(this, cameraPermissions)) {
                    startCameraAnimation();
                } else if (EasyPermissions.hasPermissions(this, needPermissions) && !EasyPermissions.hasPermissions(this, cameraPermissions)) {
                    startCameraAnimation();
                } else if (!EasyPermissions.hasPermissions(this, needPermissions) && EasyPermissions.hasPermissions(this, cameraPermissions)) {
                    startStorageAnimation();
                }
                DipperStatisticsHelper.clickP2AFirstApp("auth_camera_got");
                // Copying and moving on happen only with both permissions. copyAssets and
                // copyRawFile are both called before startActivity.
                if (EasyPermissions.hasPermissions(this, needPermissions) && EasyPermissions.hasPermissions(this, cameraPermissions)) {
                    copyAssets();
                    copyRawFile();
                    // putExtras forwards this screen's intent extras to the next activity.
                    startActivity(new Intent(this, UnityInitactivity.class).putExtras(getIntent()));
                    // Zero resources turn off the enter and exit transition animations.
                    this.overridePendingTransition(0, 0);
                    finish();
                }
            }
        } else if (requestCode == PERMISSON_STORAGE) {
            if ((!PermissonUtils.verifyPermissions(grantResults))) {
                DipperStatisticsHelper.clickP2AFirstApp("auth_files_setting_show");
                DevUtil devUtil = new DevUtil();
                devUtil.showMissingPermissionDialog(mContext, mContext.getResources().getString(R.string.s_use_storage), getResources().getString(R.string.s_notify_storage));
                devUtil.addChangeListener(new DevUtil.MissingPermissionDialogListener() {
                    @Override
                    public void cancel() {
                        DipperStatisticsHelper.clickP2AFirstApp("auth_files_setting_cancel");
                        finish();
                    }

                    @Override
                    public void setting() {
                        DipperStatisticsHelper.clickP2AFirstApp("auth_files_setting_open");
                        PermissonUtils.startAppSettings(requestCode, BemojiPremissionActivity.this);

                    }
                });
            } else {
                DipperStatisticsHelper.clickP2AFirstApp("auth_files_got");
                // Storage was just granted, so the only branch that can fire here is the camera
                // shake, when the camera is still missing. The storage icon is checked and its
                // shake is stopped afterwards.
                if (!EasyPermissions.hasPermissions(this, needPermissions) && !EasyPermissions.hasPermissions(this, cameraPermissions)) {
                    startCameraAnimation();
                } else if (EasyPermissions.hasPermissions(this, needPermissions) && !EasyPermissions.hasPermissions(this, cameraPermissions)) {
                    startCameraAnimation();
                } else if (!EasyPermissions.hasPermissions(this, needPermissions) && EasyPermissions.hasPermissions(this, cameraPermissions)) {
                    startStorageAnimation();
                }
                imageStorage.setImageResource(R.mipmap.bemoji_access_choose);
                imageStorage.clearAnimation();
                if (EasyPermissions.hasPermissions(this, needPermissions) && EasyPermissions.hasPermissions(this, cameraPermissions)) {
                    copyAssets();
                    copyRawFile();
                    startActivity(new Intent(this, UnityInitactivity.class).putExtras(getIntent()));
                    this.overridePendingTransition(0, 0);
                    finish();
                }
            }
        }
    }

    /**
     * Copies the nine bundled subscription feature videos from raw resources into the raw video
     * folder, each under its own .mp4 file name.
     */
    private void copyRawFile() {
        FileStorageHelper.copyFilesFromRaw(this, R.raw.subscription_feature01, "subscription_feature01.mp4", BoomojiFileManager.newInstance(this).getRawVideoPath());
        FileStorageHelper.copyFilesFromRaw(this, R.raw.subscription_feature02, "subscription_feature02.mp4", BoomojiFileManager.newInstance(this).getRawVideoPath());
        FileStorageHelper.copyFilesFromRaw(this, R.raw.subscription_feature03, "subscription_feature03.mp4", BoomojiFileManager.newInstance(this).getRawVideoPath());
        FileStorageHelper.copyFilesFromRaw(this, R.raw.subscription_feature04, "subscription_feature04.mp4", BoomojiFileManager.newInstance(this).getRawVideoPath());
        FileStorageHelper.copyFilesFromRaw(this, R.raw.subscription_feature05, "subscription_feature05.mp4", BoomojiFileManager.newInstance(this).getRawVideoPath());
        FileStorageHelper.copyFilesFromRaw(this, R.raw.subscription_feature06, "subscription_feature06.mp4", BoomojiFileManager.newInstance(this).getRawVideoPath());
        FileStorageHelper.copyFilesFromRaw(this, R.raw.subscription_feature07, "subscription_feature07.mp4", BoomojiFileManager.newInstance(this).getRawVideoPath());
        FileStorageHelper.copyFilesFromRaw(this, R.raw.subscription_feature08, "subscription_feature08.mp4", BoomojiFileManager.newInstance(this).getRawVideoPath());
        FileStorageHelper.copyFilesFromRaw(this, R.raw.subscription_feature09, "subscription_feature09.mp4", BoomojiFileManager.newInstance(this).getRawVideoPath());
    }


    /**
     * Starts a PhototBoothDelegate data fetch, then does a one-time cleanup. While the getIs230
     * value is empty, the b_a020 and g_a000 folders under the bundle path are deleted, and the
     * flag is then set to "1" so the cleanup does not repeat. Finally the "boomoji" asset folder
     * is copied into the bundle path.
     */
    private void copyAssets() {
        PhototBoothDelegate.instance(BooMojiApplication.getAppContext()).fetchDatas(null);
        LogUtil.e("-------copy", "start");
        if (PreferenceManager.getInstance().getIs230().length() == 0) {
            String folder = BoomojiFileManager.newInstance(this).getboomojiBundlePath() + "b_a020";
            File folderFile = new File(folder);
            if (folderFile.exists()) {
                deleteFile(folderFile);
            }
            String g_folder = BoomojiFileManager.newInstance(this).getboomojiBundlePath() + "g_a000";
            File g_folderFile = new File(g_folder);
            if (g_folderFile.exists()) {
                deleteFile(g_folderFile);
            }
            PreferenceManager.getInstance().setIS230("1");
        }
        BoomojiFileManager.newInstance(mContext).boomojifile();
        new UnityBoomojiCopy().CopyAssets(this, "boomoji", BoomojiFileManager.newInstance(this).getboomojiBundlePath());
        LogUtil.e("-------copy", "complete");
    }

    /**
     * Deletes depth first, because File.delete removes a directory only once it is empty.
     */
    private void deleteFile(File assetsFolder) {
        if (assetsFolder.isDirectory()) {
            File[] files = assetsFolder.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
            assetsFolder.delete();
        } else {
            if (assetsFolder.exists()) {
                assetsFolder.delete();
            }
        }
    }

    /**
     * For either permission code the result code is ignored and both permissions are rechecked.
     * Both held leads to copying and moving on. Storage alone marks storage and shakes the camera
     * row. Camera alone marks the camera and shakes the storage row. With neither held, nothing
     * changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PERMISSON_CAMERA:
            case PERMISSON_STORAGE:
                if (EasyPermissions.hasPermissions(this, needPermissions) && EasyPermissions.hasPermissions(this, cameraPermissions)) {
                    copyAssets();
                    copyRawFile();
                    startActivity(new Intent(this, UnityInitactivity.class).putExtras(getIntent()));
                    this.overridePendingTransition(0, 0);
                    finish();
                } else if (EasyPermissions.hasPermissions(this, needPermissions)) {
                    // Storage is held inside this branch, so only the second condition can be true
                    // and it starts the camera shake.
                    if (!EasyPermissions.hasPermissions(this, needPermissions) && !EasyPermissions.hasPermissions(this, cameraPermissions)) {
                        startCameraAnimation();
                    } else if (EasyPermissions.hasPermissions(this, needPermissions) && !EasyPermissions.hasPermissions(this, cameraPermissions)) {
                        startCameraAnimation();
                    } else if (!EasyPermissions.hasPermissions(this, needPermissions) && EasyPermissions.hasPermissions(this, cameraPermissions)) {
                        startStorageAnimation();
                    }
                    DipperStatisticsHelper.clickP2AFirstApp("auth_files_got");
                    imageStorage.setImageResource(R.mipmap.bemoji_access_choose);
                    imageStorage.clearAnimation();

                } else if (EasyPermissions.hasPermissions(this, cameraPermissions)) {
                    DipperStatisticsHelper.clickP2AFirstApp("auth_camera_got");
                    ivCamera.setImageResource(R.mipmap.bemoji_access_choose);
                    ivCamera.clearAnimation();
                    // The camera is held inside this branch, so only the third condition can be
                    // true and it starts the storage shake.
                    if (!EasyPermissions.hasPermissions(this, needPermissions) && !EasyPermissions.hasPermissions(this, cameraPermissions)) {
                        startCameraAnimation();
                    } else if (EasyPermissions.hasPermissions(this, needPermissions) && !EasyPermissions.hasPermissions(this, cameraPermissions)) {
                        startCameraAnimation();
                    } else if (!EasyPermissions.hasPermissions(this, needPermissions) && EasyPermissions.hasPermissions(this, cameraPermissions)) {
                        startStorageAnimation();
                    }
                }
                break;
            default:
                // Any other request code is passed on to the base activity.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
