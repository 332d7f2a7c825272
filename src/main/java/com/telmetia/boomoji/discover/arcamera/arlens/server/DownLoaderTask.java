/*
 * Downloads one URL into a local ".zip" file on an AsyncTask worker thread and reports progress,
 * success and failure to a single IDownLoaderTaskChangedListener. download() opens the connection
 * and reads the reported size. When it has to fetch, copy() streams the body into a
 * ProgressReportingOutputStream. Each write to that stream adds to mProgress and publishes the
 * total, which onProgressUpdate turns into a percentage on the UI thread for process(). The sucess
 * and error callbacks are made from the worker thread, while process() runs on the UI thread.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.server;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.telmetia.boomoji.homes.arlens.controller.FileManage;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

@TargetApi(Build.VERSION_CODES.FROYO)
public class DownLoaderTask extends AsyncTask<Void, Integer, Long> {
    private final String TAG = "DownLoaderTask";
    /**
     * mUrl and mFile are set in the constructors; if the URL is malformed the exception is only
     * printed and mUrl stays null.
     */
    private URL mUrl = null;
    private File mFile = null;
    private int mProgress = 0;
    private Context mContext = null;
    private ProgressDialog mDialog = null;
    private ProgressReportingOutputStream mOutputStream = null;
    private View mView = null;
    /**
     * selitem, childselitem and filename are not used by the download itself; they are passed back
     * unchanged in every listener callback so the receiver can tell which item an event belongs
     * to.
     */
    private int selitem = 0, childselitem = 0;
    /**
     * Holds the Content-Length from the connection, which is -1 when the server does not send one;
     * onProgressUpdate divides by it.
     */
    private int length = 0;
    private String filename;
    private IDownLoaderTaskChangedListener mIDownLoaderTaskChangedListener = null;

    /**
     * Builds a task that saves to "<data folder>/<filename>.zip" and reports childselitem back to
     * the listener.
     */
    public DownLoaderTask(String url, int selitem, Context context, View view, int childselitem, String filename) {
        if (context != null) {
            mDialog = new ProgressDialog(context);
            mContext = context;
        } else {
            mDialog = null;
        }

        mView = view;
        this.selitem = selitem;
        this.childselitem = childselitem;
        this.filename = filename;
        mContext = context;
        String path = FileManage.getInstance(context).getDataFolderPath(context) + "/";
        try {
            mUrl = new URL(url);
            mFile = new File(FileManage.getInstance(context).getDataFolderPath(context) + "/" + filename + ".zip");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same target path as the first constructor, but childselitem keeps its default of 0 in every
     * callback.
     */
    public DownLoaderTask(String url, int selitem, Context context, View view, String filename) {

        if (context != null) {
            mDialog = new ProgressDialog(context);
            mContext = context;
        } else {
            mDialog = null;
        }

        mView = view;
        this.selitem = selitem;
        this.filename = filename;
        mContext = context;
        try {
            mUrl = new URL(url);
            mFile = new File(FileManage.getInstance(context).getDataFolderPath(context) + "/" + filename + ".zip");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Here filename is used as a path of its own: the target is filename + ".zip", not placed
     * under the data folder, and the boolean is not read.
     */
    public DownLoaderTask(String url, int selitem, Context context, View view, String filename, boolean b) {

        if (context != null) {
            mDialog = new ProgressDialog(context);
            mContext = context;
        } else {
            mDialog = null;
        }

        mView = view;
        this.selitem = selitem;
        this.filename = filename;
        mContext = context;
        String path = FileManage.getInstance(context).getDataFolderPath(context) + "/";
        try {
            mUrl = new URL(url);
            mFile = new File(filename + ".zip");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Long doInBackground(Void... params) {
        // The result is the number of bytes copied, or 0 when the existing file was kept or the
        // connection failed before copying began.
        return 0l + download();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // Converts the running byte count to a whole percentage; length is turned into a float so
        // this is not integer division. Example: 4096 of 16384 bytes gives 0.25 * 100 = 25. Only
        // progress[0] is read, so the length passed as a second value by download() is ignored.
        int value = (int) ((progress[0]) / Float.valueOf(String.valueOf(length)) * 100);
        if (mIDownLoaderTaskChangedListener != null)
            mIDownLoaderTaskChangedListener.process(mView, selitem, value, childselitem, filename);
    }

    @Override
    protected void onPostExecute(Long aLong) {

    }

    private long download() {
        URLConnection connection = null;
        int bytesCopied = 0;

        try {

            connection = mUrl.openConnection();
            length = connection.getContentLength();
            // Skips the download when a file of the server-reported size already exists, and
            // reports it as a success.
            if (mFile.exists() && length == mFile.length()) {
                Log.d(TAG, "file " + mFile.getName() + " already exits!!");
                if (mIDownLoaderTaskChangedListener != null)
                    mIDownLoaderTaskChangedListener.sucess(mView, selitem, childselitem, filename);
                return 0l;
            }

            mOutputStream = new ProgressReportingOutputStream(mFile);
            // Sends an initial 0% update before any bytes arrive.
            publishProgress(0, length);
            bytesCopied = copy(connection.getInputStream(), mOutputStream);
            // A length of -1 means the size was unknown, so a mismatch is only logged when a size
            // was reported; the file is kept either way.
            if (bytesCopied != length && length != -1) {
                Log.e(TAG, "Download incomplete bytesCopied=" + bytesCopied + ", length" + length);
            }
            mOutputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
            if (mIDownLoaderTaskChangedListener != null)
                mIDownLoaderTaskChangedListener.error(mView, selitem, childselitem, filename);
        }
        return (long) bytesCopied;
    }

    /**
     * Copies until read() returns -1 and returns the number of bytes written; both streams are
     * closed in finally, and a read or write failure reports error() and returns the partial count
     * instead of throwing.
     */
    private int copy(InputStream input, OutputStream output) {
        byte[] buffer = new byte[1024 * 8];
        BufferedInputStream in = new BufferedInputStream(input, 1024 * 8);
        BufferedOutputStream out = new BufferedOutputStream(output, 1024 * 8);
        int count = 0, n = 0;
        try {
            // Reads up to 8 KB per pass; n can be smaller than the buffer, so only n bytes are
            // written.
            while ((n = in.read(buffer, 0, 1024 * 8)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            if (mIDownLoaderTaskChangedListener != null)
                mIDownLoaderTaskChangedListener.error(mView, selitem, childselitem, filename);
            return count;
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                if (mIDownLoaderTaskChangedListener != null)
                    mIDownLoaderTaskChangedListener.error(mView, selitem, childselitem, filename);

            }
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
                if (mIDownLoaderTaskChangedListener != null)
                    mIDownLoaderTaskChangedListener.error(mView, selitem, childselitem, filename);
            }
        }

        // Reached only when the copy loop finished; a failed read or write returns above.
        if (mIDownLoaderTaskChangedListener != null)
            mIDownLoaderTaskChangedListener.sucess(mView, selitem, childselitem, filename);

        return count;

    }

    /**
     * Holds one listener; a later call replaces the earlier one, and with none set every callback
     * is skipped.
     */
    public void addChangeListener(IDownLoaderTaskChangedListener IDownLoaderTaskChangedListener) {
        mIDownLoaderTaskChangedListener = IDownLoaderTaskChangedListener;
    }

    /**
     * value in process() is the percentage from onProgressUpdate; the position, child position and
     * filename arguments echo the task's constructor values.
     */
    public interface IDownLoaderTaskChangedListener {
        void process(View view, int mItemPosition, int value, int childposition, String filename);

        void sucess(View view, int mItemPosition, int childposition, String filename);

        void error(View view, int mItemPosition, int childposition, String filename);
    }

    /**
     * Opening a FileOutputStream on a File replaces any existing file at that path.
     */
    private final class ProgressReportingOutputStream extends FileOutputStream {


        @Override
        public void write(byte[] buffer, int byteOffset, int byteCount)
                throws IOException {
            // The count is raised only after super.write returns, so a failed write adds nothing
            // to mProgress.
            super.write(buffer, byteOffset, byteCount);
            // mProgress is the task-wide total, so each publishProgress call carries the
            // cumulative byte count rather than this chunk's size.
            mProgress += byteCount;
            publishProgress(mProgress);
        }

        public ProgressReportingOutputStream(File file)
                throws FileNotFoundException {

            super(file);
        }
    }

}
