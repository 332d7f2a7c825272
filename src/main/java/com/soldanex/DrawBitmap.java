/*
 * Composes face-tracked sticker animations into an overlay bitmap and passes it to the GPU filter
 * chain. setParamer takes a FilterParamSecondClass selection, resets the animation counters, asks
 * BitmapCache1 to load its frames, computes loop lengths and starts background music. Each
 * PlaySystemFilter call reads landmarks, head rotation and action units from TrackClass and draws
 * every item's current frame onto a new ARGB_4444 overlay through mCanvas. It then hands the
 * overlay to appcs.mAdjustFilterBack. Mouth or eyebrow actions open a timed action phase that
 * swaps in action music, effect filter and deformation, and closes after at least 3000 ms. The
 * static appcs fields (preview size, camera side, selection, pause and changefilter flags) are
 * read and written here as shared state.
 */
package com.soldanex;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;

import com.telmetia.trackclass.TrackClass;
import com.norsavik.customfilter.appcs;
import com.filter.AdjustFilterBack;
import com.filter.FilterParamItemClass;
import com.filter.FilterParamSecondClass;
import com.filter.com.filter.shape.BooShapeSf;
import com.threed.jpct.util.MemoryHelper;

import java.nio.ByteBuffer;

import jp.co.cyberagent.android.gpuimage.GPUImage;

@TargetApi(8)
public class DrawBitmap {
	
	private Context mContext=null;
	/**
	 * Single shared instance, created on the first getInstance call and kept afterwards.
	 */
	private static DrawBitmap mDrawBitmap;
	/**
	 * Set only by SetFilter; setParamer(null), changefilter and the action filter swap call
	 * setFilter on it, so SetFilter must run before any of them.
	 */
	private GPUImage mGPUImage=null;
	private int index=0;
	/**
	 * Last frame taken from BitmapCache1; each Paint method overwrites it before drawing.
	 */
	private Bitmap mFrameBitmap=null;
	private Resources res = null;
	/**
	 * Overlay that items are drawn into, replaced on every PlaySystemFilter call and swapped for a
	 * 2x2 blank bitmap whenever the sticker layer is cleared.
	 */
	private Bitmap mOverlayBitmap=null,mBitmaptemp1=null;
	/**
	 * Wraps the current overlay; the Paint methods draw through it, so they work only after
	 * PlaySystemFilter has created it for that call.
	 */
	private Canvas mCanvas=null;
	private Paint mPaint=null;
	/**
	 * Data folder path with a trailing slash, set in the constructor and used as the prefix of
	 * every frame path built by getFramePath.
	 */
	private String strFilePath="";
	private String strFile="F_galaxylong/";
	private String strFileName="F_galaxylong_";
	/**
	 * Normal-animation loop length, the largest value found by setParamer; faceDhIndex wraps back
	 * to 0 when it reaches this value.
	 */
	private int frame=0;
	/**
	 * Cache key written by getFramePath and read right after it by every lookup in BitmapCache1.
	 */
	private String strPath="";
	/**
	 * Cleared by onpouse and set again by setParamer; PlaySystemFilter stops audio and returns at
	 * once while it is false.
	 */
	private boolean isrun=true;
	private boolean isstart=false;
	private ByteBuffer mByteBuffer=null;
	float preBrowToeyeLenth=0;
	float preMouthTomouth=0;
	PointF eyeCenterPoint;
	PointF browCenterPoint;
	PointF mouthCenterPoint;
	PointF mouthTopPoint;
	PointF mouthBottomPoint;
	private boolean isRaiseEyebrows=false;
	private boolean isOpenMouth=false;
	private boolean isleyeopen=false,isreyeopen=false;
	private float MouthWidth=0;
    private float noseWidth;
    private PointF noseCenterPoint =  new PointF();      //下鼻峰
    private PointF noseLeftPoint =  new PointF() ;                  //左鼻翼
    private PointF noseRightPoint =  new PointF() ;
	private int noseindex =0;
	private int mouthindex=0;
	private float roll=0;
	private String mFileName="";
	/**
	 * rect holds the face box computed by getRect; the Paint methods scale and position items from
	 * it.
	 */
	private Rect rect=null,rect1=null;
	/**
	 * True from the call that triggers an action until initFilteraction ends it; while it is true
	 * isOpenAction keeps reporting the action as open even after the mouth closes or the eyebrows
	 * drop.
	 */
	private boolean isActionPross=false;
	/**
	 * Marks that the plain normal-animation loop is running, so faceDhIndex is reset to 0 only on
	 * the first call of that loop.
	 */
	private boolean isallPross=false;
	/**
	 * Recomputed on every PlaySystemFilter call; true when any item drew action frames, and it
	 * decides whether the finally block advances faceDhIndex and actionIndex.
	 */
	private boolean isActionAminState=false;
	/**
	 * Largest all_frames among items with action animation; PaintFaceAction uses it as the modulus
	 * for actionIndex.
	 */
	private int actionMax=0;
	private Intent intent=null;
	/**
	 * Set whenever drawing runs; setFilterNull requests a filter rebuild only while it is true and
	 * then clears it, so repeated calls request the rebuild once.
	 */
	private boolean isshowrun=true;
	/**
	 * Public request flag that setFilterNew reads and always clears.
	 */
	public boolean isfilterNew=false;
	/**
	 * Latches once TrackClass reports "OK", so later calls skip the status check.
	 */
	private boolean istrackok=false;
	
	private FilterParamSecondClass mFilterParamSecondClass=null;
	
	private static final int RaiseEyebrowsLen = 4; 
	private static final int OpenMouthLen = 20;
	
	/**
	 * Frame counters: faceDhIndex for normal animation, actionIndex for action-only items,
	 * actiontwoIndex for items whose action frames start at a different offset.
	 */
	private int faceDhIndex=0,actionIndex=0,actiontwoIndex=0;
	private int pupilindex=0;
	
	/**
	 * Time the current action started, in milliseconds; it stays null until the first action, and
	 * the finally block checks for null before using it.
	 */
	private Long actionStart;
	/**
	 * Head rotation from getFaceRotat; yaw and roll are stored multiplied by 100, pitch as
	 * received.
	 */
	private float facePitch=0,faceYaw=0,faceRoll=0;

	/**
	 * Action type codes compared with getaction_animation_type: 1, 3 and 4 open on the mouth flag,
	 * 2 on the eyebrow flag, and 0, 5 and 6 never open an action.
	 */
	private int BooActionTypeNone=0,BooActionTypeOnceMouthOpen=1,
			BooActionTypeOnceEyebrow=2,BooActionTypeContinueMouthOpenClose=3,BooActionTypeContinueMouthOpenEyebrow=4,
			BooActionTypeChangeAnimationMouthOpen=5,BooActionTypeChangeAnimationEyebrow=6;
	
	/**
	 * Resolves the data folder once and registers a BitmapCache1 listener that reloads frames
	 * after a delete and starts per-filter music when loading completes.
	 */
	private DrawBitmap(Context context){
		mContext=context;
		strFilePath=FileManage.getInstance(mContext).getDataFolderPath(context)+"/";
		BitmapCache1.getInstance(mContext).addChangeListener(new BitmapCache1.IBitmapCache1ChangedListener() {
			
			@Override
			public void isdelete() {
				// After the cache drops bitmaps, memory is compacted and the current selection's
				// frames are requested again, so drawing resumes once they reload.
				MemoryHelper.compact();
				if(mFilterParamSecondClass!=null){
					BitmapCache1.getInstance(mContext).GetBimp(mFilterParamSecondClass.getfilterParamItemClass());
				}
			}
		
			// The cache has finished loading. mFilterParamSecondClass may be null if the selection
			// was cleared by setParamer before this fires.
			@Override
			public void complete() {
				
				// Per-filter music starts here with its configured delay, only after loading
				// finishes, so sound and frames begin together.
				isstart=true;
				
				if(mFilterParamSecondClass!=null&&mFilterParamSecondClass.getb_has_music()){
					String pathbase =mFilterParamSecondClass.getfilterParamMusicParamClass().getbase_path();
					String strname =mFilterParamSecondClass.getfilterParamMusicParamClass().getmusic_name();
					int time =mFilterParamSecondClass.getfilterParamMusicParamClass().getdelay_time();
					boolean  isloop=mFilterParamSecondClass.getfilterParamMusicParamClass().getb_loop();
					
					playMuic(pathbase, strname,time,isloop);
					 
				}
				
			}
		});
		
	}
	
