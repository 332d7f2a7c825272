/*
 * Downloads one zip file from a URL into a local file on an AsyncTask worker thread. It reports
 * progress, success and errors to a single listener, passing back the view, item indexes and name
 * given at construction. download() opens the connection and skips the copy when a file of the
 * same length already exists. Otherwise it streams the body through copy() into
 * ProgressReportingOutputStream, whose write() adds to mProgress and publishes it, and
 * onProgressUpdate turns that byte count into a percent of length. Set the listener with
 * addChangeListener before execute(), because every callback is skipped while it is null.
 */
package com.telmetia.boomoji.homes.arlens.server;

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
	 * Created only when a context is passed; otherwise it stays null.
	 */
	private ProgressDialog mDialog;
	private URL mUrl;
	private File mFile;
	private int mProgress = 0;
	private View mView=null;
	private int selitem=0;
	private int childselitem=0;
	private String filename;
	private Context mContext;
	/**
	 * Content length reported by the connection, read later by onProgressUpdate on the UI thread;
	 * URLConnection gives -1 when the server sends no length.
	 */
	private int length=0;
	private ProgressReportingOutputStream mOutputStream;
	private IDownLoaderTaskChangedListener mIDownLoaderTaskChangedListener=null;
	/**
	 * Builds the target as <data folder>/<zipPath>.zip, so zipPath "cat" gives ".../cat.zip". Only
	 * this constructor sets childselitem; the others leave it 0. If the URL is malformed, mUrl and
	 * mFile stay null.
	 */
	public DownLoaderTask(String downloadUrl, int selItem, Context context, View view, int childselItem,
						  String zipPath) {

		if (null != context) {
			mDialog = new ProgressDialog(context);
			mContext=context;
		} else {
			mDialog = null;
		}
		mView = view;
		selitem=selItem;
		childselitem=childselItem;
		this.filename=zipPath;
		String saveDir = FileManage.getInstance(mContext).getDataFolderPath(mContext)
				+ "/";
		try {
			mUrl = new URL(downloadUrl);

			String pathstr = FileManage.getInstance(mContext).getDataFolderPath(mContext)
					+ "/" + zipPath + ".zip";
			mFile = new File(pathstr);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
	public DownLoaderTask(String downloadUrl, int selItem, Context context, View view, String filename) {

		if (null != context) {
			mDialog = new ProgressDialog(context);
			mContext=context;
		} else {
			mDialog = null;
		}
		mView = view;
		selitem=selItem;
		this.filename=filename;
		try {
			mUrl = new URL(downloadUrl);

			String pathstr = FileManage.getInstance(mContext).getDataFolderPath(mContext)
					+ "/" + filename + ".zip";
			mFile = new File(pathstr);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Unlike the other two constructors, filename is used as a full path without the data folder,
	 * so "/a/b/cat" becomes "/a/b/cat.zip"; isA only selects this overload.
	 */
	public DownLoaderTask(String downloadUrl, int selItem, Context context, View view, String filename,boolean isA) {

		if (null != context) {
			mDialog = new ProgressDialog(context);
			mContext=context;
		} else {
			mDialog = null;
		}
		mView = view;
		selitem=selItem;
		this.filename=filename;

		String saveDir = FileManage.getInstance(mContext).getDataFolderPath(mContext)
				+ "/";
		try {
			mUrl = new URL(downloadUrl);
			// filename 在这里被当作完整路径使用
			String pathstr = filename + ".zip";
			mFile = new File(pathstr);
		} catch (MalformedURLException e) {

			e.printStackTrace();
		}
	}
	@Override
	protected void onPreExecute() { // 任务启动
	}

	@Override
	protected Long doInBackground(Void... params) { // 必须重写，异步执行后台线程将要完成的任务，主要是该函数
		return download();
	}

	@Override
	protected void onProgressUpdate(Integer... progress) { // 更新进度
		// 把已下载的字节数换算成百分比通知监听者
		float total= Float.valueOf(String.valueOf(length));
		float done= Float.valueOf(String.valueOf((progress[0])));
		int       percent=	(int)(((done/total)*100.f));
		if(null!=mIDownLoaderTaskChangedListener)
		{
			mIDownLoaderTaskChangedListener.process(mView,selitem,percent,childselitem, filename);
		}
	}

	@Override
	protected void onPostExecute(Long result) {
		// 任务执行完成
	}

	// 下面是一个一般的下载文件的函数，只需设定文件目录mFile,下面直接传入mUrl,和outputStream
	private long download() {
		// Returns the copied byte count. It is 0 when the file was already present or the
		// connection failed before copying, and onPostExecute does not use it.
		URLConnection connection = null;
		int bytesCopied = 0;
		try {
			connection = mUrl.openConnection();

			length = connection.getContentLength(); // 得到流的总长度，也就是我们下载文件的长度
			if (mFile.exists() && length == mFile.length()) // 如果文件存在，并且长度相等，说明我们已经下载了该文件。
			{
				Log.d(TAG, "file " + mFile.getName() + " already exits!!");
				if(null!= mIDownLoaderTaskChangedListener)
				{
					mIDownLoaderTaskChangedListener.sucess(mView, selitem,childselitem,filename);
				}
				return 0; // 跳过这次下载
			}
			// Opening a FileOutputStream creates or truncates mFile, so any earlier partial file
			// is overwritten from the start.
			mOutputStream = new ProgressReportingOutputStream(mFile);
			publishProgress(0, length); // 初始化下载程序 // 随后，onProgressUpdate会把进度显示出来
			bytesCopied = copy(connection.getInputStream(), mOutputStream);
			// A length of -1 means the size is unknown, so no comparison is made then.
			if (bytesCopied != length && length != -1) { // 判断复制流是否成功，若不相等，则记录错误日志
				Log.e(TAG, "Download incomplete bytesCopied=" + bytesCopied
						+ ", length" + length);
			}
			mOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
			if(null!= mIDownLoaderTaskChangedListener)
			{
				mIDownLoaderTaskChangedListener.error(mView,selitem,childselitem, filename);
			}
		}
		return bytesCopied;
	}

	private int copy(InputStream input, OutputStream output) { // 复制输入输出流
		// Reads in 8 KB blocks. The BufferedOutputStream of the same size passes full blocks
		// straight to the file stream and gathers shorter reads, so progress is published per
		// chunk written, not per read.
		byte[] buffer = new byte[8 * 1024]; // 定义一个字节流
		BufferedInputStream in = new BufferedInputStream(input, 8 * 1024); // 定义进行输入处理的流
		BufferedOutputStream out = new BufferedOutputStream(output, 8 * 1024);// 同上
		int count = 0, n = 0;
		try {
			while ((n = in.read(buffer, 0, 8 * 1024)) != -1) {// 依次读取buffer字节流，先读输入流，再写到输出流去
				out.write(buffer, 0, n);
				count += n;
			}
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
			if(null!= mIDownLoaderTaskChangedListener)
			{
				mIDownLoaderTaskChangedListener.error(mView,selitem,childselitem, filename);
			}
			// A read or write failure reports error and returns the partial count. The finally
			// block still closes both streams, and sucess is not called on this path.
			return count;
		} finally {
			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
				if(null!= mIDownLoaderTaskChangedListener)
				{
					mIDownLoaderTaskChangedListener.error(mView,selitem,childselitem, filename);
				}
			}
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
				if(null!= mIDownLoaderTaskChangedListener)
				{
					mIDownLoaderTaskChangedListener.error(mView,selitem,childselitem, filename);
				}
			}
		}
		// Reached only when the loop ended without an exception; download() compares the count
		// with length afterwards but only logs a mismatch.
		if(null!= mIDownLoaderTaskChangedListener)
		{
		  mIDownLoaderTaskChangedListener.sucess(mView, selitem,childselitem,filename);
		}
		return count;
	}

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
			// publishProgress here runs on the worker thread and queues onProgressUpdate on the UI
			// thread.
			mProgress += byteCount;// 每写入一段数据就累加进度，
			// 并向主线程发出一次进度更新
			publishProgress(mProgress);
		}
	}

	/**
	 * Callbacks echo the view, indexes and name given to the constructor, so one listener can
	 * serve several tasks. process runs on the UI thread with a percent, while error and sucess
	 * are called on the worker thread from download() and copy().
	 */
	public interface IDownLoaderTaskChangedListener {
		public void process(View view,int selitem,int  currentvlau,int childselitem, String filename);
		public void error(View view,int selitem,int childselitem, String filename);
		public void sucess(View view,int selitem,int childselitem, String filename);
	}
	public void  addChangeListener(IDownLoaderTaskChangedListener listener)
    {
		// Only one listener is held; a second call replaces the first.
		mIDownLoaderTaskChangedListener=listener;
    }
}
