/*
 * Downloads one URL into a .zip file on a background thread and reports progress, completion and
 * failure to one registered listener, passing back the view, position, child position and file
 * name given at construction. doInBackground runs download, which opens the connection, reads the
 * content length into length and skips the transfer when a file of exactly that size already
 * exists. Otherwise copy streams the body through buffered streams into
 * ProgressReportingOutputStream, whose writes add to mProgress and publish it, and
 * onProgressUpdate turns that total into a percentage. error and sucess are called on the worker
 * thread, while process is called on the UI thread.
 */
package com.filter;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.soldanex.FileManage;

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
	 * Counts bytes as they reach the file. Only the three-argument write is overridden, and
	 * BufferedOutputStream hands its buffered chunks to this overload, so each chunk that copy
	 * writes is counted and published.
	 */
	private final class ProgressReportingOutputStream extends
			FileOutputStream {

		public ProgressReportingOutputStream(File file)
				throws FileNotFoundException {
			super(file);
		}

		@Override
		public void write(byte[] buffer, int byteOffset, int byteCount)
				throws IOException {

			super.write(buffer, byteOffset, byteCount);
			// mProgress is never reset, so it is a running total for one download: two 8192-byte
			// chunks publish 8192 and then 16384.
			mProgress += byteCount;
			publishProgress(mProgress);
		}
	}

	private ProgressReportingOutputStream mOutputStream;

	/**
	 * Bytes written so far, updated by the output stream on the worker thread and published to
	 * onProgressUpdate.
	 */
	private int mProgress = 0;
	private URL mUrl;
	private ProgressDialog mDialog;
	private File mFile;

	private View mView = null;
	private int selitem = 0;
	private int childselitem = 0;
	/**
	 * Content length from the server, or -1 when the server gives none; it is the base for the
	 * percentage in onProgressUpdate.
	 */
	private int length = 0;
	private Context mContext;
	private String filename;
	
	public interface IDownLoaderTaskChangedListener {
		public void process(View view, int pos ,int percent ,int childsel,String filename);
		public void sucess(View view,int pos ,int childSel,String filename);
		public void error(View view, int pos ,int childsel,String filename);
	}

	private IDownLoaderTaskChangedListener mIDownLoaderTaskChangedListener = null;

	public void addChangeListener(IDownLoaderTaskChangedListener l) {
		mIDownLoaderTaskChangedListener = l;
	}

	/**
	 * Saves to <data folder>/des_filename.zip and keeps childSel for the callbacks. The filename
	 * field is not set here, so callbacks receive null as the file name. A malformed url leaves
	 * mUrl null, and download then reports it through error.
	 */
	public DownLoaderTask(String url, int pos ,final Context c, View v,int childSel,String des_filename) {
		super();

		if (c != null) {
			mDialog = new ProgressDialog(c);
			mContext = c;
		} else {
			mDialog = null;
		}
		mView = v;
		selitem = pos;
		childselitem = childSel;
		String path = FileManage.getInstance(mContext).getDataFolderPath(mContext) + "/";
		
		
		try {
			mUrl = new URL(url);
			mFile = new File(FileManage.getInstance(mContext).getDataFolderPath(mContext) + "/"+des_filename+".zip");

		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Like the first constructor, but keeps filename for the callbacks and saves to <data
	 * folder>/filename.zip; childselitem stays 0.
	 */
	public DownLoaderTask(String url, int pos ,final Context c, View v,String filename) {
		super();

		if (c != null) {
			mDialog = new ProgressDialog(c);
			mContext = c;
		} else {
			mDialog = null;
		}
		mView = v;
		selitem = pos;
		this.filename = filename;
		try {
			mUrl = new URL(url);
			mFile = new File(FileManage.getInstance(mContext).getDataFolderPath(mContext) + "/"+filename+".zip");

		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Here filename is used as a full path without the data folder, so the file is filename +
	 * ".zip". The boolean flag is not read.
	 */
	public DownLoaderTask(String url, int pos ,final Context c, View v,String filename,boolean mutliple) {
		super();

		if (c != null) {
			mDialog = new ProgressDialog(c);
			mContext = c;
		} else {
			mDialog = null;
		}
		mView = v;
		selitem = pos;
		this.filename = filename;
		String path = FileManage.getInstance(mContext).getDataFolderPath(mContext) + "/";
		
		
		try {
			mUrl = new URL(url);
			mFile = new File(filename+".zip");

		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
	
	
	
	
	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Long doInBackground(Void... params) {
		return download();
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		// Bytes written divided by length, in float, then times 100 and truncated: 4096 of 16384
		// bytes gives 25. Only the first progress value is read, so the length passed along with
		// the first 0 is ignored.
		int cur_pro = (int) (progress[0] / Float.valueOf(String.valueOf(length)) * 100);
		if (null != mIDownLoaderTaskChangedListener) {
			mIDownLoaderTaskChangedListener.process(mView, selitem, cur_pro,childselitem,filename);
		}
	}

	@Override
	protected void onPostExecute(Long result) {
	}

	private long download() {

		int bytesCopied = 0;
		if (mUrl == null) {
			if (null != mIDownLoaderTaskChangedListener) {
				mIDownLoaderTaskChangedListener.error(mView, selitem ,childselitem,filename);
			}
			return bytesCopied;
		}
		try {

			URLConnection urlc = mUrl.openConnection();
			length = urlc.getContentLength();
			// A file already on disk with the same byte count is treated as done: the method
			// returns 0 and no listener callback fires.
			if (mFile.exists() && length == mFile.length()) {
				Log.d(TAG, "file " + mFile.getName() + " already exits!!");
				return bytesCopied;
			} else {
				mOutputStream = new ProgressReportingOutputStream(mFile);
				// Sends a progress of 0 before any bytes arrive.
				publishProgress(0, length);
				bytesCopied = copy(urlc.getInputStream(), mOutputStream);
				// A short transfer is only logged, and copy will already have called sucess if no
				// IOException occurred. With length -1 the server gave no size, so there is
				// nothing to compare.
				if (bytesCopied != length && length != -1) {
					Log.e(TAG, "Download incomplete bytesCopied="
							+ bytesCopied + ", length" + length);
				}
				mOutputStream.close();
				return bytesCopied;
			}

		} catch (IOException e) {
			// Covers failures opening the connection, creating the file or getting the input
			// stream; copy catches its own read, write and close errors.
			e.printStackTrace();
			if (null != mIDownLoaderTaskChangedListener) {
				mIDownLoaderTaskChangedListener.error(mView, selitem ,childselitem,filename);
			}
		}

		return bytesCopied;
	}

	/**
	 * Copies in 8 KB chunks and returns the bytes read. sucess is called after the finally block
	 * only when no error was reported. Closing out here
	 * also closes the stream passed in.
	 */
	private int copy(InputStream input, OutputStream output) {
		byte[] buffer = new byte[1024 * 8];
		BufferedInputStream in = new BufferedInputStream(input, 1024 * 8);
		BufferedOutputStream out = new BufferedOutputStream(output, 1024 * 8);
		int count = 0, n = 0;
		boolean failed = false;
		try {
			// read returns -1 at end of stream; each chunk of up to 8192 bytes is written and
			// added to count.
			while ((n = in.read(buffer, 0, 1024 * 8)) != -1) {
				out.write(buffer, 0, n);
				count += n;
			}
			out.flush();
		} catch (IOException e) {
			failed = true;
			e.printStackTrace();
			if (null != mIDownLoaderTaskChangedListener) {
				mIDownLoaderTaskChangedListener.error(mView, selitem ,childselitem,filename);
			}
		} finally {
			// Both streams are closed even after a failed loop. A failure in the loop and in each
			// close calls error separately, so one download can report error up to three times.
			try {
				out.close();
			} catch (IOException e) {
				failed = true;
				e.printStackTrace();
				if (null != mIDownLoaderTaskChangedListener) {
					mIDownLoaderTaskChangedListener.error(mView, selitem ,childselitem,filename);
				}
			}
			try {
				in.close();
			} catch (IOException e) {
				failed = true;
				e.printStackTrace();
				if (null != mIDownLoaderTaskChangedListener) {
					mIDownLoaderTaskChangedListener.error(mView,selitem ,childselitem,filename);
				}
			}
		}
		if (!failed && null != mIDownLoaderTaskChangedListener) {
			mIDownLoaderTaskChangedListener.sucess(mView, selitem ,childselitem,filename);
		}
		return count;
	}
}
