/*
 * Downloads a remote file over HTTP into a directory, naming it after the last path segment of the
 * URL. The three-argument download stores the advertised content length in local data under the
 * URL key. It reports percent progress to an optional listener and checks the finished file's
 * length before returning its path. On a later call, that stored length decides whether an
 * existing file counts as complete. The two-argument download only writes the body to disk. Both
 * build a new OkHttp client per call, return the absolute path on success or null otherwise, and
 * delete the file on any exception.
 */
package com.telmetia.boomoji.sticker.tools;

import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class BoomojiDownloadUtil {
    /**
     * Set by setOnProgressListener and read only by the three-argument download; null means no
     * progress is reported.
     */
    private OnProgressListener onProgressListener;
    private static int retryCount;

    public interface OnProgressListener {
        void onProgress(long progress);
    }

    /**
     * Runs the request synchronously with execute(), so it blocks the calling thread until the
     * body is read, an exception occurs or a timeout fires.
     */
    public String download(String url, String savePath, long fileSize) {
        long startTime = System.currentTimeMillis();
        File saveFile = null;
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        try {
            OkHttpClient okHttpClient = create();
            // A URL ending in /stickers/a.zip gives fileName a.zip; a URL with no slash keeps the
            // whole string, since lastIndexOf returns -1 and substring starts at 0.
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            saveFile = new File(savePath, fileName);
            if (saveFile.exists()) {
                Long remoteCacheFileSize = BooMojiApplication.getLocalData().getLong(url);
                // An existing file is accepted only if it is non-empty and at least as long as the
                // length stored for this URL by an earlier download; otherwise it is deleted and
                // null is returned, so a second call is needed to fetch it again.
                if (saveFile.length() != 0 && saveFile.length() >= remoteCacheFileSize) return saveFile.getAbsolutePath();
                else {
                    saveFile.delete();
                    return null;
                }
            }

            File saveDir = saveFile.getParentFile();
            // The result of mkdirs is ignored; if the directory still does not exist,
            // createNewFile throws an IOException into the catch block.
            saveDir.mkdirs();
            saveFile.createNewFile();
            Request request = new Request.Builder().url(url).get().build();
            Response okResponse = okHttpClient.newCall(request).execute();

            long total = 0;
            // a non-200 response leaves inputStream null, so the read below fails into the catch block
            if (okResponse.code() == 200) {
                ResponseBody body = okResponse.body();
                // contentLength is -1 when the server sends no length; that -1 is stored as well,
                // and the final check then accepts a file of any length.
                total = body.contentLength();
                inputStream = body.byteStream();
                BooMojiApplication.getLocalData().setLong(url, total); //用于确定下载的文件是否完全
            }

            fileOutputStream = new FileOutputStream(saveFile);
            byte[] buff = new byte[512];
            long sum = 0;
            int len = 0;
            while ((len = inputStream.read(buff)) != -1) {
                sum += len;
                // Percentage of bytes read so far; for example, sum 2560 of total 10240 gives 25,
                // reported after each read of up to 512 bytes.
                long progress = sum * 100 / total;
                if (onProgressListener != null && total > 0)
                    onProgressListener.onProgress(progress);
                fileOutputStream.write(buff, 0, len);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            inputStream.close();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            LogUtil.d("==days== url=" + url + " 下载时长为 " + duration);
            LogUtil.d("==days== url=" + url + ", 下载成功");

            // When a length was advertised, the file is kept only if its length equals it exactly.
            // A shorter or longer file is deleted.
            if (saveFile.exists() && (total < 0 || saveFile.length() == total)) {
                return saveFile.getAbsolutePath();
            } else {
                saveFile.delete();
                return null;//下载失败
            }
        } catch (Exception e) {
            // The name is recomputed because saveFile is still null if the exception came before
            // it was assigned; deleting the file stops the next call from treating a partial
            // download as cached.
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            saveFile = new File(savePath, fileName);
            if (saveFile.exists()) {
                saveFile.delete();
            }


            LogUtil.d("==days== url=" + url + ", 下载失败" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs on success, early return and failure alike, closing whichever streams were
            // opened; a failure to close is only printed.
            try {
                if (fileOutputStream != null)
                    fileOutputStream.close();
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * An existing file is never returned here: the call yields null and leaves the file in place.
     * No length is stored or compared, so any body that ends without an exception is returned as a
     * success.
     */
    public String download(String url, String savePath) {
        long startTime = System.currentTimeMillis();
        File saveFile = null;
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        try {
            OkHttpClient okHttpClient = create();
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            saveFile = new File(savePath, fileName);
            if (saveFile.exists()) {
                return null;
            }
            File saveDir = saveFile.getParentFile();
            saveDir.mkdirs();
            saveFile.createNewFile();
            Request request = new Request.Builder().url(url).get().build();
            Response okResponse = okHttpClient.newCall(request).execute();
            // a non-200 response leaves inputStream null, so the read below fails into the catch block
            if (okResponse.code() == 200) {
                ResponseBody body = okResponse.body();
                inputStream = body.byteStream();
            }
            fileOutputStream = new FileOutputStream(saveFile);
            byte[] buff = new byte[512];
            int len = 0;
            while ((len = inputStream.read(buff)) != -1) {
                fileOutputStream.write(buff, 0, len);
            }
            fileOutputStream.flush();

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            LogUtil.d("==days== url=" + url + " 下载时长为 " + duration);
            LogUtil.d("==days== url=" + url + ", 下载成功");

            return saveFile.getAbsolutePath();
        } catch (Exception e) {
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            saveFile = new File(savePath, fileName);
            if (saveFile.exists()) {
                saveFile.delete();
            }
            LogUtil.d("==days== url=" + url + ", 下载失败");
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null)
                    fileOutputStream.close();
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Each download gets its own client with 30-second read and connect timeouts and a 45-second
     * write timeout; a read stall beyond 30 seconds throws into the caller's catch block.
     */
    private OkHttpClient create() {
        return new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(45, TimeUnit.SECONDS).build();
    }

    /**
     * Progress is reported only by the three-argument download, so this listener has no effect on
     * the two-argument form.
     */
    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

}