	/**
	 * Only the GPUImage is stored; the AdjustFilterBack argument is not kept.
	 */
	public void  SetFilter(AdjustFilterBack AdjustFilterBack,GPUImage mGpu){
		mGPUImage=mGpu;
	}	
	
	/**
	 * Lazy singleton: the Context from the first call is kept, and later arguments are ignored.
	 */
	static public DrawBitmap getInstance(Context context) {
		if(null == mDrawBitmap){
        	mDrawBitmap = new DrawBitmap(context);
        }
        return mDrawBitmap;
    }
	
	public void isinit(){
		
		isstart=true;
	}
	
	/**
	 * Stops drawing until setParamer runs again and frees the overlay bitmap's pixels.
	 */
	public void onpouse(){
		isrun=false;
		if(mOverlayBitmap!=null&&!mOverlayBitmap.isRecycled()){
			mOverlayBitmap.recycle();
			mOverlayBitmap=null;
		}
	}
	/**
	 * For the front camera each point's y is mirrored against preViewWidth in place, which changes
	 * the caller's array, before being drawn with mPaint on mCanvas; both must already exist.
	 */
	private void PaintEye1(PointF[] points){
		for(PointF point:points){
			if(!appcs.isBackCamera){
	    		 point.y=appcs.preViewWidth-point.y;
	    	 }
			mCanvas.drawPoint(point.x, point.y, mPaint);
		}
		
	}
	/**
	 * Returns a copy with y mirrored against preViewWidth and leaves the argument unchanged; for
	 * example, with preViewWidth 640, a y of 100 becomes 540.
	 */
	private PointF gety(PointF point){
		PointF pointF=new PointF();
		pointF.x=point.x;
		pointF.y=point.y;
		pointF.y =appcs.preViewWidth-point.y;
		return pointF;
	}
	/**
	 * Stops audio and resets every counter and action flag before switching, so no frame index
	 * from the previous selection carries over.
	 */
	public void setParamer(FilterParamSecondClass filterParamSecondClass,String filename){	
		audio.getInstance(mContext).stopplay();
		mFileName=filename;
		isOpenMouth=false;
		isActionPross=false;
		isallPross=false;
		faceDhIndex=0;
		actionIndex=0;
		actiontwoIndex=0;
		frame=0;
		actionMax=0;
		pupilindex=0;
		isRaiseEyebrows=false;
		isrun=true;
		
		if(filterParamSecondClass!=null){
			// The cache is cleared before the new request, so frames of the old selection are not
			// kept alongside the new ones.
			BitmapCache1.getInstance(mContext).clear1();
			mFilterParamSecondClass=filterParamSecondClass;
			BitmapCache1.getInstance(mContext).GetBimp(mFilterParamSecondClass.getfilterParamItemClass());
			// Raises the shared flag that leads to a changefilter() call, which builds the effect
			// filter of the new selection.
			appcs.changefilter=true;
			
		}else{
			// With a null argument an existing selection is cleared to null, and a blank 2x2
			// overlay with a null filter is installed on the GPU.
			if(mFilterParamSecondClass!=null)
			mFilterParamSecondClass=filterParamSecondClass;
			mOverlayBitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_4444);
			appcs.mAdjustFilterBack=new AdjustFilterBack(mContext);
			appcs.mAdjustFilterBack.setNullFilter(mOverlayBitmap);
			mGPUImage.setFilter(appcs.mAdjustFilterBack);
		}
		if(mFilterParamSecondClass!=null){
			// Example: item A has action only with all_frames 40, B has both with all_frames 35
			// and animation_frames 20, and C has normal only with all_frames 30. The loop gives
			// actionMax 40 (B's 35 is smaller) and frame 30 (max of B's 20 and C's 30).
			for(int i=0;i<mFilterParamSecondClass.getfilterParamItemClass().size();i++){
				if(mFilterParamSecondClass.getfilterParamItemClass().get(i).getb_has_action_animation()){
					if(actionMax<mFilterParamSecondClass.getfilterParamItemClass().get(i).getall_frames()){
						actionMax=mFilterParamSecondClass.getfilterParamItemClass().get(i).getall_frames();
					}
				}	
				if(mFilterParamSecondClass.getfilterParamItemClass().get(i).getb_has_normal_animation()&&
						mFilterParamSecondClass.getfilterParamItemClass().get(i).getb_has_action_animation()){
					if(mFilterParamSecondClass.getfilterParamItemClass().get(i).getb_has_normal_animation()){
						if(frame<mFilterParamSecondClass.getfilterParamItemClass().get(i).getanimation_frames()){
							frame=mFilterParamSecondClass.getfilterParamItemClass().get(i).getanimation_frames();
						}
					}
				}else if(mFilterParamSecondClass.getfilterParamItemClass().get(i).getb_has_normal_animation()&&
						!mFilterParamSecondClass.getfilterParamItemClass().get(i).getb_has_action_animation()){
					if(frame<mFilterParamSecondClass.getfilterParamItemClass().get(i).getall_frames()){
						frame=mFilterParamSecondClass.getfilterParamItemClass().get(i).getall_frames();
					}
				}
			}
			// Whole-filter music starts right away with no delay, unlike the per-filter music that
			// waits for the cache to finish loading.
			if(mFilterParamSecondClass.getb_has_music_all()){
				String pathbase =mFilterParamSecondClass.getfilterParamMusicParamallClass().getbase_path();
				String strname =mFilterParamSecondClass.getfilterParamMusicParamallClass().getmusic_name();
				boolean isloop=mFilterParamSecondClass.getfilterParamMusicParamallClass().getb_loop();
				playMuic(pathbase, strname,0,isloop);
				 
			}
		}

	}
	
	/**
	 * Requests a filter rebuild through appcs.changefilter only when drawing was active and the
	 * selection has effect parameters and a GPUImage exists; isshowrun is cleared in every case,
	 * so later calls do nothing until drawing runs again.
	 */
	public void  setFilterNull(){
		
		if(isshowrun){
			if(mFilterParamSecondClass!=null&&mFilterParamSecondClass.getfilterParamEffectParamClass()!=null&&mGPUImage!=null){
				isshowrun = false;
				appcs.changefilter=true;
			}
		}
		isshowrun=false;

	}
	
	
	/**
	 * Builds a fresh AdjustFilterBack from the selection's effect parameters with a blank overlay
	 * and the folder dataFolder/mFileName/. It runs only when a filter object and a selection both
	 * exist, and the flag is cleared in every case so the rebuild is not repeated.
	 */
	public void changefilter(){
		if(appcs.mAdjustFilterBack != null && mFilterParamSecondClass!=null){
			mOverlayBitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_4444);
			appcs.mAdjustFilterBack=new AdjustFilterBack(mContext);
			appcs.mAdjustFilterBack.setFilter(mFilterParamSecondClass.getfilterParamEffectParamClass(), mOverlayBitmap,FileManage.getInstance(mContext).getDataFolderPath(mContext)+"/"+mFileName+"/");
			mGPUImage.setFilter(appcs.mAdjustFilterBack);
		}
		appcs.changefilter=false;

	}
	
	/**
	 * Consumes isfilterNew: when a selection with effect parameters and a GPUImage exist it
	 * re-arms isshowrun and requests a rebuild. The flag is cleared in every case.
	 */
	public void  setFilterNew(){
		
		if(isfilterNew){
			if(mFilterParamSecondClass!=null&&mFilterParamSecondClass.getfilterParamEffectParamClass()!=null&&mGPUImage!=null){
				isfilterNew=false;
				isshowrun = true;
				appcs.changefilter=true;
			}
		}
		isfilterNew=false;
		
	}
	
	/**
	 * Holds the instance lock for the whole frame, so counters and overlay are not changed halfway
	 * by another caller of this method.
	 */
	public void PlaySystemFilter(){
		synchronized (this) {
			isActionAminState=false;
			// selitem is tested for -1 before get(selitem), so the list lookup never sees -1; any
			// failed condition stops audio and clears the filter.
			if (appcs.selitem==-1||appcs.mFilterParamMainClassArray==null||appcs.mFilterParamMainClassArray.size()==0||appcs.mFilterParamMainClassArray.get(appcs.selitem).getfilterParamSecondClass()==null||appcs.ispause||!isrun) {
				audio.getInstance(mContext).stopplay();
				getInstance(mContext).setFilterNull();
				return ;
			}
			
			// These returns happen outside the try block, so the finally block does not run and no
			// counter advances while tracking or loading is not ready.
			if(!istrackok){
				if(!TrackClass.GetStatus().toString().equals("OK")){
					return ;
				}else{
					istrackok=true;
				}
			}
			// Waits until BitmapCache1 reports that it has started before drawing anything.
			if (!BitmapCache1.getInstance(mContext).GetStart()) {
				return;
			}
			if (appcs.mAdjustFilterBack != null&&appcs.initface) {
				isshowrun=true;
				try {
					// This return is inside the try, so the finally block still runs and advances
					// the counters even though nothing was drawn.
					if(TrackClass.getInstance().DataIsNuLL()){
						return ;
					}
					if(mPaint==null){
						mPaint=new Paint();
						mPaint.setColor(Color.rgb(57, 138, 243));
				        mPaint.setStrokeWidth(8);
				        mPaint.setStyle(Paint.Style.STROKE);
				        mPaint.setAntiAlias(true);
					}
					// The overlay is preViewHeight wide and preViewWidth tall, matching the
					// landmark mapping that scales x by preViewHeight and y by preViewWidth.
					mOverlayBitmap = Bitmap.createBitmap(appcs.preViewHeight, appcs.preViewWidth, Bitmap.Config.ARGB_4444);
					
					mCanvas = new Canvas(mOverlayBitmap);    
			        if(!TrackClass.getInstance().DataIsNuLL()){
	 	                // getRect must run first because rectScale and every Paint method read the
	 	                // rect field it sets.
	 	                getRect();
	 	                GetactionUnits();
	 	                // A face box 189 pixels wide gives a scale of 1; a box 378 pixels wide
	 	                // gives 2.0, which the deformation uses as well.
	 	                float rectScale =
	                            (rect.right - rect.left) / 189.0f;
	 	                if (mFilterParamSecondClass.getb_has_deformation()) {
                            int deformationType = mFilterParamSecondClass.getfilterParamDeformationParamClass().getdeformation_type();
                        
                            BooShapeSf.getInstance(mContext).setShape(deformationType,rectScale);
                		}
	 	                getFaceRotat();
			            roll=faceYaw;
			        	GetactionUnits();
			        	// For types 3 and 2 the action closes once the trigger has been released
			        	// and at least 3000 ms have passed since actionStart;
			        	// initFilteraction(true) then also blanks the overlay.
			        	if(mFilterParamSecondClass.getb_has_action()&&isCloseAction(mFilterParamSecondClass.getaction_animation_type())){
			        		if((System.currentTimeMillis()-actionStart)>=3000){
			        			actionIndex=0;
			        			actiontwoIndex=0;
			        			initFilteraction(true);
			        		}
			        	}
			        	// On the call that triggers an action, faceDhIndex is raised to the
			        	// largest animation_action_from among action items, so shared-counter
			        	// items jump to their action frames; it is never lowered here.
			        	if(mFilterParamSecondClass.getb_has_action()&&isOpenAction(mFilterParamSecondClass.getaction_animation_type())&&!isActionPross){
				        	
			        		for(int i=0;i<mFilterParamSecondClass.getfilterParamItemClass().size();i++){
			        			if(mFilterParamSecondClass.getfilterParamItemClass().get(i).getb_has_action_animation()){
			        				if(faceDhIndex<mFilterParamSecondClass.getfilterParamItemClass().get(i).getanimation_action_from()){
			        					faceDhIndex=mFilterParamSecondClass.getfilterParamItemClass().get(i).getanimation_action_from();
			        				}
			        			}
			        		}
			        	}
			        	for(int i=0;i<mFilterParamSecondClass.getfilterParamItemClass().size();i++){
			        		
			        		if(mFilterParamSecondClass.getb_has_action()&&isOpenAction(mFilterParamSecondClass.getaction_animation_type())){
		        			
				        		// Runs only on the trigger call, because isActionPross becomes
				        		// true after the first item; it records the start time, starts
				        		// action music and swaps in the action effect filter and
				        		// deformation.
				        		if(!isActionPross){
				        			actionStart=System.currentTimeMillis();
				        			if(mFilterParamSecondClass.getb_has_music_action()){
					        			String pathbase =mFilterParamSecondClass.getfilterParamMusicParamActionClass().getbase_path();
							        	String strname =mFilterParamSecondClass.getfilterParamMusicParamActionClass().getmusic_name();
							        	int time =mFilterParamSecondClass.getfilterParamMusicParamActionClass().getdelay_time();
							        	boolean isloop=mFilterParamSecondClass.getfilterParamMusicParamActionClass().getb_loop();
					        			playMuic(pathbase, strname,time,isloop);
				        			}
				        			
				        			// The action filter is built only when a filter object already
				        			// exists, and it receives the overlay that is being drawn in
				        			// this call.
				        			if(mFilterParamSecondClass.getb_has_filter_action()&&appcs.mAdjustFilterBack!=null){
						        		appcs.mAdjustFilterBack=new AdjustFilterBack(mContext);
						        		appcs.mAdjustFilterBack.setFilter(mFilterParamSecondClass.getfilterParamEffectParamActionClass(), mOverlayBitmap,FileManage.getInstance(mContext).getDataFolderPath(mContext)+"/"+mFileName+"/");
						        		mGPUImage.setFilter(appcs.mAdjustFilterBack);
						        		if(mFilterParamSecondClass.getb_has_deformation_action()){
					                        int deformationType = mFilterParamSecondClass.getfilterParamDeformationParamActionClass().getdeformation_type();
					                    
					                        BooShapeSf.getInstance(mContext).setShape(deformationType,rectScale);
					            		}
						        	}
				        			isActionPross=true;
				        		}else{
				        			// On later calls of an action the action deformation is
				        			// reapplied for each item, so it follows the current
				        			// rectScale.
				        			if(mFilterParamSecondClass.getb_has_deformation_action()){
						        		int deformationType = mFilterParamSecondClass.getfilterParamDeformationParamActionClass().getdeformation_type();
						                    
						                BooShapeSf.getInstance(mContext).setShape(deformationType,rectScale);
				        			}
				        		}
			        			
			        			// While an action is open, pupil items are drawn whether or not
			        			// they have normal animation; outside an action they need it.
			        			if(mFilterParamSecondClass.getfilterParamItemClass().get(i).getb_for_pupil()){
			        				PaintFacepupil(mFilterParamSecondClass.getfilterParamItemClass().get(i), mFilterParamSecondClass.getfilterParamItemClass().get(i).getpupil_type());
				        		}else if(mFilterParamSecondClass.getfilterParamItemClass().get(i).getb_has_action_animation()&&mFilterParamSecondClass.getfilterParamItemClass().get(i).getb_has_normal_animation()){
				        			isActionAminState=true;
				        			// Items whose normal and action start frames differ play their
				        			// action frames on their own counter, actiontwoIndex;
				        			// otherwise they use the shared faceDhIndex that was moved to
				        			// the action start above.
				        			if(mFilterParamSecondClass.getfilterParamItemClass().get(i).getanimation_from()!=mFilterParamSecondClass.getfilterParamItemClass().get(i).getanimation_action_from()){
				        				PaintFaceActiontwo(mFilterParamSecondClass.getfilterParamItemClass().get(i), mFilterParamSecondClass.getb_has_filter_action());
				        			}else{
				        				if(mFilterParamSecondClass.getfilterParamItemClass().get(i).getb_has_action_animation()){
					        				PaintFaceDh(mFilterParamSecondClass.getfilterParamItemClass().get(i));
					        			}else{
					        				if(mFilterParamSecondClass.getfilterParamItemClass().get(i).getall_frames()>1){
					        					PaintFaceAction(mFilterParamSecondClass.getfilterParamItemClass().get(i), mFilterParamSecondClass.getb_has_filter_action());
					        				}
					        				
					        			}
				        			}
				        		}else if(mFilterParamSecondClass.getfilterParamItemClass().get(i).getb_has_action_animation()){
				        			isActionAminState=true;
				        			PaintFaceAction(mFilterParamSecondClass.getfilterParamItemClass().get(i), mFilterParamSecondClass.getb_has_filter_action());
				        		}else if(mFilterParamSecondClass.getfilterParamItemClass().get(i).getb_has_normal_animation()){
				        			PaintFaceDh(mFilterParamSecondClass.getfilterParamItemClass().get(i));
				        			
				        		}
				        		
        					}else{
	        					if(mFilterParamSecondClass.getfilterParamItemClass().get(i).getb_for_pupil()&&
	        							mFilterParamSecondClass.getfilterParamItemClass().get(i).getb_has_normal_animation()){
	        						PaintFacepupil(mFilterParamSecondClass.getfilterParamItemClass().get(i), mFilterParamSecondClass.getfilterParamItemClass().get(i).getpupil_type());
		        				}
        						else if(mFilterParamSecondClass.getfilterParamItemClass().get(i).getb_has_normal_animation()){
        							// The first call of the plain loop resets faceDhIndex to 0, so
        							// the loop starts at frame 0 and not at any value left over
        							// from an action.
        							if(!isallPross){
        								faceDhIndex=0;
        							}
        	        				isallPross=true;
        	        				PaintFaceDh(mFilterParamSecondClass.getfilterParamItemClass().get(i));
        	        			}
        					}
        					
                        }
			        	// If selitem reads -1 at this point, audio stops and a blank overlay
			        	// replaces the drawn one instead of being handed to the filter.
			        	if(appcs.selitem==-1){
				        	audio.getInstance(mContext).stopplay();
				        	getInstance(mContext).setnull();
						}else{
							appcs.mAdjustFilterBack.setBitmap(mOverlayBitmap);
						}
	            	}
	             } catch (Exception e) {
	            	 Log.e("error", "error");
	            	 e.printStackTrace();
			     }finally {
			    	 // index counts every call that reached the try block, including calls that
			    	 // returned early because tracking data was missing.
			    	 index++;
			    	 if(isActionAminState||isallPross){
			    		 faceDhIndex++;
		        		 // Example: with frame 30, the 30th increment brings faceDhIndex to 30 and
		        		 // initFilter resets the loop and restarts per-filter music, but only
		        		 // after some action has set actionStart.
		        		 if(actionStart!=null&&faceDhIndex>=frame){
		        			 initFilter();
		        		 }
            		 }
			          if(isActionAminState){
			        	  actionIndex++;
			        	  // When actionIndex reaches actionMax and at least 3000 ms have passed,
			        	  // the action ends; before then it keeps climbing, and PaintFaceAction
			        	  // wraps it.
			        	  if(isActionPross&&actionIndex>=actionMax){
			        		  if((System.currentTimeMillis()-actionStart)>=3000){
			        			  actionIndex=0;
			        			  initFilteraction(true);
			        		  }
		        		  }
			          }
				  }
			}
		}
	}
	
	/**
	 * Restarts the normal loop: faceDhIndex goes back to 0, isallPross is cleared so the next
	 * plain call resets again, and per-filter music plays from the start with its delay.
	 */
	private void initFilter(){
		isallPross=false;
		faceDhIndex=0;
	    if(mFilterParamSecondClass.getb_has_music()){
				String pathbase1 =mFilterParamSecondClass.getfilterParamMusicParamClass().getbase_path();
				
				String strname1 =mFilterParamSecondClass.getfilterParamMusicParamClass().getmusic_name();
				int time1 =mFilterParamSecondClass.getfilterParamMusicParamClass().getdelay_time();
				boolean  isloop1=mFilterParamSecondClass.getfilterParamMusicParamClass().getb_loop();
				playMuic(pathbase1, strname1,time1,isloop1);
			
		}
	}
	
	/**
	 * Ends the action phase so isOpenAction depends only on the live trigger again, restarts
	 * per-filter music, and blanks the overlay when asked and a filter exists.
	 */
	private void initFilteraction(boolean isfileter){
		isActionPross=false;
		actionIndex = 0;
		
		if(mFilterParamSecondClass.getb_has_music()){
				String pathbase1 =mFilterParamSecondClass.getfilterParamMusicParamClass().getbase_path();
				String strname1 =mFilterParamSecondClass.getfilterParamMusicParamClass().getmusic_name();
				int time1 =mFilterParamSecondClass.getfilterParamMusicParamClass().getdelay_time();
				boolean  isloop1=mFilterParamSecondClass.getfilterParamMusicParamClass().getb_loop();
				playMuic(pathbase1, strname1,time1,isloop1);
		}
		
		if(appcs.mAdjustFilterBack!=null&&isfileter){
			setnull();
		}
	}
	
	
	/**
	 * Returns false without drawing when the frame is not in the cache. Otherwise the frame is
	 * drawn scaled to the face box, positioned at the item's anchor and rotated.
	 */
	private boolean  PaintFaceDh(FilterParamItemClass mFilterParamItemClass){
		float height,width;
		int start=0;
		if(mFilterParamItemClass.getb_3d()){
			// For 3D items the frame follows head yaw (faceYaw, already scaled by 100) instead of
			// time. A yaw of -12.3 picks frame 12, clamped to tleft_frames-1 when it exceeds
			// tleft_frames. A yaw of 7.5 with right_frames 30 picks 7+30 = 37, so the right-turn
			// frames start at offset right_frames.
			if(faceYaw<=0){
        		start=(int)Math.abs(faceYaw);
        		if(start>mFilterParamItemClass.gettleft_frames()){
        			start=mFilterParamItemClass.gettleft_frames()-1;
        		}else{
        			start=(int)Math.abs(faceYaw);
        		}
        		
        	}else{
        		int i=(int)Math.abs(faceYaw);
        		if(i>mFilterParamItemClass.getright_frames()-1){
        			i=mFilterParamItemClass.getright_frames()-1;
        		}else{
        			i=(int)Math.abs(faceYaw);
        		}
        		start=i+mFilterParamItemClass.getright_frames();
        	}
		}else{
			// Example: frame 30, all_frames 10 and faceDhIndex 25 give 25/10 = 2 and then 25 - 20
			// = 5. all_frames must be positive, because zero would throw an ArithmeticException
			// that PlaySystemFilter's catch block absorbs.
			if(faceDhIndex>=frame){
				faceDhIndex = 0;
			}
			if(faceDhIndex>=mFilterParamItemClass.getall_frames()){
				start=faceDhIndex/mFilterParamItemClass.getall_frames();
				start=faceDhIndex-mFilterParamItemClass.getall_frames()*start;
			}else{
				start=faceDhIndex;
			}
		}
		strFileName =getFramePath(mFilterParamItemClass.getanimation_name(),start,mFilterParamItemClass.getbase_path());
        // The lookup uses strPath, which getFramePath has just set, not the returned string.
        mFrameBitmap=BitmapCache1.getInstance(mContext).getBitmapFromLruCache(strPath);
  	    if(mFrameBitmap==null){
  	    	Log.e("ddddddddd", "trackface ddddddddddddd:"+strFileName);
  	    	return false;
  	    }
		int center_x=mFilterParamItemClass.gettpoint_center_x();
		int center_y=mFilterParamItemClass.getpoint_center_y();
		PointF startPoint=new PointF();
		float centerOffsetX;
		float centerOffsetY;

		width = mFrameBitmap.getWidth();
        height = mFrameBitmap.getHeight();
		
		// An anchor index of -1 places the item at the top centre of the face box. Otherwise the
		// anchor is one landmark, or the midpoint of two, and the pair 14,14 is replaced by 19,20.
		if(center_x!=-1){
			if(center_y==center_x&&center_y==14){
        		center_x=19;
        		center_y=20;
        	}
			if(center_y==center_x){
				startPoint.x=getPoint(center_x).x;
				startPoint.y=getPoint(center_x).y;
        	}else{
        		startPoint.x =(getPoint(center_x).x+getPoint(center_y).x)/2;
            	startPoint.y =(getPoint(center_x).y+getPoint(center_y).y)/2;
            	
        	}
			centerOffsetX=mFilterParamItemClass.getpoint_center_offset_x();
			centerOffsetY=mFilterParamItemClass.getpoint_center_offset_y();
		}else{
			startPoint.x = (rect.right+rect.left)/2;
			startPoint.y =rect.top;
			centerOffsetX=mFilterParamItemClass.getpoint_center_offset_x();
			centerOffsetY=mFilterParamItemClass.getpoint_center_offset_y();
		}
		// Full-screen frames are scaled so their height equals preViewWidth, the overlay height,
		// and are drawn at the origin without rotation. For example, a 1280-pixel-tall frame with
		// preViewWidth 640 is scaled by 0.5.
		if(mFilterParamItemClass.getb_full_screen_animation()){
			float scale = (float)appcs.preViewWidth /
                    height;
			Matrix matrix = new Matrix();
	        matrix.setScale(scale,scale);
	        matrix.preTranslate(0, 0);
	        mCanvas.drawBitmap(mFrameBitmap, matrix, mPaint);
		}else{
			// Same face-width scale as rectScale in PlaySystemFilter: a face box 189 pixels wide
			// draws the frame at its own size.
			float scale = (float)(rect.right-rect.left)/189;
			Matrix matrix=new Matrix();
			matrix.setScale(scale, scale);
			float rotatAngle=0;
			
			int start_leftPoint=mFilterParamItemClass.getrotate_line_left();
			int start_rightPoint=mFilterParamItemClass.getrotate_line_right();
			if(mFilterParamItemClass.getb_face_rect_animation()){
				// faceRoll is used as is for the back camera and negated for the front camera.
				if(appcs.isBackCamera){
					rotatAngle=faceRoll;
            	   }else{
            		   rotatAngle=-faceRoll;
            	   }
			}else{
				
				PointF leftPoint=new PointF();
				leftPoint.x=getPoint(start_leftPoint).x;
		    	leftPoint.y=getPoint(start_leftPoint).y;
		    	PointF rightPoint=new PointF();
		    	rightPoint.x=getPoint(start_rightPoint).x;
		    	rightPoint.y=getPoint(start_rightPoint).y;
		    	// angle of the line through the two rotation points
		    	rotatAngle=(float) Math.toDegrees(Math.atan((leftPoint.y-rightPoint.y)/(leftPoint.x-rightPoint.x)));

			}
			
            PointF mPointLocation=new PointF();
            // The x offset is scaled into the face's size and the y offset is added in the
            // translate. Subtracting half the scaled size centres the frame: width 100 at scale 2
            // with location.x 300 puts its left edge at 200.
            mPointLocation.x=startPoint.x+centerOffsetX*scale;
        	mPointLocation.y=startPoint.y;
			matrix.postTranslate(mPointLocation.x-width*scale/2,mPointLocation.y+centerOffsetY*scale-height*scale/2);
			// The rotation pivots on the anchor for landmark-anchored items, and on the centre of
			// the face box otherwise.
			if(center_x!=-1){
				matrix.postRotate(rotatAngle, mPointLocation.x, mPointLocation.y);
			}else{
				PointF mPoint=new PointF();
				mPoint.x =(rect.right+rect.left)/2;
				mPoint.y =(rect.top+rect.bottom)/2;
				matrix.postRotate(rotatAngle, mPoint.x, mPoint.y);
				
			}	
			
	        mCanvas.drawBitmap(mFrameBitmap,matrix,mPaint);
		}
        
		return true;
	}
	
	
	/**
	 * Draws the same way as PaintFaceDh, except that non-3D frames come from actionIndex and a
	 * non-zero vertical offset is enlarged by the screen density; false means the frame was not
	 * cached and nothing was drawn.
	 */
	private boolean PaintFaceAction(FilterParamItemClass mFilterParamItemClass,boolean isFilterAction){
		int start=0;
		float height,width;
		if(mFilterParamItemClass.getb_3d()){
			if(faceYaw<=0){
        		start=(int)Math.abs(faceYaw);
        		if(start>mFilterParamItemClass.gettleft_frames()){
        			start=mFilterParamItemClass.gettleft_frames()-1;
        		}else{
        			start=(int)Math.abs(faceYaw);
        		}
        		
        	}else{
        		int i=(int)Math.abs(faceYaw);
        		if(i>mFilterParamItemClass.getright_frames()-1){
        			i=mFilterParamItemClass.getright_frames()-1;
        		}else{
        			i=(int)Math.abs(faceYaw);
        		}
        		start=i+mFilterParamItemClass.getright_frames();
        	}
		}else{
			// A counter at 0 or past the end jumps to the item's action start and is then reduced
			// modulo actionMax. With animation_action_from 12 and actionMax 40 it restarts at 12.
			// actionMax must be positive, because zero throws on the modulo.
			if(actionIndex>=actionMax||actionIndex==0){
				actionIndex=mFilterParamItemClass.getanimation_action_from();
			}
			actionIndex%=actionMax;
			start=actionIndex;
		}
		int center_x=mFilterParamItemClass.gettpoint_center_x();
		int center_y=mFilterParamItemClass.getpoint_center_y();
		PointF startPoint=new PointF();
		strFileName =getFramePath(mFilterParamItemClass.getanimation_name(),start,mFilterParamItemClass.getbase_path());
  	    if(BitmapCache1.getInstance(mContext).getBitmapFromLruCache(strPath)==null){
    		return false;
    	}
        mFrameBitmap = BitmapCache1.getInstance(mContext).getBitmapFromLruCache(strPath);
        if(mFrameBitmap==null){
        	Log.e("ddddddddd", "ddddddddddddd:"+strFileName);
        	return false;
        }

		
		if(center_x!=-1){
			if(center_y==center_x&&center_y==14){
        		center_x=19;
        		center_y=20;
        	}
			if(center_y==center_x){
				startPoint.x=getPoint(center_x).x;
				startPoint.y=getPoint(center_x).y;
        	}else{
        		startPoint.x =(getPoint(center_x).x+getPoint(center_y).x)/2;
            	startPoint.y =(getPoint(center_x).y+getPoint(center_y).y)/2;
        	}
		}else{
			startPoint.x = (rect.right+rect.left)/2;
			startPoint.y =rect.top;
		}

			float centerOffsetX=0;
			float centerOffsetY=0;
			centerOffsetX=mFilterParamItemClass.getpoint_center_offset_x();
			centerOffsetY=mFilterParamItemClass.getpoint_center_offset_y();
			// A non-zero vertical offset gains 20 times appcs.density before scaling; for example,
			// an offset of 10 at density 3 becomes 70. A zero offset stays zero.
			if(centerOffsetY!=0){
				centerOffsetY+=20*appcs.density;
			}
			
			width = mFrameBitmap.getWidth();
	        height = mFrameBitmap.getHeight();

			if(mFilterParamItemClass.getb_full_screen_animation()){
				float scale = (float)appcs.preViewWidth /
                        height;
				Matrix matrix = new Matrix();
		        matrix.setScale(scale,scale);
		        matrix.preTranslate(0, 0);
		        mCanvas.drawBitmap(mFrameBitmap, matrix, mPaint);
			}else{
				float scale = (float)(rect.right-rect.left)/189;
				Matrix matrix=new Matrix();
				matrix.setScale(scale, scale);
				float rotatAngle=0;
				
				int start_leftPoint=mFilterParamItemClass.getrotate_line_left();
				int start_rightPoint=mFilterParamItemClass.getrotate_line_right();
				if(mFilterParamItemClass.getb_face_rect_animation()){
					if(appcs.isBackCamera){
						rotatAngle=faceRoll;
	            	   }else{
	            		   rotatAngle=-faceRoll;
	            	   }
				}else{
					PointF leftPoint=new PointF();
					leftPoint.x=getPoint(start_leftPoint).x;
			    	leftPoint.y=getPoint(start_leftPoint).y;
			    	PointF rightPoint=new PointF();
			    	rightPoint.x=getPoint(start_rightPoint).x;
			    	rightPoint.y=getPoint(start_rightPoint).y;
			    	rotatAngle=(float) Math.toDegrees(Math.atan((leftPoint.y-rightPoint.y)/(leftPoint.x-rightPoint.x)));
				}
				
                PointF mPointLocation=new PointF();
                mPointLocation.x=startPoint.x+centerOffsetX*scale;
            	mPointLocation.y=startPoint.y;
				matrix.postTranslate(mPointLocation.x-width*scale/2,mPointLocation.y+centerOffsetY*scale-height*scale/2);
				if(center_x!=-1){
					matrix.postRotate(rotatAngle, mPointLocation.x, mPointLocation.y);
				}else{
					PointF mPoint=new PointF();
					mPoint.x =(rect.right+rect.left)/2;
					mPoint.y =(rect.top+rect.bottom)/2;
					matrix.postRotate(rotatAngle, mPoint.x, mPoint.y);
					
				}	
				
		        mCanvas.drawBitmap(mFrameBitmap,matrix,mPaint);
			}
		return true;
	}
	
	
	/**
	 * Like PaintFaceAction, but it keeps its own counter, actiontwoIndex, bounded by the item's
	 * own all_frames. It advances that counter only after a frame was drawn, and it can end the
	 * action itself.
	 */
	private boolean PaintFaceActiontwo(FilterParamItemClass mFilterParamItemClass,boolean isFilterAction){
	
		int start=0;
		float height,width;
		if(mFilterParamItemClass.getb_3d()){
			if(faceYaw<=0){
        		start=(int)Math.abs(faceYaw);
        		if(start>mFilterParamItemClass.gettleft_frames()){
        			start=mFilterParamItemClass.gettleft_frames()-1;
        		}else{
        			start=(int)Math.abs(faceYaw);
        		}
        		
        	}else{
        		int i=(int)Math.abs(faceYaw);
        		if(i>mFilterParamItemClass.getright_frames()-1){
        			i=mFilterParamItemClass.getright_frames()-1;
        		}else{
        			i=(int)Math.abs(faceYaw);
        		}
        		start=i+mFilterParamItemClass.getright_frames();
        	}
		}else{
			// The counter is not reduced modulo all_frames: at 0 or past the item's length it
			// restarts at animation_action_from, so each pass runs from the action start to the
			// end.
			if(actiontwoIndex>=mFilterParamItemClass.getall_frames()||actiontwoIndex==0){
				actiontwoIndex=mFilterParamItemClass.getanimation_action_from();
			}
			start=actiontwoIndex;
		}
		int center_x=mFilterParamItemClass.gettpoint_center_x();
		int center_y=mFilterParamItemClass.getpoint_center_y();
		PointF startPoint=new PointF();
		strFileName =getFramePath(mFilterParamItemClass.getanimation_name(),start,mFilterParamItemClass.getbase_path());
        mFrameBitmap = BitmapCache1.getInstance(mContext).getBitmapFromLruCache(strPath);
        if(mFrameBitmap==null){
        	Log.e("ddddddddd", "ddddddddddddd:"+strFileName);
        	return false;
        }

		
		if(center_x!=-1){
			if(center_y==center_x&&center_y==14){
        		center_x=19;
        		center_y=20;
        	}
			if(center_y==center_x){
				startPoint.x=getPoint(center_x).x;
				startPoint.y=getPoint(center_x).y;
        	}else{
        		startPoint.x =(getPoint(center_x).x+getPoint(center_y).x)/2;
            	startPoint.y =(getPoint(center_x).y+getPoint(center_y).y)/2;
        	}
		}else{
			startPoint.x = (rect.right+rect.left)/2;
			startPoint.y =rect.top;
		}

			float centerOffsetX=0;
			float centerOffsetY=0;
			centerOffsetX=mFilterParamItemClass.getpoint_center_offset_x();
			centerOffsetY=mFilterParamItemClass.getpoint_center_offset_y();
			if(centerOffsetY!=0){
				centerOffsetY+=20*appcs.density;
			}
			
			width = mFrameBitmap.getWidth();
	        height = mFrameBitmap.getHeight();

			if(mFilterParamItemClass.getb_full_screen_animation()){
				float scale = (float)appcs.preViewWidth /
                        height;
				Matrix matrix = new Matrix();
		        matrix.setScale(scale,scale);
		        matrix.preTranslate(0, 0);
		        mCanvas.drawBitmap(mFrameBitmap, matrix, mPaint);
			}else{
				float scale = (float)(rect.right-rect.left)/189;
				Matrix matrix=new Matrix();
				matrix.setScale(scale, scale);
				float rotatAngle=0;
				
				int start_leftPoint=mFilterParamItemClass.getrotate_line_left();
				int start_rightPoint=mFilterParamItemClass.getrotate_line_right();
				if(mFilterParamItemClass.getb_face_rect_animation()){
					if(appcs.isBackCamera){
						rotatAngle=faceRoll;
	            	   }else{
	            		   rotatAngle=-faceRoll;
	            	   }
				}else{
					PointF leftPoint=new PointF();
					leftPoint.x=getPoint(start_leftPoint).x;
			    	leftPoint.y=getPoint(start_leftPoint).y;
			    	PointF rightPoint=new PointF();
			    	rightPoint.x=getPoint(start_rightPoint).x;
			    	rightPoint.y=getPoint(start_rightPoint).y;
			    	rotatAngle=(float) Math.toDegrees(Math.atan((leftPoint.y-rightPoint.y)/(leftPoint.x-rightPoint.x)));
				}
				
                PointF mPointLocation=new PointF();
                mPointLocation.x=startPoint.x+centerOffsetX*scale;
            	mPointLocation.y=startPoint.y;
				matrix.postTranslate(mPointLocation.x-width*scale/2,mPointLocation.y+centerOffsetY*scale-height*scale/2);
				if(center_x!=-1){
					matrix.postRotate(rotatAngle, mPointLocation.x, mPointLocation.y);
				}else{
					PointF mPoint=new PointF();
					mPoint.x =(rect.right+rect.left)/2;
					mPoint.y =(rect.top+rect.bottom)/2;
					matrix.postRotate(rotatAngle, mPoint.x, mPoint.y);
					
				}	
				
		        mCanvas.drawBitmap(mFrameBitmap,matrix,mPaint);
			}
		// After the last frame, if at least 3000 ms have passed since the action began, the
		// counter resets and the action ends, with the overlay blanked when the filter-action flag
		// was passed in.
		actiontwoIndex++;
		if(isActionAminState&&isActionPross&&actiontwoIndex>=mFilterParamItemClass.getall_frames()){
				if((System.currentTimeMillis()-actionStart)>=3000){
					actiontwoIndex=0;
					initFilteraction(isFilterAction);
				}
		}
		return true;
	}
	
	
	/**
	 * Draws only while the chosen eye's flag is set (type 0 reads isleyeopen, any other type
	 * isreyeopen). It returns true without drawing otherwise, and false when the frame is missing
	 * from the cache.
	 */
	private boolean PaintFacepupil(FilterParamItemClass mFilterParamItemClass,int eyeType){
		
		if(eyeType==0){
			if(!isleyeopen){
				return true;
			}
		}else{
			if(!isreyeopen){
				return true;
			}
		}
			
		// pupilindex is shared by every pupil item and advances once per drawn item, so two pupil
		// items drawn in one call move it forward by two.
		if(pupilindex>=mFilterParamItemClass.getall_frames()){
			pupilindex=0;
		}
		
		float height,width;
		
		strFileName =getFramePath(mFilterParamItemClass.getanimation_name(),pupilindex,mFilterParamItemClass.getbase_path());
        mFrameBitmap = BitmapCache1.getInstance(mContext).getBitmapFromLruCache(strPath);
        if(mFrameBitmap==null){
        	Log.e("ddddddddd", "ddddddddddddd:"+strFileName);
        	return false;
        }

        PointF startPoint=new PointF();
		if(eyeType==0){
        	startPoint.x =getPoint(16).x;
    		startPoint.y=getPoint(16).y;
		}else{
			startPoint.x =getPoint(17).x;
    		startPoint.y =getPoint(17).y;
		}
		
		float centerOffsetX=0;
		float centerOffsetY=0;
		centerOffsetX=mFilterParamItemClass.getpoint_center_offset_x();
		centerOffsetY=mFilterParamItemClass.getpoint_center_offset_y();
		// Unlike the other Paint methods, the added 20 is not multiplied by density here, and the
		// vertical offset is then multiplied by both scale and appcs.scaly.
		if(centerOffsetY!=0){
			centerOffsetY+=20;
		}
		width = mFrameBitmap.getWidth();
        height = mFrameBitmap.getHeight();
		float scale = (float)(rect.right-rect.left)/189;
		Matrix matrix=new Matrix();
		matrix.setScale(scale, scale);
        PointF mPointStart=new PointF();
        PointF mPointLocation=new PointF();
        mPointLocation.x=startPoint.x+centerOffsetX*scale;
    	mPointLocation.y=startPoint.y+centerOffsetY*scale*appcs.scaly;
		matrix.postTranslate(mPointLocation.x-width*scale/2,mPointLocation.y-height*scale/2);
        mCanvas.drawBitmap(mFrameBitmap,matrix,mPaint);
        pupilindex++;
        
		return true;
		
	}
	
	
	/**
	 * Builds the frame path from the item's animation name and stores it in strPath as well as
	 * returning it; callers read strPath right after, so this call must come before each cache
	 * lookup. The last five characters of the name are dropped and replaced by the frame number
	 * padded to five digits. For example, "glow00000" with start 7 becomes "glow00007.png", and
	 * with start 42 it becomes "glow00042.png". The name must be at least five characters long.
	 */
	private String getFramePath(String strFileName,int start,String strFolder){
		String strFileName1 =strFileName.substring(0, strFileName.length()-5);
		if(start<10){
			strFileName1+="0000"+String.valueOf(start);
		}else if(start<100){
			strFileName1+="000"+String.valueOf(start);
		}else if(start<1000){
			strFileName1+="00"+String.valueOf(start);
		}else if(start<10000){
			strFileName1+="0"+String.valueOf(start);
		}else{
			strFileName1+=String.valueOf(start);
		}
		strFileName1=strFileName1+".png";
		strPath = strFilePath+strFolder+"/"+strFileName1;
		
		return strPath;
	}
	
	
	/**
	 * Each call starts a new thread that sleeps for delay_time seconds (2 means 2000 ms) and then
	 * plays only if appcs.ispause is still false. An interrupted sleep is logged and playback goes
	 * ahead.
	 */
	public void playMuic(String pathbase,String strname,int delay_time,boolean isloop){
		new Thread(){
				public void run() {
					try {
						if(delay_time>0)
						Thread.sleep(delay_time*1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if(!appcs.ispause){
						audio.getInstance(mContext).playlocalityRecord1(pathbase, strname, isloop);

					}
				};

			}.start();
	}
	
	/**
	 * Converts five normalized landmarks to overlay pixels: x is multiplied by preViewHeight and y
	 * is flipped as (1 - y) times preViewWidth. The result is stored in the rect field as well as
	 * returned.
	 */
	public Rect getRect() {
		
		TrackClass.getInstance();
		float[] mFaceLeft = TrackClass.GetFPPos(10, 10);
		TrackClass.getInstance();
		float[] mFaceRight = TrackClass.GetFPPos(10, 9);
		TrackClass.getInstance();
		float[] mFaceTop = TrackClass.GetFPPos(11, 1);
		TrackClass.getInstance();
		float[] mChin = TrackClass.GetFPPos(14, 1);
		TrackClass.getInstance();
		float[] mFaceBottom = TrackClass.GetFPPos(2, 10);
		PointF left = new PointF();
		left.x =  mFaceLeft[0]*appcs.preViewHeight;
        left.y =  (1.0f - mFaceLeft[ 1])*appcs.preViewWidth; 
		PointF right = new PointF();
		right.x = mFaceRight[0]*appcs.preViewHeight;
        right.y = (1.0f - mFaceRight[1])*appcs.preViewWidth;
        PointF top = new PointF();
		top.x = mFaceTop[0]*appcs.preViewHeight;
        // The top edge sits halfway between the two landmarks' y values. For example, 0.8 and 0.2
        // give 0.8 + (0.2 - 0.8) / 2 = 0.5, then (1 - 0.5) times preViewWidth.
        top.y = (1.0f - (mFaceTop[ 1]+(mChin[1]-mFaceTop[ 1])/2))*appcs.preViewWidth ; 
        PointF bottom = new PointF();
		bottom.x = (mFaceBottom[0])*appcs.preViewHeight;
        bottom.y = (1.0f - mFaceBottom[ 1])*appcs.preViewWidth;
        
        
        // For the back camera, x is mirrored against preViewHeight and the two side points swap
        // roles, so the mirrored right point becomes the box's left edge.
        if(appcs.isBackCamera){
        	left.x =appcs.preViewHeight-left.x;
        	right.x =appcs.preViewHeight-right.x;
          }
        if(appcs.isBackCamera){
        	rect = new Rect((int)right.x,(int)top.y,(int)left.x,(int)bottom.y);
         }else{
         	rect = new Rect((int)left.x,(int)top.y,(int)right.x,(int)bottom.y);
         }
        
        return rect;
        
		 
	}
	
	/**
	 * Yaw and roll are multiplied by 100 so that PaintFaceDh can use yaw directly as a frame
	 * number; a null result leaves the previous values in place.
	 */
	private void getFaceRotat() {
		float[] mRotation = TrackClass.getInstance().GetfaceRotation();
		if(mRotation!=null){
			facePitch = mRotation[0];
			faceYaw = mRotation[1]*100;
			faceRoll = mRotation[2]*100;
		}
	}
	
	/**
	 * Maps an anchor index to one tracker landmark in overlay pixels, using the same conversion as
	 * getRect. Index 14 and indices not listed, apart from 100, leave the point at (0,0), as does
	 * a null or empty landmark array; for the back camera, x of such a point becomes
	 * preViewHeight.
	 */
	private PointF getPoint(int index){
		
		PointF point=new PointF();
	
		if(index==0){
			TrackClass.getInstance();
			float[] mFacePoint = TrackClass.GetFPPos(4,6);
			if(mFacePoint!=null&&mFacePoint.length>0){
				point.x = mFacePoint[0]*appcs.preViewHeight;
	        	point.y = (1.0f - mFacePoint[ 1])*appcs.preViewWidth; 
			}
			
		}else if(index==1){
			TrackClass.getInstance();
			float[] mFacePoint = TrackClass.GetFPPos(4,4);
			if(mFacePoint!=null&&mFacePoint.length>0){
				point.x = mFacePoint[0]*appcs.preViewHeight;
	        	point.y = (1.0f - mFacePoint[ 1])*appcs.preViewWidth; 
			}
		}else if(index==2){
			TrackClass.getInstance();
			float[] mFacePoint = TrackClass.GetFPPos(4,2);
			if(mFacePoint!=null&&mFacePoint.length>0){
				point.x = mFacePoint[0]*appcs.preViewHeight;
	        	point.y = (1.0f - mFacePoint[ 1])*appcs.preViewWidth; 
			}
		}else if(index==3){	
			TrackClass.getInstance();
			float[] mFacePoint = TrackClass.GetFPPos(4,1);
			if(mFacePoint!=null&&mFacePoint.length>0){
				point.x = mFacePoint[0]*appcs.preViewHeight;
	        	point.y = (1.0f - mFacePoint[ 1])*appcs.preViewWidth; 
			}
		}else if(index==4){
			TrackClass.getInstance();
			float[] mFacePoint = TrackClass.GetFPPos(4,3);
			if(mFacePoint!=null&&mFacePoint.length>0){
				point.x = mFacePoint[0]*appcs.preViewHeight;
	        	point.y = (1.0f - mFacePoint[ 1])*appcs.preViewWidth; 
			}
		}else if(index==5){	
			TrackClass.getInstance();
			float[] mFacePoint = TrackClass.GetFPPos(4,5);
			if(mFacePoint!=null&&mFacePoint.length>0){
				point.x = mFacePoint[0]*appcs.preViewHeight;
	        	point.y = (1.0f - mFacePoint[ 1])*appcs.preViewWidth; 
			}
		}else if(index==6){
			TrackClass.getInstance();
			float[] mFacePoint = TrackClass.GetFPPos(3,12);
			if(mFacePoint!=null&&mFacePoint.length>0){
				point.x = mFacePoint[0]*appcs.preViewHeight;
	        	point.y = (1.0f - mFacePoint[ 1])*appcs.preViewWidth; 
			}
		}else if(index==7){	
			TrackClass.getInstance();
			float[] mFacePoint = TrackClass.GetFPPos(3,8);
			if(mFacePoint!=null&&mFacePoint.length>0){
				point.x = mFacePoint[0]*appcs.preViewHeight;
	    		point.y = (1.0f - mFacePoint[ 1])*appcs.preViewWidth;
			}
	    }else if(index==8){	
	    	TrackClass.getInstance();
			float[] mFacePoint = TrackClass.GetFPPos(3,11);
			if(mFacePoint!=null&&mFacePoint.length>0){
				point.x = mFacePoint[0]*appcs.preViewHeight;
	    		point.y =(1.0f - mFacePoint[ 1])*appcs.preViewWidth;
			}
	    }else if(index==9){
	    	TrackClass.getInstance();
			float[] mFacePoint = TrackClass.GetFPPos(3,7);
			if(mFacePoint!=null&&mFacePoint.length>0){
				point.x = mFacePoint[0]*appcs.preViewHeight;
	    		point.y = (1.0f - mFacePoint[ 1])*appcs.preViewWidth;
			}
	     }else if(index==10){
	    	TrackClass.getInstance();
			float[] mFacePoint = TrackClass.GetFPPos(9,2);
			if(mFacePoint!=null&&mFacePoint.length>0){
				point.x = mFacePoint[0]*appcs.preViewHeight;
	    		point.y = (1.0f - mFacePoint[ 1])*appcs.preViewWidth;
			}
	     }else if(index==11){
	    	TrackClass.getInstance();
			float[] mFacePoint = TrackClass.GetFPPos(9,15);
			if(mFacePoint!=null&&mFacePoint.length>0){
				point.x = mFacePoint[0]*appcs.preViewHeight;
	    		point.y = (1.0f - mFacePoint[ 1])*appcs.preViewWidth;
			}
	     }else if(index==12){
	    	TrackClass.getInstance();
			float[] mFacePoint = TrackClass.GetFPPos(9,1);
			if(mFacePoint!=null&&mFacePoint.length>0){
				point.x = mFacePoint[0]*appcs.preViewHeight;
	    		point.y = (1.0f - mFacePoint[ 1])*appcs.preViewWidth;
			}
	     }else if(index==13){
	    	TrackClass.getInstance();
			float[] mFacePoint = TrackClass.GetFPPos(8,1);
			if(mFacePoint!=null&&mFacePoint.length>0){
				point.x = mFacePoint[0]*appcs.preViewHeight;
	    		point.y = (1.0f - mFacePoint[ 1])*appcs.preViewWidth;
			}
	     }else if(index==15){
	    	TrackClass.getInstance();
			float[] mFacePoint = TrackClass.GetFPPos(8,2);
			if(mFacePoint!=null&&mFacePoint.length>0){
				point.x = mFacePoint[0]*appcs.preViewHeight;
	    		point.y = (1.0f - mFacePoint[ 1])*appcs.preViewWidth;
			}
	     }else if(index==16){
	    	TrackClass.getInstance();
			float[] mFacePoint = TrackClass.GetFPPos(3,6);
			if(mFacePoint!=null&&mFacePoint.length>0){
				point.x = mFacePoint[0]*appcs.preViewHeight;
	    		point.y = (1.0f - mFacePoint[ 1])*appcs.preViewWidth;
			}
	     }else if(index==17){
	    	TrackClass.getInstance();
			float[] mFacePoint = TrackClass.GetFPPos(3,5);
			if(mFacePoint!=null&&mFacePoint.length>0){
				point.x = mFacePoint[0]*appcs.preViewHeight;
	    		point.y = (1.0f - mFacePoint[ 1])*appcs.preViewWidth;
			}
	     }else if(index==18){
	    	TrackClass.getInstance();
			float[] mFacePoint = TrackClass.GetFPPos(9,3);
			if(mFacePoint!=null&&mFacePoint.length>0){
				point.x = mFacePoint[0]*appcs.preViewHeight;
	    		point.y = (1.0f - mFacePoint[ 1])*appcs.preViewWidth;
			}
	     }else if(index==19){
	    	TrackClass.getInstance();
			float[] mFacePoint = TrackClass.GetFPPos(8,4);
			if(mFacePoint!=null&&mFacePoint.length>0){
				point.x = mFacePoint[0]*appcs.preViewHeight;
	    		point.y = (1.0f - mFacePoint[ 1])*appcs.preViewWidth;
			}
	     }else if(index==20){
	    	TrackClass.getInstance();
			float[] mFacePoint = TrackClass.GetFPPos(8,3);
			if(mFacePoint!=null&&mFacePoint.length>0){
				point.x = mFacePoint[0]*appcs.preViewHeight;
	    		point.y = (1.0f - mFacePoint[ 1])*appcs.preViewWidth;
			}
	     }else if(index==100){
	    	TrackClass.getInstance();
			float[] mFacePoint = TrackClass.GetFPPos(12,1);
			if(mFacePoint!=null&&mFacePoint.length>0){
				point.x = mFacePoint[0]*appcs.preViewHeight;
	    		point.y = (1.0f - mFacePoint[ 1])*appcs.preViewWidth;
			}
	     }
		// Mirroring here matches the mirroring in getRect, so anchors and the face box share one
		// coordinate space.
		if(appcs.isBackCamera){
    		point.x =appcs.preViewHeight-point.x;
    	}
		return point;
	
	}
	
	 /**
	  * The action-unit array needs at least 23 entries once it is non-empty, because indices 4,
	  * 10, 12 and 22 are read. A null or empty array leaves all four flags unchanged.
	  */
	 private void GetactionUnits() {
			
		float[] mAction = TrackClass.getInstance().GetactionUnits();
		if (mAction!=null&&mAction.length>0) {
			
		    	if(mAction[4]>0.9f){
		    		isOpenMouth=true;
		    	}else{
		    		isOpenMouth=false;
		    	}
		    	if(mAction[10]>0.23f){
		    		isRaiseEyebrows=true;
		    	}else{
		    		isRaiseEyebrows=false;
		    	}
		    	// The eye flags are true when their values fall below 0.4, the reverse of the
		    	// mouth and eyebrow tests, which use a greater-than check.
		    	if(mAction[12]<0.4f){
		    		isleyeopen=true;
		    	}else{
		    		isleyeopen=false;
		    	}
		    	if(mAction[22]<0.4f){
		    		isreyeopen=true;
		    	}else{
		    		isreyeopen=false;
		    	}
		    
		}
	}
	 
	/**
	 * While an action is in progress this returns true even after the trigger is released, so the
	 * action keeps drawing until its timer or frame count ends it.
	 */
	private boolean isOpenAction(int actionType){
		
		if((actionType == BooActionTypeOnceMouthOpen||actionType == BooActionTypeContinueMouthOpenClose||actionType == BooActionTypeContinueMouthOpenEyebrow)&&
				 (isOpenMouth||isActionPross)){
			return true;
		}else if(actionType == BooActionTypeOnceEyebrow&&(isRaiseEyebrows||isActionPross)){
        	return true;
        }else{
        	return false;
        }
	}
	
	/**
	 * Only types 3 and 2 can close early; the other types end only through the frame-count checks
	 * in PlaySystemFilter and PaintFaceActiontwo.
	 */
	private boolean isCloseAction(int actionType){
		
		if(actionType == BooActionTypeContinueMouthOpenClose){
			if(!isOpenMouth&&isActionPross){
				return true;
			}
		}else if(actionType == BooActionTypeOnceEyebrow){
			if(!isRaiseEyebrows&&isActionPross){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Installs a 2x2 blank overlay so nothing is drawn over the image; appcs.mAdjustFilterBack
	 * must already exist.
	 */
	public void  setnull(){
		mOverlayBitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_4444);
		appcs.mAdjustFilterBack.setBitmap(mOverlayBitmap);
	}
	
	/**
	 * Ends any action, resets both action counters and blanks the overlay; faceDhIndex and
	 * pupilindex are left as they are.
	 */
	public void  setclear(){
		isOpenMouth=false;
		isActionPross=false;
		actionIndex=0;
		actiontwoIndex=0;
		isRaiseEyebrows=false;
		mOverlayBitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_4444);
		appcs.mAdjustFilterBack.setBitmap(mOverlayBitmap);
	}
}
