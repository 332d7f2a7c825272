/*
 * Downloads zip archives over HTTP, writes them into the app's data folder and unpacks them there,
 * deleting each archive after extraction. A single lazily created instance holds the HTTP client,
 * the Context and the folder path. getZipPageArray walks the shared list of main filter entries
 * one download at a time. Each successful response is written and unpacked on a background thread,
 * the index advances, and a message to nextDownloadHandler starts the next request until the list
 * is exhausted. unzip passes every entry through entryFile, which throws for any entry that would
 * land outside the target folder.
 */
package com.filter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.norsavik.customfilter.appcs;
import com.soldanex.FileManage;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.MySSLSocketFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

@TargetApi(Build.VERSION_CODES.FROYO) 
public class NetWork {
	/**
	 * Created by the first getInstance call; the Context passed on that call is the one kept for
	 * the life of the process.
	 */
	private static NetWork mNetWork = null;
	private AsyncHttpClient asyncHttpClient = null;
    private MySSLSocketFactory sf = null;
    private String folderPath = "";
    private Context mContext = null;
    private NetWork (Context _Context)
    {
    	mContext= _Context;
    	asyncHttpClient = new AsyncHttpClient();
    	// If resolving the data folder throws, the exception is ignored and folderPath stays
    	// empty. isFile then resolves names relative to the process working directory.
    	try
		{
	    	String sdcardDir=FileManage.getInstance(mContext).getDataFolderPath(_Context);
			folderPath = sdcardDir + "/";
		}catch (Exception e){}
    }
    /**
     * Later calls return the existing instance and ignore their Context argument.
     */
    public static NetWork getInstance(Context _Context) {
		if (mNetWork == null) {
			mNetWork = new NetWork(_Context);
		}
		return mNetWork;
    	
    }
    
    /**
     * Built during construction with the no-argument Handler constructor, so it delivers messages
     * on the looper of the thread that first calls getInstance. Message 0 starts the next download
     * in the chain, and other codes are ignored.
     */
    private Handler nextDownloadHandler = new Handler()
    {
    	public void handleMessage(android.os.Message msg) {
    		switch (msg.what) {
    		case 0:
    			getZipPageArray();
    			break;
    		default:
    			break;
    		}

		};
    };
    /**
     * Position in the main list of the download in progress. Every getZipPageArray call shares it,
     * and it is reset to 0 once the whole list has been walked.
     */
    private int index = 0;
    /**
     * Starts one download for the entry at index. Only a successful response moves on, so a
     * failure stops the chain and leaves index on the failed entry. Example: with three entries,
     * successes at 0, 1 and 2 raise index to 3; the fourth call sees 3 >= 3, resets index to 0 and
     * stops.
     */
    public void getZipPageArray()
    {
    	if(index>=appcs.mFilterParamMainClassArray.size())
    	{
    		index =0;
    		return;
    	}
    	// The response handler accepts only responses whose content type matches this list; any
    	// other response goes to onFailure.
    	final String[] allowedTypes = new String[] { "application/zip" };
        asyncHttpClient.get(appcs.mFilterParamMainClassArray.get(index).getDownLoad_url(), new BinaryHttpResponseHandler(allowedTypes) {


            public void onSuccess(int statusCode, org.apache.http.Header[] headers, byte[] binaryData) {
                // Success, binaryData is the file
            	ByteArrayInputStream zipFile = new ByteArrayInputStream(binaryData);
            	// The archive is saved in the data folder as the entry's effect name plus .zip,
            	// then unpacked and deleted there on its own thread. The index read here is still
            	// the one used for the request, because the next request starts only after this
            	// callback.
            	writeToSDFromInput(FileManage.getInstance(mContext).getDataFolderPath(mContext)+ "/", appcs.mFilterParamMainClassArray.get(index).getEffe_Name()+".zip", zipFile);
            	index ++;
            	// index was already incremented, so index - 1 names the entry just saved.
            	Toast.makeText(mContext,appcs.mFilterParamMainClassArray.get(index - 1).getEffe_Name(), Toast.LENGTH_SHORT).show();
				// Posting through the handler, rather than calling getZipPageArray directly,
				// starts the next request on the handler's thread after this callback returns.
				nextDownloadHandler.sendEmptyMessage(0);
            }

            public void onProgress(int bytesWritten, int totalSize) {
                // Progress notification
                super.onProgress(bytesWritten, totalSize);
            }

            @Override
            public void onRetry(int retryNo) {
                // Request was retried
                super.onRetry(retryNo);
            }

            // Only logs. No next message is sent, so the remaining entries are not downloaded
            // until getZipPageArray is called again.
            @Override
            public void onFailure(int statusCode,org.apache.http.Header[] headers, byte[] binaryData,Throwable error) {
            	Log.e("error", "error");
            }


        });
    }
    /**
     * Downloads one archive from url and unpacks it the same way, but always under one fixed file
     * name in the data folder. Each call therefore writes over the previous archive before that
     * archive is extracted and removed.
     */
    public void getZipPage(String url)
    {
    	final String[] allowedTypes = new String[] { "application/zip" };
        asyncHttpClient.get(url, new BinaryHttpResponseHandler(allowedTypes) {


            public void onSuccess(int statusCode, org.apache.http.Header[] headers, byte[] binaryData) {
                // Success, binaryData is the file
            	ByteArrayInputStream zipFile = new ByteArrayInputStream(binaryData);
            	writeToSDFromInput(FileManage.getInstance(mContext).getDataFolderPath(mContext)+ "/", "xxx.zip", zipFile);
            }

            public void onProgress(int bytesWritten, int totalSize) {
                // Progress notification
            	Log.e("url", "url:"+this.getRequestURI());
                super.onProgress(bytesWritten, totalSize);
            }

            @Override
            public void onRetry(int retryNo) {
                // Request was retried
                super.onRetry(retryNo);
            }

            @Override
            public void onFailure(int statusCode,org.apache.http.Header[] headers, byte[] binaryData,Throwable error) {
            	Log.e("error", "error");
            }


        });
    }

