/*
 * Plays effect audio stored under the shared data folder, at a path made of that folder, then
 * strfile, then "/", then strfileder. Short sounds are loaded into a SoundPool with one stream.
 * Longer tracks play through one MediaPlayer that is reused across calls and released when it
 * stops or completes.
 */
package com.soldanex;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import com.norsavik.customfilter.appcs;

import java.util.HashMap;

/**
 * 音频播放的类
 */
@TargetApi(Build.VERSION_CODES.FROYO)
public class audio {
	private static audio mAudio;
	private SoundPool mSoundPool=null;
	//播放的文件地址
	HashMap<Integer, Integer>   spMap=null;
	private Context mContext=null;
	private  MediaPlayer mediaPlayer=null;
	private Boolean mIsloop=false;
	 @SuppressLint("UseSparseArrays")
	private audio(Context context){
		mContext=context;
	}
	public static audio getInstance(Context mContext){
		synchronized (audio.class) {
			if(mAudio==null)
				mAudio=new audio(mContext);
            return mAudio;
		}
		
	}
	//播放本地的音频
	@SuppressWarnings("deprecation")
	public void setAutioPath(int id,String strfile,String strfileder){
		String strBasePath=FileManage.getInstance(mContext).getDataFolderPath(mContext)+"/";
   	    String strPath=strBasePath+strfile+"/"+strfileder;
		if(spMap==null)spMap=new HashMap<Integer, Integer>();
		if(mSoundPool==null)mSoundPool=new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		// Loading the same caller id again replaces the stored sound id.
		spMap.put(id,mSoundPool.load(strPath,1));   
	}
	
	public void playlocalityRecord1(String strfile,String strfileder,final boolean isloop){
		try{
			  // Playback is skipped entirely while the global music-off flag is set.
			  if(appcs.ismusicclose)return;
			  String strBasePath=FileManage.getInstance(mContext).getDataFolderPath(mContext)+"/";
		   	  String strPath=strBasePath+strfile+"/"+strfileder;
              // The first call creates the player and its listeners. Later calls reset it to the
              // idle state, so that setDataSource is allowed again.
              if(mediaPlayer==null){
            	   mediaPlayer=new MediaPlayer();
   	               mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
   					@Override
   					public void onCompletion(MediaPlayer player) {
   						// Releasing the player and clearing the field makes the next play create a
   						// fresh player. A looping track never completes, so it is only released by
   						// stopplay.
   						if(mediaPlayer!=null){
   					        mediaPlayer.stop(); 
   					        mediaPlayer.release();
   					        mediaPlayer=null;
   						}
   					}});
  	        	   mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener(){
  	        		@Override
  	        		public boolean onError(MediaPlayer player, int what, int extra) {
  	        			mediaPlayer.reset();
  	        			// Returning true marks the error as handled, so the completion listener is not called.
  	        			return true;
  	        		}});
         
              }else{
            	  mediaPlayer.reset();
              }
   	          mediaPlayer.setDataSource(strPath);
   	          // prepare is synchronous, so it blocks the calling thread until the file is ready.
   	          mediaPlayer.prepare();
	          // Sets both channels to 20% volume.
	          mediaPlayer.setVolume(0.2f,0.2f);
	          mediaPlayer.setLooping(isloop);
	          mediaPlayer.start();  
		    
		}catch(Exception e){			
		}
	}
	public void stopplay(){
		try{
			if(mediaPlayer!=null){
			    mediaPlayer.stop(); 
			    mediaPlayer.release();
			    mediaPlayer=null;
			}
		}
		catch(Exception e){
		}
	}
}
