// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1 line; not served), which the
// app names without an import, in this package. isGranted asks the platform; requestEach asks the
// user through RxPermissionsActivity, an invisible activity, and emits one Permission per name,
// those granted already at once.
package com.telmetia.boomoji.friend.util.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {

    private static RxPermissions instance;
    private final Context context;
    private final Map<String, PublishSubject<Permission>> pending = new HashMap<>();

    private RxPermissions(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized RxPermissions getInstance(Context context) {
        if (instance == null) {
            instance = new RxPermissions(context);
        }
        return instance;
    }

    /**
     * setLogging ignores its argument in this stub, while RxPermissions uses it to turn its debug
     * logging on or off.
     */
    public void setLogging(boolean logging) {
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(String... permissions) {
        List<Observable<Permission>> answers = new ArrayList<>();
        ArrayList<String> asked = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                answers.add(Observable.just(new Permission(permission, true)));
            } else {
                PublishSubject<Permission> subject = PublishSubject.create();
                pending.put(permission, subject);
                answers.add(subject);
                asked.add(permission);
            }
        }
        if (!asked.isEmpty()) {
            context.startActivity(new Intent(context, RxPermissionsActivity.class)
                    .putStringArrayListExtra(RxPermissionsActivity.PERMISSIONS, asked)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return Observable.concat(Observable.from(answers));
    }

    void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            PublishSubject<Permission> subject = pending.remove(permissions[i]);
            if (subject != null) {
                subject.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
                subject.onCompleted();
            }
        }
    }
}