    /**
     * Checks existence only, so a directory with that name also returns true.
     */
    public  boolean isFile(String filename)
    {
    	boolean result = false;
		String fileName = folderPath+filename;
		File file = new File(fileName);
		if (file.exists()) 
		{
			result = true;
		}
		return result;
    }
	public void getJsonFile(String url)
	{
		
	}
	/**
	 * Copies inputStream to path plus fileName on a new thread in 4 KB chunks, then unzips the
	 * file into path, which also deletes it. The method returns at once, and every exception is
	 * printed rather than passed to the caller.
	 */
	public void writeToSDFromInput(final String path, final String fileName,final InputStream inputStream)
	{
		new Thread()
		{
			public void run()
			{
				try
				{
				Log.e("error", "error");
				OutputStream output = null;
				File file = null;
	            try {
	                createSDDir(path);
	                file = createSDFile(path+fileName);
	                output = new FileOutputStream(file);
	                byte[] buffer = new byte[4 * 1024];
	                int read;

	                while ((read = inputStream.read(buffer)) != -1) {
	                    output.write(buffer, 0, read);
	                }

	                output.flush();
	            } catch (IOException e) {
	                e.printStackTrace();
	            } finally {
	                // If the file could not be opened, output is still null; the exception thrown
	                // by close is caught and printed here.
	                try {
	                	output.close();
	                } catch (Exception e) {
	                    e.printStackTrace();
	                }
	            }
	            // Runs even after a copy error was caught above. If the file was never created,
	            // file is null and the outer catch prints the resulting exception.
	            unzip(file.getPath(),path);
				}catch (Exception e) {
                    e.printStackTrace();
                }
			}
		}.start();
	}

	/**
	 * Creates only the last directory level and ignores whether it was created; an existing
	 * directory is left as it is.
	 */
	public File createSDDir(String path)
	  {
		File dir = new File(path);
		dir.mkdir();
	    return dir;
	  }

	/**
	 * createNewFile returns false without error when the file already exists; the FileOutputStream
	 * opened afterwards then truncates it.
	 */
	public File createSDFile(String fileName)
	   throws IOException
	  {
	    File file = null;
	   
	      file = new File(fileName);
	      file.createNewFile();
	  
	    return file;
	  }


