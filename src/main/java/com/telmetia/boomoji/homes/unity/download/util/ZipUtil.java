/*
 * Wraps ZipUtils extraction in a deferred RxJava 2 Observable that runs on the subscribing thread
 * and emits the expected output folder.
 */
package com.telmetia.boomoji.homes.unity.download.util;

import com.telmetia.boomoji.util.fileutils.ZipUtils;

import io.reactivex.Observable;

import java.io.File;

/**
 * Unzipping as an Observable.
 */
public class ZipUtil {

    /**
     * Extracts the zip into folder when subscribed and emits the folder named after the zip in
     * it, e.g. ".../zip/male/wave_m.zip" into ".../unzip/male/" gives ".../unzip/male/wave_m".
     * A missing or broken zip ends in an error.
     */
    public static Observable<String> unZipRx(String zipPath, String folder) {
        return Observable.fromCallable(() -> {
            File zip = new File(zipPath);
            ZipUtils.upZipFile(zip, folder);
            String name = zip.getName();
            int dot = name.lastIndexOf('.');
            // The path is derived from the zip's file name alone, not from its entries. The last
            // dot ends the name, so pack.v2.zip gives pack.v2, and a name whose only dot comes
            // first, such as .zip, is kept whole.
            return new File(folder, dot > 0 ? name.substring(0, dot) : name).getPath();
        });
    }
}
