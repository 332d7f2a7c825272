// Stand-in for OkGo 2.x's FileCallback (not served): saves a response body as
// destFileDir/destFileName, reporting progress, then the file, or the error, on the main thread.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallback {

    private static final long PROGRESS_INTERVAL_MS = 200;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(File file, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    /** progress runs from 0 to 1; networkSpeed is in bytes per second. */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    /** Writes the body to the destination file, off the main thread, and returns that file. */
    public File convertSuccess(Response response) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        long total = body.contentLength();
        long start = SystemClock.elapsedRealtime();
        long lastReport = 0;
        long done = 0;
        Handler main = new Handler(Looper.getMainLooper());
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                long now = SystemClock.elapsedRealtime();
                if (now - lastReport >= PROGRESS_INTERVAL_MS || done == total) {
                    lastReport = now;
                    final long current = done;
                    final long speed = current * 1000 / Math.max(1, now - start);
                    main.post(() -> downloadProgress(current, total, total > 0 ? (float) current / total : 0f, speed));
                }
            }
        }
        return file;
    }
}
