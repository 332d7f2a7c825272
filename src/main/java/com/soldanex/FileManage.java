/*
 * Lazily creates one shared instance that keeps the first context it is given, and uses it to
 * build the effect data folder path under the app's external files directory. getSourceBasePath
 * adds a trailing slash to that path. getDataFolderPath creates the last folder level if it is
 * missing.
 */
package com.soldanex;

import android.annotation.SuppressLint;
import android.content.Context;

import com.norsavik.customfilter.appcs;

import java.io.File;

//获取文件
public class FileManage {
    private static FileManage mFileManage;
    private Context mContext=null;
    private String StrPath="";
    public static FileManage getInstance(Context mContext){
  		synchronized (audio.class) {
  			if(mFileManage==null)
  				mFileManage=new FileManage(mContext);
           return mFileManage;
		}
  		
  	}
    private FileManage(Context context){
    	mContext=context;
    }
    public String getSourceBasePath() {
    	StrPath=getDataFolderPath(mContext)+"/";
		return StrPath;
	}
    
    @SuppressLint("NewApi")
    public String getDataFolderPath(Context mContext) {
        File tmpDir = mContext.getExternalFilesDir(null);
        String path = tmpDir.getPath() +"/"+ appcs.effect;
        File folder=new File(path);
        if(!folder.exists()) {
            // mkdir creates only the last level and its result is not checked, so the path is
            // returned either way.
            folder.mkdir();
        }
        
        return path;
    }
}
