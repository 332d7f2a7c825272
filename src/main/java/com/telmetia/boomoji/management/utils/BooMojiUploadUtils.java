/*
 * Collects a screen's RxJava 2 disposables so they can be cancelled together, and deletes the
 * video copies left in the share folder.
 */
package com.telmetia.boomoji.management.utils;

import android.content.Context;

import com.telmetia.boomoji.util.AppUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * Holds a screen's background work on recorded videos and cleans up the copies made for sharing.
 */
public class BooMojiUploadUtils {
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public BooMojiUploadUtils(Context context) {
    }

    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void dispose() {
        // clear disposes every held task but keeps the container usable, so addDisposable works
        // again after dispose().
        mDisposables.clear();
    }

    /**
     * Deletes the mp4 copies that the share screens leave in copy_share/.
     */
    public void deleteOldMp4() {
        File[] files = new File(AppUtil.getFileOrDir("copy_share/")).listFiles();
        // listFiles returns null when copy_share/ is missing or is not a folder, and then nothing
        // is deleted. Only files directly inside it that end in lower-case .mp4 are deleted, and a
        // failed delete is ignored.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().endsWith(".mp4")) {
                file.delete();
            }
        }
    }
}
