/*
 * Wraps RxPermissions to check and request Android runtime permissions. It reports through two
 * callbacks: OnRequestListener.onSuccess once every requested permission is granted, and one
 * shared OnPermissionResultListener for individual results. A request drops names that are already
 * granted and goes straight to onSuccess if none remain. Otherwise it subscribes to requestEach
 * and checks the full list again on completion. The overload that takes a dialog listener also
 * shows a settings dialog for denied storage or camera results.
 */
package com.telmetia.boomoji.friend.util.permission;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class PermissionManager {
    /**
     * The singleton can only be reached through getInstance, and getInstance sets this field
     * first, so it is non-null whenever a method runs.
     */
    private static RxPermissions rxPermissions;


    /**
     * The nested holder delays creating the singleton until getInstance first reads MANAGER, and
     * the JVM's class initialization makes that creation happen once.
     */
    private static final class Holder {

        public static final PermissionManager MANAGER = new PermissionManager();
    }

    /**
     * Each call fetches RxPermissions again for the application context and turns logging on, then
     * returns the same manager.
     */
    public static PermissionManager getInstance() {
        rxPermissions = RxPermissions.getInstance(BooMojiApplication.mContext);
        rxPermissions.setLogging(true);
        return Holder.MANAGER;
    }

    /**
     * Example: for CAMERA and RECORD_AUDIO with CAMERA already granted, only RECORD_AUDIO is
     * requested. The completion check then looks at both names and calls onSuccess only if
     * RECORD_AUDIO is granted too. The context argument is not read.
     */
    public void requestPermissions(Context context, final OnRequestListener listener, final String... permissions) {
        List<String> mRequestPermissionList = new ArrayList<>();//去请求的权限(按照原始顺序请求)
        for (int i = 0; i < permissions.length; i++) {
            if (!rxPermissions.isGranted(permissions[i])) {//请求没授予过的权限
                mRequestPermissionList.add(permissions[i]);
            }
        }

        //全部授权过的时候
        if (mRequestPermissionList.size() == 0) {
            if (null != listener) {
                listener.onSuccess();
            }
            return;
        }

        // Copies the filtered names into an array, keeping their original order, for the varargs
        // requestEach call.
        String[] PERMISSION = new String[mRequestPermissionList.size()];
        for (int x = 0; x < PERMISSION.length; x++) {//赋值
            PERMISSION[x] = mRequestPermissionList.get(x);
        }

        // requestEach emits one Permission per requested name. The three actions are onNext,
        // onError and onCompleted; an error only prints its stack trace, so onSuccess is not
        // called.
        rxPermissions
                .requestEach(PERMISSION)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        // Every result is forwarded, granted or not.
                        if (permission != null && null != mPermissionResultListener) {
                            mPermissionResultListener.onPermissionResult(permission);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        // Loops over the original argument list, not only the requested subset.
                        // onSuccess runs only when the loop reaches the last index with every
                        // earlier name granted.
                        for (int i = 0; i < permissions.length; i++) {
                            if (!rxPermissions.isGranted(permissions[i])) {
                                return;//有没授予的权限
                            } else if (i == permissions.length - 1 && null != listener) {//全部为授予的时候
                                listener.onSuccess();
                            }
                        }
                    }
                });
    }

    /**
     * Filters the names and handles completion as the first overload does. A denied
     * WRITE_EXTERNAL_STORAGE or CAMERA result opens PermissionDialogUtil and routes its cancel
     * click to dialog_listener. Other denials produce nothing, and only granted results reach the
     * shared result listener.
     */
    public void requestPermissions(Context context, final OnRequestListener listener,
                                   @NonNull final PermissionDialogUtil.DialogInterface dialog_listener, final String... permissions) {


        List<String> mRequestPermissionList = new ArrayList<>();//去请求的权限(按照原始顺序请求)
        for (int i = 0; i < permissions.length; i++) {
            if (!rxPermissions.isGranted(permissions[i])) {//请求没授予过的权限
                mRequestPermissionList.add(permissions[i]);
            }
        }

        //全部授权过的时候
        if (mRequestPermissionList.size() == 0) {
            if (null != listener) {
                listener.onSuccess();
            }
            return;
        }

        String[] PERMISSION = new String[mRequestPermissionList.size()];
        for (int x = 0; x < PERMISSION.length; x++) {//赋值
            PERMISSION[x] = mRequestPermissionList.get(x);
        }


        rxPermissions
                .requestEach(PERMISSION)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (!permission.granted) {
                            if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                // The settings button of this dialog opens the app's detail
                                // settings page, and the cancel button calls dialog_listener.
                                PermissionDialogUtil.show(context,
                                        context.getResources().getString(R.string.s_use_storage),
                                        context.getResources().getString(R.string.s_notify_storage),
                                        new PermissionDialogUtil.DialogInterface() {
                                            @Override
                                            public void clickCancel() {
                                                dialog_listener.clickCancel();
                                            }
                                        });
                            } else if (permission.name.equals(Manifest.permission.CAMERA)) {

                                PermissionDialogUtil.show(context,
                                        context.getResources().getString(R.string.s_use_camera),
                                        context.getResources().getString(R.string.s_allow_camera_access),
                                        new PermissionDialogUtil.DialogInterface() {
                                            @Override
                                            public void clickCancel() {
                                                dialog_listener.clickCancel();
                                            }
                                        });
                            } else if (permission.name.equals(Manifest.permission.RECORD_AUDIO)) {
                            }
                        } else {
                            if (null != mPermissionResultListener) {
                                mPermissionResultListener.onPermissionResult(permission);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        for (int i = 0; i < permissions.length; i++) {
                            if (!rxPermissions.isGranted(permissions[i])) {
                                return;//有没授予的权限
                            } else if (i == permissions.length - 1 && null != listener) {//全部为授予的时候
                                listener.onSuccess();
                            }
                        }
                    }
                });
    }

    public interface OnRequestListener {
        void onSuccess();
    }

    public interface OnPermissionResultListener {
        void onPermissionResult(Permission permission);
    }

    /**
     * One slot shared by every user of the singleton. Each setter call replaces the previous
     * listener, and null turns forwarding off.
     */
    private OnPermissionResultListener mPermissionResultListener;


    public void setPermissionResultListener(OnPermissionResultListener permissionResultListener) {
        mPermissionResultListener = permissionResultListener;
    }

    /**
     * Returns false at the first name that is not granted. An empty argument list returns true.
     */
    public boolean hasPermission(String... permissions) {
        for (int i = 0; i < permissions.length; i++) {
            if (!rxPermissions.isGranted(permissions[i])) {
                return false;
            }
        }
        return true;
    }


    /**
     * Returns the raw requestEach observable, without filtering, listener forwarding or dialogs;
     * nothing is requested until the caller subscribes.
     */
    public Observable<Permission> requesionPermission(String... permissions) {
        return rxPermissions.requestEach(permissions);
    }

}
