/*
 * A bound service that holds a bitmap LRU cache of animation frames and exposes it to clients
 * through SimpleBinder, whose methods forward to the service. onCreate builds the cache and the
 * binder. GetBimpdata splits each item's frames into batches of 3 and starts one thread per batch;
 * each thread decodes the frames into the cache and then bumps a counter under a lock. No callback
 * is made when loading finishes: isStart turns true when the last batch ends, and clients poll it
 * through GetStart.
 */
package com.soldanex;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.util.LruCache;

import com.filter.FilterParamItemClass;

import java.io.File;
import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class hahaservice extends Service {
	public SimpleBinder sBinder;
	private LruCache<String,Bitmap> mLruCache;
	private String strFilePath="";//滤镜文件路径
	private Boolean isstop=false;
	private boolean isStart=false;
	private String strFile="F_galaxylong/";//素材包名称
	private String strFileName="F_galaxylong_";//素材名称
	private int frame=70;
	private int theadcount=0;
	private int theadProcessCount=0;
	/**
	 * Frames per loader thread. For example, 7 frames are split into 0-2, 3-5 and 6-6.
	 */
	private int process=3;
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("onCreate", "onCreate");
        sBinder=new SimpleBinder();
        // Calls the private method named BitmapCache1 that builds the cache and the base path; it
        // is not a constructor.
        BitmapCache1(this);
    }

 
    @Override
    public IBinder onBind(Intent intent) {
    	 Log.e("onCreate", "onCreate");
        return sBinder;
    }

    /**
     * 向绑定方提供图片缓存操作的Binder
     */
    public  class SimpleBinder extends Binder{

        /**
         * 清除缓存数据
         */
        public void clear(){
            cleardata();
        }
        
        //缓存图片
        public void GetBimp(ArrayList<FilterParamItemClass>mlist){
       	 GetBimpdata(mlist);
       }
       //获取缓存状态
       public boolean GetStart(){
    	   return GetStartstate();
       }
	    //获取缓存图片
        public Bitmap getBitmapFromLruCache(String key){
       	 return getBitmapFromLruCachedata(key);
        }

    	public int add(int a1, int a2){
    		return a1+a2;
    	}

    	/**
    	 * Returns the binder itself, so a client can get it from the IBinder it receives on
    	 * binding.
    	 */
    	public SimpleBinder getService(){
    		return SimpleBinder.this;
    	}
    }
    
    //构造函数
	private void BitmapCache1(Context context){
		// The cache limit is half the maximum heap, counted in bytes through getByteCount.
		int cacheSize = (int) Runtime.getRuntime().maxMemory()/2;
		strFilePath=getDataFolderPath(context)+"/";//效果图片路径
		mLruCache=new LruCache<String, Bitmap>(cacheSize){
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount();
			}
		};

	}
	public void addBitmapToLruCache(String key, Bitmap bitmap){
		// The first bitmap stored under a path wins. A null bitmap, which is what decodeFile
		// returns for a missing file, is logged and skipped.
		if(getBitmapFromLruCachedata(key) == null){
			if(bitmap==null){
				Log.e("isnull","isnull:"+key);
				return;
			}
			mLruCache.put(key, bitmap);
		}
	}
	public Bitmap getBitmapFromLruCachedata(String key){
		return mLruCache.get(key);
	}
	//清除图片缓存
	public void cleardata(){	
		// isstop only stops GetBimpdata from scheduling more batches, because the loader threads
		// never read it. Eviction runs on a new thread.
		isstop=true;
		isStart=false;
		Thread thclear=new Thread(){
			public void run() {
				  if(mLruCache!=null&&mLruCache.size()>0){
					  Log.d("CacheUtils", "mMemoryCache.size() " + mLruCache.size());
						  mLruCache.evictAll();
					 Log.d("CacheUtils", "mMemoryCache.size()" + mLruCache.size());
				  }
			}
			
		};
		thclear.start();
	}
    //缓存图片信息
	public void GetBimpdata(ArrayList<FilterParamItemClass>mlist){
		// Unlike BitmapCache1, this does not evict the cache before loading, so entries from
		// earlier loads stay in it.
		isStart=false;
		isstop=false;
	    theadcount=0;
	    theadProcessCount=0;
		for(int i=0;i<mlist.size();i++){
		    if(isstop)return;
			int frames=mlist.get(i).getall_frames();
		    int count=frames/process;
		    int remainder=frames-process*count;
		    if(remainder>0)
		    	count=count+1;
		    theadcount=theadcount+count;
		    int index=0;
		    int endindex=0;
		    for(int j=1;j<=count;j++){
		    	if(isstop)return;
		    	if(j!=count){
		    	    index=process*(j-1);
		    	    endindex=process*j-1;
		    	    loadPath(index,endindex,mlist.get(i));
		    	}
		    	else{
		    		index=process*(j-1);
		    	    // The last batch ends at index plus remainder minus 1, or covers a full batch
		    	    // when the frames divide evenly. For example, with 7 frames, j=3 gives 6..6,
		    	    // and with 6 frames, j=2 gives 3..5. With 0 frames no batch starts, so
		    	    // theadcount stays 0 and isStart stays false.
		    	    endindex=index+(remainder>0?remainder:process)-1;
		    	    loadPath(index,endindex,mlist.get(i));
		    	}
		    }
		}
	}
	private void loadPath(final int startindex,final int endindex,final FilterParamItemClass filterParamItemClass){
		 //新建线程加载图片
		 new Thread(){
			public void run() {
				
            	  String strNewName="";
            	  for(int i=startindex;i<=endindex;i++){
            		  strNewName=filterParamItemClass.getanimation_name();
            		  strNewName=strNewName.substring(0, strNewName.length()-5);
            		  String strFolder=filterParamItemClass.getbase_path();
            		  if(i<10)
            			  strNewName=strNewName+"0000"+String.valueOf(i); 
            		  else if(i<100)
            			  strNewName=strNewName+"000"+String.valueOf(i);
            		  else if(i<1000)
            			  strNewName=strNewName+"00"+String.valueOf(i);
            		  else if(i<10000)
            			  strNewName=strNewName+"0"+String.valueOf(i);
            		  else
            			  strNewName=strNewName+String.valueOf(i);
            		  strNewName=strNewName+".png";   
            		  String strPath=strFilePath+strFolder+"/"+strNewName;
            		  addBitmapToLruCache(strPath, BitmapFactory.decodeFile(strPath));
            		  Log.e(strPath,"strPath:"+strPath);
            	  }
            	  // Locks on the service so that batch threads running at the same time each add
            	  // to the counter exactly once.
            	  synchronized(hahaservice.this){
            	  theadProcessCount=theadProcessCount+1;
            	  if(theadProcessCount==theadcount)
            		  isStart=true;
            	  }
			}
	    }.start();
	}
	
	//图片存放路径
    public String getDataFolderPath(Context mContext) {
        File tmpDir = mContext.getExternalFilesDir(null);
        // Returns the effect folder path without creating the folder.
        return tmpDir.getPath()+"/effect";
    }
    
    //判断是否完成
	public boolean GetStartstate(){
		return isStart;
	}
	
}
