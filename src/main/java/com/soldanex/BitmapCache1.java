/*
 * Holds decoded PNG animation frames in memory, as one shared instance backed by an LRU cache
 * whose keys are full file paths. GetBimp splits each filter item's frames into batches of process
 * frames and starts one loader thread per batch through loadPath. Each thread builds the frame
 * file names, decodes the files that exist and stores them in the cache. The threads then bump a
 * shared counter under a lock, and when it reaches the batch total, complete is called on the
 * registered listener. The listener must be set with addChangeListener before GetBimp or clear,
 * because both paths call it directly.
 */
package com.soldanex;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.util.LruCache;

import com.filter.FilterParamItemClass;

import java.io.File;
import java.util.ArrayList;

//图片缓存
@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class BitmapCache1 {
	private Boolean isstop=false;
	//清除缓存线程
	private Thread thclear=null;
	/**
	 * Created lazily by getInstance and kept for the life of the process.
	 */
	private static BitmapCache1 mBitmapCache1;
	private LruCache<String,Bitmap> mLruCache;
	private boolean isStart=false;
	private String strFilePath="";//滤镜文件路径
	private String strFile="F_galaxylong/";//素材包名称
	private String strFileName="F_galaxylong_";//素材名称
	public final static int scale=1;
	private int frame=70;
	/**
	 * theadcount is the number of batches scheduled across all items, and theadProcessCount is the
	 * number of batches finished; loading is complete when the two are equal.
	 */
	private int theadcount=0;
	private int theadProcessCount=0;
	/**
	 * The number of frames given to each loader thread. For example, 1200 frames are split into
	 * 0-499, 500-999 and 1000-1199.
	 */
	private int process=500;
	private File file=null;
	//滤镜数据加载线程
	Thread th =null;
	/**
	 * Locks on audio.class, the same lock that the other singletons use, so only the first
	 * caller's context is ever used and later contexts are ignored.
	 */
	public static BitmapCache1 getInstance(Context mContext){
		synchronized (audio.class) {
			if(mBitmapCache1==null)
				mBitmapCache1=new BitmapCache1(mContext);
            return mBitmapCache1;
		}
		
	}
	private BitmapCache1(Context context){
		// The limit is half the max heap in bytes, matching sizeOf below. For example, a 256 MB
		// heap gives 134217728 bytes.
		int cacheSize = (int) Runtime.getRuntime().maxMemory()/2;
		strFilePath=FileManage.getInstance(context).getSourceBasePath();//效果图片路径
		// sizeOf returns each bitmap's byte count, so the limit is measured in bytes and not in
		// entries.
		mLruCache=new LruCache<String, Bitmap>(cacheSize){
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount();
			}
		};

	}
	/**
	 * The first bitmap stored under a key wins, and a later add with the same key is ignored. A
	 * null bitmap, as from a failed decode, is logged and not stored.
	 */
	public void addBitmapToLruCache(String key, Bitmap bitmap){
		if(getBitmapFromLruCache(key) == null){
			if(bitmap==null){
				Log.e("BitmapCache1","isnull:"+key);
				return;
			}
			mLruCache.put(key, bitmap);
		}
	}
	public Bitmap getBitmapFromLruCache(String key){
		return mLruCache.get(key);
	}
	//清除图片缓存
	public void clear(final ArrayList<FilterParamItemClass>mlist){	
		// Sets isstop so that running loader threads leave at their next frame check. Eviction and
		// the isdelete callback then run on a new background thread, so the caller returns before
		// the cache is empty.
		if(th!=null&&th.isAlive()){
		    Thread.interrupted();
		    th=null;
		}
		isstop=true;
		isStart=false;
		thclear=new Thread(){
			public void run() {
				  if(mLruCache!=null&&mLruCache.size()>0)
					   mLruCache.evictAll();
				  mIBitmapCache1ChangedListener.isdelete();
			}
			
		};
		thclear.start();
	}
	//清除图片缓存
	public void clear1(){	
		// Does the same as clear, but evicts on the calling thread and makes no listener callback.
		if(th!=null&&th.isAlive()){
		    Thread.interrupted();
		    th=null;
		}
		isstop=true;
		isStart=false;
		if(mLruCache!=null&&mLruCache.size()>0)
			   mLruCache.evictAll();
	}
    //缓存图片信息
	public void GetBimp(final ArrayList<FilterParamItemClass>mlist){
		// A null or empty list returns before any state changes, so the cache and isStart keep
		// their old values.
		if(mlist==null||mlist.size()==0)return;
		if(mLruCache!=null&&mLruCache.size()>0)
			   mLruCache.evictAll();
	    isStart=true;
	    isstop=false;
	    theadcount=0;
	    theadProcessCount=0;
	    if(th!=null&&th.isAlive()){
	    	Thread.interrupted();
		    th=null;
		}
		for(int i=0;i<mlist.size();i++){
		    if(isstop)return;	
		    boolean b_action_main=mlist.get(i).getb_action_main();
			boolean b_full_screen=mlist.get(i).getb_full_screen_animation();//判断进入的是活跃帧还是全屏帧
			final int frames=mlist.get(i).getall_frames();
		    // The batch count is rounded up. For example, 1200 frames gives 1200/500 = 2 with a
		    // remainder of 200, so there are 3 batches. With 0 frames no batch starts for that
		    // item.
		    int count=frames/process;
		    int remainder=frames-process*count;
		    if(remainder>0)
		    	count=count+1;
		    theadcount=theadcount+count;
		    int index=0;
		    int endindex=0;
		    for(int j=1;j<=count;j++){
		    	if(isstop)return;
		    	// Every batch but the last covers exactly process frames, and the last one ends at
		    	// frames-1. For example, with 1200 frames, j=3 gives 1000..1199.
		    	if(j!=count){
		    	    index=process*(j-1);
		    	    endindex=process*j-1;
		    	    loadPath(index,endindex,mlist.get(i),b_full_screen,b_action_main,frames);
		    	}
		    	else{
		    		index=process*(j-1);
		    	    endindex=frames-1;
		    	    loadPath(index,endindex,mlist.get(i),b_full_screen,b_action_main,frames);
		    	}
		    }
		}
	}
	/**
	 * Each call replaces th with its new thread, so th only ever refers to the most recently
	 * started batch.
	 */
	private void loadPath(final int startindex,final int endindex,final FilterParamItemClass filterParamItemClass,final boolean b_full_screen,final boolean b_action_main,final int frames){
		 //新建线程加载图片
		 th=new Thread(){
			public void run() {
			  try{
				
            	  String strNewName="";
            	  for(int i=startindex;i<=endindex;i++){
            		 
            		  if(isstop)return;	  
            		  // The name must be at least five characters long, or substring throws. The
            		  // catch below then logs it, and that batch never adds to the counter, so
            		  // complete is not reached.
            		  strNewName=filterParamItemClass.getanimation_name();
            		  // The last five characters of the animation name are dropped, then the frame
            		  // index is zero-padded to five digits. For example, 7 becomes "00007" and 42
            		  // becomes "00042". Indices of 10000 and above are appended unpadded.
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
            		  // The full path is the source base path, then the item's base_path, then
            		  // "/", then the frame file name. The same string is also the cache key.
            		  String strPath=strFilePath+strFolder+"/"+strNewName;
            	      BitmapFactory.Options options=new BitmapFactory.Options();   
            		 // Both branches use scale 1, so every frame is decoded at full size.
            		 if(b_full_screen)
            		    options.inSampleSize=scale;
            		 else
            		    options.inSampleSize=scale;
            		 options.inPurgeable = true;
            		 options.inInputShareable = true;
                   	 options.inJustDecodeBounds=false;
                   	    file=new File(strPath);
    	               	// A missing frame file is skipped, but its batch still counts as finished.
    	               	if(file.exists()){
    	               	  addBitmapToLruCache(strPath, BitmapFactory.decodeFile(strPath,options));
    	               	}
            	  
            	  }
            	  // The lock on the instance makes sure that increments from batch threads running
            	  // at the same time are not lost.
            	  synchronized(BitmapCache1.this){
            	  theadProcessCount=theadProcessCount+1;
            	  if(theadProcessCount==theadcount){
            		  // complete is called on the loader thread that finishes the last batch, not
            		  // on the caller's thread.
            		  mIBitmapCache1ChangedListener.complete();
            		  isStart=true;
            	  }
            	  }
            	  
              }catch(Exception exception){
            	  Log.e("BitmapCache1","BitmapCache1 error:");
              }
             
			}
	    };
	    th.start();
	}
	//线程加载完成
	public void setStart(){
		  isStart=true;
	}
	//返回线程状态
	public boolean GetStart(){
		return isStart;
	}
	//今取对外接口引用
	private IBitmapCache1ChangedListener mIBitmapCache1ChangedListener=null;
	/**
	 * 检测线程是否获取数据的接口函数
	 * @param mIBitmapCache1Changed
	 */
	public void addChangeListener( IBitmapCache1ChangedListener mIBitmapCache1Changed){
		// Holds a single listener; each call replaces the previous one.
		this.mIBitmapCache1ChangedListener=mIBitmapCache1Changed;
	}
	//线程更新的接口函数
	public interface IBitmapCache1ChangedListener {
		 public void complete();
		 public void isdelete();
	}
}
