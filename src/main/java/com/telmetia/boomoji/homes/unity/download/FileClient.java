/*
 * Downloads a file over HTTP into a gender's download folder as a deferred RxJava 1 Observable.
 * getInstance keeps one client that holds a FileManager built from the application context.
 * downloadFile does nothing until it is subscribed; it then blocks the subscribing thread while it
 * copies the body to disk, reports progress to the listener on that same thread and finally emits
 * the file's path.
 */
package com.telmetia.boomoji.homes.unity.download;

import android.content.Context;

import com.telmetia.boomoji.homes.unity.download.domain.FileType;
import com.telmetia.boomoji.homes.unity.download.file.FileManager;
import com.telmetia.boomoji.homes.unity.download.listener.ProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;

/**
 * Downloads the home action packs into the download folder of their gender (FileManager).
 */
public class FileClient {

    private static FileClient mFileClient;
    private final FileManager fileManager;

    private FileClient(Context context) {
        fileManager = FileManager.newInstance(context);
    }

    /**
     * Only the application context is stored, so the singleton never holds the caller's activity.
     */
    public static synchronized FileClient getInstance(Context context) {
        if (mFileClient == null) {
            mFileClient = new FileClient(context.getApplicationContext());
        }
        return mFileClient;
    }

    /**
     * When subscribed, fetches url into the male (gender 1) or female download folder under the
     * url's last path segment, reports whole percents to listener under fileKey, and emits the
     * saved file's path. A failed request or a non-2xx answer ends in an error and leaves no file.
     */
    public Observable<String> downloadFile(String url, int gender, String fileKey, FileType type, int timeoutMillis, ProgressListener listener) {
        return Observable.fromCallable(() -> {
            // The folder path is joined to the name directly, so it must end with a separator; any
            // gender other than 1 goes to the female folder.
            String folder = gender == 1 ? fileManager.getMaleDownloadPath() : fileManager.getFemaleDownloadPath();
            // The name is everything after the last slash, including any query string, e.g.
            // .../actions/wave_m.zip gives wave_m.zip.
            File file = new File(folder + url.substring(url.lastIndexOf("/") + 1));
            // A new client is built for each call so that it carries the caller's timeout for both
            // connecting and reading.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .build();
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("download failed: " + response.code() + " " + url);
                }
                // contentLength is -1 when the server sends no length; the guard below then skips
                // every progress call.
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (listener != null && total > 0) {
                            // The percent is a whole number rounded down: 8192 of 20000 bytes
                            // gives 40, and consecutive chunks may report the same value.
                            listener.progress(fileKey, (int) (done * 100 / total));
                        }
                    }
                } catch (IOException e) {
                    // This covers errors while opening or copying after the response was accepted;
                    // the partial file is removed before the error is rethrown.
                    file.delete();
                    throw e;
                }
            }
            return file.getPath();
        });
    }
}