	/** 
     * 解压缩功能. 
     * 将zipFileName文件解压到path目录下, 打开成功后删除该压缩文件. 
     * @throws IOException 
     */  
    @SuppressWarnings("resource")
	public static void unzip(String zipFileName,String path) throws IOException {  
        // Extracts every entry of zipFileName under path. The archive is deleted afterwards
        // whenever it could be opened, even if extraction failed. An IOException from any entry
        // stops extraction and is rethrown with its message wrapped.
        int size;  
        byte[] buffer = new byte[1024];  
        InputStream in = null;  
        ZipFile zipFile = null;  
  
        try {  
            zipFile = new ZipFile(zipFileName);  
            Enumeration enumeration = zipFile.entries();  
            new File(path).mkdirs();  
  
            while (enumeration.hasMoreElements()) {  
                ZipEntry entry = (ZipEntry) enumeration.nextElement();  
                String entryName = entry.getName();  
                FileOutputStream outStream = null;  
  
                try {  
                    if (entry.isDirectory()) {// 是否是文件夹：  
                        String name = entry.getName();  
                        // Directory entry names end with a separator, so the last character is
                        // dropped: an entry named fx/ becomes the directory fx.
                        String directoryName = name.substring(0, name.length() - 1);  
                        File dirFile = entryFile(path, directoryName);  
                        dirFile.mkdirs();  
                    } else {  
                        File file = null;  
                        // Parent folders are created for names split by either backslash or slash.
                        // For a name like fx/img/a.png, the slash branch creates fx/img under path
                        // before the file is written.
                        int index = entryName.lastIndexOf("\\");  
                        if (index != -1) {  
                            file = entryFile(path, entryName.substring(0, index));  
                            file.mkdirs();  
                        }  
  
                        index = entryName.lastIndexOf("/");  
                        if (index != -1) {  
                            file = entryFile(path, entryName.substring(0, index));  
                            file.mkdirs();  
                        }  
  
                        // Every target file goes through entryFile, so a name whose canonical path
                        // falls outside path throws before anything is written for it.
                        file = entryFile(path, entry.getName());  
                        in = zipFile.getInputStream(entry);  
                        outStream = new FileOutputStream(file);  
  
                        while ((size = in.read(buffer)) != -1) {  
                            outStream.write(buffer, 0, size);  
                        }  
                        outStream.flush();  
                    }  
                } catch (IOException e) {  
                    e.printStackTrace();  
                    throw new IOException("解压失败：" + e.toString());  
                } finally {  
                    if (null != in) {  
                        try {  
                            in.close();  
                        } catch (Exception e) {  
                        }  
                    }  
                    if (null != outStream) {  
                        try {  
                        	outStream.close();  
                        } catch (Exception e) {  
                        }  
                    }  
                }  
            }  
        } catch (IOException e) {  
            e.printStackTrace();  
            throw new IOException("解压失败：" + e.toString());  
        } finally {  
            // The archive is removed in finally, so a failed extraction does not leave it behind.
            // If the ZipFile constructor itself failed, zipFile is null and the archive is kept.
            try {  
                if (null != zipFile) {  
                    File file = new File(zipFileName);  
                    file.delete();  
                    zipFile.close();  
                }  
            } catch (IOException e) {  
            }  
        }  
    } 

    /**
     * Resolves name under path and compares canonical paths, which removes .. segments and follows
     * symbolic links. Example: with path /data/fx, a.png gives /data/fx/a.png and is returned.
     * ../b.png gives /data/b.png, which neither equals /data/fx nor starts with /data/fx/, so it
     * throws.
     */
    private static File entryFile(String path, String name) throws IOException {
        String basePath = new File(path).getCanonicalPath();
        File file = new File(path + File.separator + name);
        String targetPath = file.getCanonicalPath();
        // The appended separator keeps a sibling such as /data/fxextra from matching the prefix
        // /data/fx.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Zip entry outside target folder: " + name);
        }
        return file;
    }
}
