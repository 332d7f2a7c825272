/*
 * Downloads a lens package with DownLoaderTask, extracts the archive on a background thread, and
 * reports progress, success or failure to one listener. Download progress and errors pass straight
 * through. On success the archive named local plus .zip is looked up in FileManage's base folder
 * and extracted there. Success is judged by the archive having been deleted after extraction.
 */
package com.telmetia.boomoji.homes.arlens.controller;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.telmetia.boomoji.homes.arlens.server.DownLoaderTask;

import java.io.File;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;

public class DownloadGame {
    /**
     * Only one listener is kept, and addChangeListener replaces any earlier one. A null listener
     * silences every callback.
     */
    private IDownloadGameChangedListener mIDownloadGameChangedListener = null;
    private Context mContext = null;

    public DownloadGame(Context mContext) {
        this.mContext = mContext;
    }

    public void getZipPage(final int selitem, final View view, final String strUrlPath, final String local) {
        DownLoaderTask task = new DownLoaderTask(strUrlPath, selitem, mContext, view, local);
        task.addChangeListener(new DownLoaderTask.IDownLoaderTaskChangedListener() {

            @Override
            public void sucess(View view, int selitem, int type, String local) {
                FileManage manage = FileManage.getInstance(mContext);
                // local is the archive name without its extension, e.g. "abc" becomes abc.zip in
                // the lens folder.
                writeToSDFromInput(manage.getSourceBasePath(), local + ".zip", selitem, view);
            }

            @Override
            public void error(View view, int selitem, int type, String local) {
                if (mIDownloadGameChangedListener != null)
                    mIDownloadGameChangedListener.fail(view, selitem);
            }

            @Override
            public void process(View view, int selitem, int process, int type, String local) {
                if (mIDownloadGameChangedListener != null)
                    mIDownloadGameChangedListener.process(view, selitem, process, local);
            }
        });
        task.execute();
    }

    public void writeToSDFromInput(final String dir, final String filename, final int selitem, final View view) {
        new Thread() {
            @Override
            public void run() {
                // Stays empty, and ok stays false, if any step throws, so the finally block
                // reports failure.
                String path = "";
                boolean ok = false;
                try {
                    File file = new File(dir + filename);
                    // Creates an empty file only if none exists, so an archive that is already
                    // there is left as it is.
                    file.createNewFile();
                    // Strips the four-character ".zip" suffix: dir ".../lens/" and "abc.zip" give
                    // ".../lens/abc/", the path handed to the listener on success.
                    path = dir + filename.substring(0, filename.length() - 4) + "/";
                    unzip1(file.getPath(), dir);
                    // unzip1 deletes the archive only after every entry has been extracted
                    ok = !file.exists();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Callbacks run on this worker thread, so a listener touching the view has to
                    // post to the main thread.
                    if (mIDownloadGameChangedListener != null) {
                        if (ok)
                            mIDownloadGameChangedListener.scuess(view, selitem, path);
                        else
                            mIDownloadGameChangedListener.fail(view, selitem);
                    }
                }

            }
        }.start();
    }

    public void unzip1(String filePath, String destPath) {
        //创建zipfile对象
        try {
            // Any failure to open or extract is caught and logged, which leaves the archive in
            // place so the caller sees a failure.
            ZipFile zipfile = new ZipFile(filePath);
            if (zipfile.isEncrypted())
                zipfile.setPassword("ZIP_PASSWORD_PLACEHOLDER");
            List<FileHeader> fileHeaderList = zipfile.getFileHeaders();
            for (int i = 0; i < fileHeaderList.size(); i++) {
                FileHeader fileHeader = fileHeaderList.get(i);
                // Entries are extracted in header order into destPath, keeping their own relative
                // paths.
                zipfile.extractFile(fileHeader, destPath);
            }
            File zip = new File(filePath);
            zip.delete();
        } catch (Exception e) {
            Log.e("zipfile", "zipfileerror:" + filePath);
        }
    }

    public void addChangeListener(IDownloadGameChangedListener listener) {
        mIDownloadGameChangedListener = listener;
    }

    public interface IDownloadGameChangedListener {
        public void scuess(View view, int selitem, String pathname);

        public void process(View view, int selitem, int total, String pathname);

        public void fail(View view, int selitem);
    }

}
