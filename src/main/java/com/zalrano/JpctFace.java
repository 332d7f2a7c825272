/*
 * Uses jPCT to draw an animated, textured face mesh over a face found by TrackClass, rendering
 * into textures that wrap externally supplied OpenGL ids. One shared instance holds the world,
 * camera, frame buffer and texture manager. createSurface must run first, and its init call builds
 * the scene. After that, each onDrawFrame call reads the tracked 3D points and head pose, reshapes
 * the mesh through WaterController, picks a frame texture for the "face" slot in playFace and
 * renders the scene. loadTexture starts a background thread that decodes PNG frames into named
 * textures listed in names, and isLoad stops drawing while that thread runs.
 */
package com.zalrano;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Log;
import android.view.ScaleGestureDetector;

import com.telmetia.trackclass.TrackClass;
import com.norsavik.customfilter.appcs;
import com.soldanex.FileManage;
import com.filter.FilterParamFaceParamClass;
import com.filter.FilterParamSecondClass;
import com.threed.jpct.Camera;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.GLSLShader;
import com.threed.jpct.GenericVertexController;
import com.threed.jpct.Light;
import com.threed.jpct.Logger;
import com.threed.jpct.Matrix;
import com.threed.jpct.NPOTTexture;
import com.threed.jpct.Object3D;
import com.threed.jpct.Primitives;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureInfo;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;
import com.threed.jpct.util.BitmapHelper;
import com.threed.jpct.util.MemoryHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

	/**
	 * Holds all render state as instance fields, shared by the GL thread that calls onDrawFrame
	 * and by the loader threads. Only onDrawFrame and loadActiontexture are synchronized methods,
	 * and the loader threads coordinate with drawing through the isLoad, isnew and names fields.
	 */
	@TargetApi(Build.VERSION_CODES.FROYO)
	public class JpctFace
	{

		
		/**
		 * Registers itself as master when none is set yet. It also reads the base path from
		 * FileManage, which is the prefix of every frame file path built later. The texture
		 * defaults set here are switched off again by createSurface.
		 */
		private JpctFace(Context context)
		{

			if(master==null)
			{
				Logger.log("Saving master Activity!");
				master = this;
			}
			mContext = context;
			Texture.defaultToMipmapping(true);
			Texture.defaultTo4bpp(true);
			strFilePath = FileManage.getInstance(mContext).getSourceBasePath();			
		}

		/**
		 * Creates the instance on the first call. Later calls ignore their context, so the first
		 * caller's context is the one kept.
		 */
		public static JpctFace getInstance(Context context)
		{
			if(master==null)
			{
				master = new JpctFace(context);
			}
			return master;
		}

		/**
		* Singleton instance of <code>JpctFace</code>.
		*/
		private static JpctFace master = null;
		
		/**
		 * w and h receive the surface width and height in createSurface. onDrawFrame uses them to
		 * size the second wrapped texture and to check the frame buffer size.
		 */
		private int w = 0, h = 0, fps = 0, lfps = 0;
	
		private GL10 lastInstance = null;
		
		private ScaleGestureDetector gestureDec = null;

		private FrameBuffer fb = null;
		private World world = null;
		private Light light = null;
		/**
		 * Static so that the static nested WaterController can read it. onDrawFrame replaces it
		 * from TrackClass.Get3dPoint every frame before setcoordinates uses it, and it holds three
		 * floats per vertex.
		 */
		static float[] facePoints;
		/**
		 * Both managers come from the jPCT TextureManager singleton, so a texture added through
		 * one is visible through the other.
		 */
		private TextureManager tm = null;
		private TextureManager tmaction = null;
		private RGBColor back = new RGBColor(255, 255, 255);
	
		private boolean hasToCreateBuffer = false;

		private float touchTurn = 0;
		private float touchTurnUp = 0;
		private float xpos = -1;
		private float ypos = -1;

		private Object3D plane = null;
		private Texture font = null;
		private GLSLShader shader = null;
		private TextureInfo ti=null,tibase=null;
		/**
		 * These starting values are replaced in init by the x and y of the built plane's
		 * transformed centre.
		 */
		private float	pointLen = -14.714409f,pointLenx = -14.614409f;
		
		/**
		 * Set in setcoordinates to the tracker's face scale times appcs.Imagescale, and read by
		 * WaterController.apply as the multiplier for every vertex coordinate.
		 */
		private	static int	facescalepre;
		private	static int	facescale;
		private	float	scale = 0.05f;
		private Texture face = null;
		private Texture facetemp = null;
		
		private WaterController wc = null;
		private boolean istrue = false;
		private Camera cam = null;
		private Context mContext = null;
		private	String	strFilePath = "";
		/**
		 * Every decoded frame bitmap is rescaled to textsize × textsize, here 256 × 256, before it
		 * becomes a texture.
		 */
		private	int	textsize = 256;
		private	int	textsize1 = 326;
		private	Bitmap	blankBitmap = null;
		/**
		 * Sets the camera distance in init as preview width divided by this value; a 720-pixel
		 * preview gives 720 / 9 = 80. It is also the base z of the face translation in
		 * setcoordinates.
		 */
		private	float	cameralen = 9f ;
		/**
		 * Filled by loadnormaltexture with one entry per decoded normal frame, and emptied by
		 * clearTexture1.
		 */
		private	ArrayList<faceTextureClass> faceTextureClassArray = new ArrayList<faceTextureClass>();
		private	ArrayList<faceTextureClass> faceTextureClassArrayAction = new ArrayList<faceTextureClass>();
		private	Object3D  planeback = null;
		private	SimpleVector	sv = null,sv1 = null;
		private	boolean	isinit = false;
		NPOTTexture 	externalTexture		= null;
		NPOTTexture 	externalTexture1		= null;
		
		SimpleVector[] source = null;
		SimpleVector s = null;
		Texture Texture1 = null;
		private boolean isondraw = false;
		private boolean isRaiseEyebrows = false;
		private boolean isOpenMouth = false;
		/**
		 * True from the moment an action animation starts until playFace ends it. While true,
		 * isOpenAction keeps returning true for the action types, so the action loop keeps running
		 * even after the gesture is released.
		 */
		private boolean isActionPross = false;
		
		/**
		 * Codes compared with getaction_animation_type(). isOpenAction tests types 1 to 4, and
		 * isCloseAction tests only types 3 and 2.
		 */
		private	int	BooActionTypeNone = 0;
		private	int	BooActionTypeOnceMouthOpen = 1;
		private	int	BooActionTypeOnceEyebrow = 2;
		private	int	BooActionTypeContinueMouthOpenClose = 3;
		private	int	BooActionTypeContinueMouthOpenEyebrow = 4;
		private	int	BooActionTypeChangeAnimationMouthOpen = 5;
		private	int	BooActionTypeChangeAnimationEyebrow = 6;
		
		/**
		 * Time in milliseconds when the current action loop began. playFace ends the loop once
		 * 3000 ms have passed.
		 */
		private	long	actionStart = 0;
		private boolean isaction = false;
		private	int	faceIndex = 0;
		/**
		 * Next frame in the action sequence. rePlaceTextureAction wraps it to 0 once it reaches
		 * faceActionCount.
		 */
		private	int	faceActionIndex = 0;
		private	int	actioncount = 0;
		private	int len = 0;
		private	float[] faceTranslation = null;
		private	float[] faceRotation = null;
		private	Matrix	mMatrix = null;
		private	Matrix	mRotationMatrix = null;
		private	FilterParamSecondClass mFilterParamSecondClass = null;
		private	FilterParamFaceParamClass mfilterParamFaceParamClass = null;
		private	FilterParamFaceParamClass mfilterParamFaceParamClassAction = null;
		/**
		 * faceCount is the number of normal frames: it starts from getall_frames and is cut short
		 * at the first missing file. faceActionCount counts the action frames the loader actually
		 * registered, and faceActionCount1 is the declared action frame count.
		 */
		private	int	faceCount = 0;
		private	int	faceActionCount = 0;
		private	int	faceActionCount1 = 0;
		private boolean isface = false;
		private boolean isfaceaction = false;
		private String[] TextureActionname = null;
		
		/**
		 * True while a load is running. onDrawFrame returns at once while it is set, and
		 * loadTexture will not start a second load.
		 */
		private boolean isLoad = false;

		/**
		 * loadnormaltexture clears isLoad itself only when isloadaction is false.
		 */
		private	boolean	isloadnormal = true;
		private	boolean	isloadaction = true;
		Thread thnormal = null;
		/**
		 * When set, the action loader stops at its next unloaded frame: it resets this flag,
		 * clears isLoad and shows the blank facetemp texture in the "face" slot.
		 */
		private	boolean	isnew = false;
		/**
		 * Must run on the GL thread before any onDrawFrame call. It turns off mipmapping and 4-bit
		 * textures and keeps pixel data in textures created later. It builds the world and frame
		 * buffer, then calls init, which sets isinit.
		 */
		public	 void	createSurface(GL10 gl, int width, int height) 
		{

			Texture.defaultToMipmapping(false);
			Texture.defaultTo4bpp(false);
			Texture.defaultToKeepPixels(true);
			this.w =width;
			this.h = height;
	
			Logger.log("Initializing buffer...");
			// Height is passed first. This matches the size check in onDrawFrame, which compares
			// the buffer width with h and its height with w.
			fb = new FrameBuffer(height, width);
	
			Logger.log("Initializing game...");
			world = new World();
			tm = TextureManager.getInstance();
			tmaction = TextureManager.getInstance();

			init();
		}
	
		/**
		 * Builds the scene once: a backdrop billboard, the face mesh from JpctDataClass2 driven by
		 * WaterController, a light, the camera aimed at the origin, and the blank fallback texture
		 * facetemp. It finishes by setting isinit, which unblocks loadTexture and onDrawFrame.
		 */
		private void init() 
		{

			// An almost flat, fully transparent billboard plane with no added colour.
			planeback = Primitives.getPlane(1,0.00000001f);
			planeback.setBillboarding(true);
			planeback.setTransparency(0);
			planeback.setAdditionalColor(new RGBColor(0,0,0,0));
			// These coordinates only form the starting mesh; setcoordinates overwrites the vertex
			// positions every frame through WaterController.
			plane = new Object3D(com.zalrano.JpctDataClass2.coordinates, com.zalrano.JpctDataClass2.uvs,com.zalrano.JpctDataClass2.indices, -1);
			Log.e("jpct", "jpctcoordintes:"+JpctDataClass2.coordinates.length);
			wc = new WaterController();
			plane.getMesh().setVertexController(wc, false);
			plane.setSpecularLighting(true);
			// Culling is off so the mesh stays visible whichever way the head rotation turns its
			// faces.
			plane.setCulling(false);
	
			// The object must be built before its transformed centre can be read for pointLenx,
			// pointLen and the pivot.
			plane.build();
			sv = new SimpleVector();
			sv.set(plane.getTransformedCenter());
			pointLenx = sv.x;
			pointLen = sv.y;
			// The pivot keeps the centre's x, with y set to 0 and z set to a fixed depth. The
			// rotation matrix from setcoordinates turns the mesh about this point.
			SimpleVector    pivot = plane.getRotationPivot();        
			pivot.set(plane.getTransformedCenter()); 
			pivot.y = 0;
			pivot.z = -2.7346494f;
			plane.setRotationPivot(pivot);
			
			world.addObject(planeback);
			world.addObject(plane);
			plane.setAdditionalColor(new RGBColor(255,255,255,0));
			plane.strip();
			light = new Light(world);
			light.enable();
			light.setIntensity(255.0f, 255.0f, 255.0f);
			light.setPosition(SimpleVector.create(0.0f, 0.0f, 0.f));
			cam = world.getCamera();
			// The camera distance grows with the preview width divided by cameralen.
			cam.moveCamera(1, (appcs.preViewWidth1)/cameralen);
	
			sv = new SimpleVector();
			plane.getTransformedCenter();
			plane.getCenter();
			sv.x = 0;
			sv.y = 0;
			sv.z = 0;
			// The camera looks at the origin, and setcoordinates places the mesh relative to it.
			cam.lookAt(sv);
		
			MemoryHelper.compact();
	
			// Compiles the objects for rendering after they have been added to the world.
			world.compileAllObjects();
			// facetemp is made from a blank 64×64 ARGB bitmap and is the fallback put in the
			// "face" slot whenever no frame applies.
			blankBitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
			facetemp = new Texture(blankBitmap, true);
	
			if(blankBitmap!=null&&!blankBitmap.isRecycled())
			{
				blankBitmap.recycle();
				blankBitmap = null;
			}
			// isinit gates both loadTexture and onDrawFrame.
			isinit = true;
		}
		@SuppressLint({ "NewApi", "InlinedApi" })
		public synchronized	void	onDrawFrame(GL10 gl, int externalTextureId, int oesTextureId) {
			if(externalTextureId == -1||isLoad||!isinit||isondraw||!TrackClass.GetStatus().toString().equals("OK"))
			{		
					
				Log.e("jpctonDrawFram", "trackface back1");
				return;				
			}
			// appcs.selitem selects the current filter. Its second-level parameters decide which
			// masks and actions apply during this frame.
			mFilterParamSecondClass = appcs.mFilterParamMainClassArray.get(appcs.selitem).getfilterParamSecondClass();
			if(mFilterParamSecondClass==null)
			{
				Log.e("jpctonDrawFram", "trackface back2");
				return ;
			}
			// if track nothing return;			
			TrackClass.getInstance();
			// Must be refreshed before setcoordinates, because WaterController.apply reads
			// facePoints during that call.
			JpctFace.facePoints = TrackClass.Get3dPoint();
			if(JpctFace.facePoints==null||JpctFace.facePoints.length==0)
			{
				Log.e("jpctonDrawFram", "trackface back3");				
				return;
			}
			if(((appcs.mFilterParamMainClassArray.get(appcs.selitem).getfilterParamSecondClass().getb_use_face_mask() ||
					appcs.mFilterParamMainClassArray.get(appcs.selitem).getfilterParamSecondClass().getb_use_face_mask_action()))
					&&appcs.initface)
			{
				setcoordinates();//设置当前面部贴面的上坐标
								
				// isondraw blocks re-entry. Every return path below clears it before leaving.
				isondraw = true;
				
				// Runs only the first time, when "video_texture" is not registered yet. The first
				// texture is preview-sized and wraps externalTextureId; the second is
				// surface-sized and wraps oesTextureId. Ids passed on later calls are not bound
				// again.
				if ( !tm.containsTexture( "video_texture" ) )
				{					
					externalTexture1 = new NPOTTexture( w, h, back);
					externalTexture = new NPOTTexture(appcs.preViewWidth1, appcs.preViewHeight1, back);
					externalTexture.setExternalId(externalTextureId, GLES20.GL_TEXTURE_2D);
					externalTexture1.setExternalId(oesTextureId, GLES20.GL_TEXTURE_2D);
					tm.addTexture( "video_texture", externalTexture );
					tm.addTexture( "video_texture1", externalTexture1 );
				}				
				
				
				if((appcs.mFilterParamMainClassArray.get(appcs.selitem).getfilterParamSecondClass().getb_use_face_mask() ||
						appcs.mFilterParamMainClassArray.get(appcs.selitem).getfilterParamSecondClass().getb_use_face_mask_action())
						&&appcs.initface&&!getInstance(mContext).getIsload())
				{	
					if(isLoad)
					{
						Log.e("jpctonDrawFram", "trackface back4");
						isondraw = false;
						return;
					}
					// The face texture is chosen before rendering so this frame shows the current
					// animation frame.
					playFace();
					
					if(tm.containsTexture("face"))
					{
						// Alpha blending lets transparent pixels in the frame PNGs show the video
						// behind them.
						GLES20.glEnable(GLES20.GL_BLEND);
						GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
						// 画脸
							if(fb.isInitialized()){
	
								// Recreates the buffer with the same height-first order as
								// createSurface when the existing one is smaller than the surface.
								if ((fb.getWidth() < h) || (fb.getHeight() < w))
								{
							
									fb = new FrameBuffer(h, w);
	
							
								}
								
								while (GLES20.glGetError() != GLES20.GL_NO_ERROR);
								if (GLES20.glGetError() != GLES20.GL_NO_ERROR)
								{
									Log.e("jpct", "jpct onDrawFrame error");
								}
								else
								{
									if ( !tm.containsTexture( "video_texture" ) )
									{
										Log.e("jpctonDrawFram", "trackface back5");
										isondraw = false;
										return ;
									}
									if(isLoad)
									{
										Log.e("jpctonDrawFram", "trackface back6");
										isondraw = false;
										return ;
									}
									// The scene is rendered into the texture wrapping
									// externalTextureId. renderScene, draw and display must run in
									// that order.
									fb.setRenderTarget(tm.getTexture("video_texture"));
									
									world.renderScene(fb);
									
									world.draw(fb);
									
									fb.display();
									
									if ( !tm.containsTexture( "video_texture1" ) )
									{
										Log.e("jpctonDrawFram", "trackface back8");
										isondraw = false;
										return ;
									}
									// Leaves the frame buffer aimed at the second wrapped texture
									// once this frame's drawing is done.
									fb.setRenderTarget(tm.getTexture("video_texture1"));
									Log.e("jpct", "jpct onDrawFrame end");
								}
							}	
					}
				}
				
				isondraw = false;
				
				
				
				// If a load started while this frame was drawing, another loader thread is started
				// here.
				if ( isLoad )
				{
					loadActiontexture();
				}			
				return ;
			}			
		}
		/**
		 * Picks the "face" texture for this frame. First it updates the mouth and eyebrow flags.
		 * An action loop ends when its closing gesture is seen or after 3000 ms. Otherwise a
		 * triggered action plays action frames; with no action running, the normal frames play, or
		 * the blank texture is shown. Trace for type 1: the mouth opens at 0 ms and the action
		 * loop starts; at 3000 ms branch one ends it; if the mouth is still open on the next
		 * frame, a new loop starts with a fresh actionStart.
		 */
		private	void	playFace()
		{
			GetactionUnits();
			// 3 当前是口唇启闭的动画
			if(mFilterParamSecondClass.getb_use_face_mask_action()==true&&(isCloseAction(mFilterParamSecondClass.getaction_animation_type())||(isActionPross&&System.currentTimeMillis()-actionStart>=3000)))
			{
				
				
				// Ending the action resets its frame index so the next trigger starts at frame 0.
				// The view then goes back to the normal loop, or to the blank texture when there
				// is no normal mask.
				isActionPross = false;
	        	faceActionIndex = 0;
	        	if(mFilterParamSecondClass.getb_use_face_mask())
				{
					rePlaceTexture();
				}
	        	else
	        	{
	        		tm.replaceTexture("face", facetemp);
	        	}
				//没有张嘴动作，启闭贴图
				return;
			}

			if(mFilterParamSecondClass.getb_use_face_mask_action()==true&&isOpenAction(mFilterParamSecondClass.getaction_animation_type())&&faceActionCount>0)
			{
				//有动作贴图且动作触发成功
				Log.e("playFace", "playFace action");
				// actionStart is set only on the first triggered frame, so the 3000 ms limit
				// counts from the start of the loop.
				if(!isActionPross)
				{
					isActionPross = true;
					actionStart = System.currentTimeMillis();
				}
				rePlaceTextureAction();
			}
			else if(!isActionPross&&mFilterParamSecondClass.getb_use_face_mask())
			{
				//没有触发动作，普通贴图
				Log.e("playFace", "playFace no action");
				rePlaceTexture();
			}
			else if(!isActionPross&&tm.containsTexture("face"))
			{
				//如果没有触发动作且没有贴图
				tm.replaceTexture("face", facetemp);

			}
		
		}
		/**
		 * Types 1, 3 and 4 open on an open mouth, and type 2 opens on raised eyebrows. An action
		 * already running also counts as open. Types 0, 5 and 6 return false. isaction is set only
		 * for the mouth types.
		 */
		private	boolean	isOpenAction(int	type)
		{
			if(type==BooActionTypeOnceMouthOpen||type==BooActionTypeContinueMouthOpenClose||type==BooActionTypeContinueMouthOpenEyebrow)
			{
				if(isOpenMouth||isActionPross)
				{
					isaction = true;
					return	true;
				}
			}
			else 
			if(type==BooActionTypeOnceEyebrow)
			{
				if(isRaiseEyebrows||isActionPross)
					return	true;
			}
			return	false;
		}
		/**
		 * Only type 3 ends when the mouth closes, and only type 2 ends when the eyebrows drop.
		 * Types 1 and 4 end only through the 3000 ms limit in playFace.
		 */
		private	boolean	isCloseAction(int	type)
		{
			if(type==BooActionTypeContinueMouthOpenClose)
			{
				if(!isOpenMouth&&isActionPross)
					return	true;
			}
			else
			if(type==BooActionTypeOnceEyebrow)
			{
				if(!isRaiseEyebrows&&isActionPross)
					return	true;
			}
			return	false;
		}
		
		/**
		 * 
		 * <br>Function:			获取动作的变形单元
		 * <br>Description:
		 */	
		private	void	GetactionUnits()
		{
			{
				float	actionUnits[]= null;
				actionUnits = TrackClass.getInstance().GetactionUnits();
				// Index 4 above 0.9 counts as an open mouth, and index 10 above 0.5 as raised
				// eyebrows. A null or empty array leaves both flags as they were.
				if(actionUnits!=null&&actionUnits.length>0)
				{
					if(actionUnits[4]>0.9f)
					{
						isOpenMouth = true;
					}
					else
						isOpenMouth = false;
					if(actionUnits[10]>0.5f)
					{
						isRaiseEyebrows = true;
					}
					else
						isRaiseEyebrows = false;
				}	
			}
		}
		/**
		 * 
		 * <br>Function:			
		 * <br>Description:改变无动作贴图
		 */	
		private	void	rePlaceTexture()
		{
			// Moves one normal frame forward per call, wrapping at faceCount; with faceCount 3 the
			// index runs 0, 1, 2, 0. The index advances even when the frame key is not registered.
			if(faceCount>=1)
			{
				if(faceIndex>=faceCount)
				{
					faceIndex = 0;
				}

		        mfilterParamFaceParamClass = mFilterParamSecondClass.getfilterParamFaceParamClass();
				String strtexturename = mfilterParamFaceParamClass.getanimation_name();
				// The frame key is the animation name minus its last five characters, plus the
				// index zero-padded to five digits. Index 7 gives "00007", 42 gives "00042" and
				// 123 gives "00123". There is no ".png"
				// suffix, which matches the keys that loadActiontexture registers.
				strtexturename = strtexturename.substring(0, strtexturename.length()-5);
				if(faceIndex<10)
				{
					strtexturename = strtexturename+"0000"+(faceIndex);
				}
				else
				if(faceIndex<100)
				{
					strtexturename = strtexturename+"000"+(faceIndex);
				}
				else					
				if(faceIndex<1000)
				{
					strtexturename = strtexturename+"00"+(faceIndex);
				}
				else
				{
					strtexturename = strtexturename+(faceIndex<10000?"0":"")+(faceIndex);
				}
				
				if(tm.containsTexture(strtexturename))
				{
					if(tm.containsTexture("face"))
					{
						// The texture is replaced only when it differs, so a held frame does not
						// rebind the slot on every draw.
						if(	!tm.getTexture("face").equals(tm.getTexture(strtexturename)))
						{
							Log.e("jpct", "jpct place");
							tm.replaceTexture("face", tm.getTexture(strtexturename));
						}
					}
					else
					{
						// When the slot is missing, it is created with the blank texture and bound
						// to the plane. The real frame appears on a later call.
						tm.addTexture("face", facetemp);
						ti = new TextureInfo(TextureManager.getInstance().getTextureID("face"));
						plane.setTexture(ti);
					}
				}
				faceIndex++;
			}
		}
		/**
		 * 
		 * <br>Function:			
		 * <br>Description:改变张嘴时的贴图
		 */	
		private	void	rePlaceTextureAction()
		{
			// Moves one action frame forward per call, wrapping at faceActionCount. It needs
			// mfilterParamFaceParamClassAction, which the loader sets; playFace calls this only
			// when faceActionCount > 0, which only the loader's action loop produces.
			if(faceActionIndex>=faceActionCount)
			{
				faceActionIndex = 0;
			}
		
	        mfilterParamFaceParamClass = mFilterParamSecondClass.getfilterParamFaceParamClass();
			String strtexturename = mfilterParamFaceParamClassAction.getanimation_name();
			strtexturename = strtexturename.substring(0, strtexturename.length()-5);
			if(faceActionIndex<10)
			{
				strtexturename = strtexturename+"0000"+(faceActionIndex);
			}
			else
			if(faceActionIndex<100)
			{
				strtexturename = strtexturename+"000"+(faceActionIndex);
			}
			else					
			if(faceActionIndex<1000)
			{
				strtexturename = strtexturename+"00"+(faceActionIndex);
			}
			else
			{
				strtexturename = strtexturename+(faceActionIndex<10000?"0":"")+(faceActionIndex);
			}	
			Log.e("jpct", "jpct name1111:"+strtexturename);
			
			// If the slot exists but this frame is not registered, the previous texture stays in
			// place. If the slot is missing, it is created with the frame or, failing that, with
			// facetemp, then bound to the plane.
			if(tm.containsTexture("face"))
			{
				if(tm.containsTexture(strtexturename))
				{
					Log.e("jpct", "jpct name:"+strtexturename);

					tm.replaceTexture("face", tm.getTexture(strtexturename));
				}
			}
			else if(tm.containsTexture(strtexturename))
			{
				tm.addTexture("face", tm.getTexture(strtexturename));
				ti = new TextureInfo(TextureManager.getInstance().getTextureID("face"));
				plane.setTexture(ti);
			}
			else
			{
				tm.addTexture("face", facetemp);
				ti = new TextureInfo(TextureManager.getInstance().getTextureID("face"));
				plane.setTexture(ti);
			}			

			faceActionIndex++;
			
		}
		/**
		 * Keys of the frame textures registered by loadActiontexture. removeall, loadTexture and
		 * stopPlay remove these textures, and the loader replaces the list with a new one.
		 */
		List<String>	names = new ArrayList<String>();
		/**
		 * Removes every listed frame texture, empties the world and frees the frame buffer. The
		 * "face" and wrapped video textures stay registered, and init is not run again here.
		 */
		public void removeall() {

			int	size = names.size();
			for(int i=0 ; i<size ; i++)
			{
				String strname = names.get(i);

				if(tm.containsTexture(strname))
				{
					tm.removeTexture(strname);

				}
			}
			if(world!=null)
			{
				world.removeAll();
			}
			if(fb!=null)
			{
				fb.freeMemory();
			}
			
		}
		/**
		 * Reads scale, translation and rotation from the tracker and reshapes the mesh through
		 * WaterController. It then sets the translation and rotation matrices. The back camera
		 * swaps x and y from the translation and keeps z at cameralen. The front camera negates
		 * them, adds translation z, and uses its own rotation signs and offsets.
		 */
		private void setcoordinates() {				
			facescale = TrackClass.getInstance().getfaceScale()*appcs.Imagescale;
			
			
			TrackClass.getInstance();
			faceTranslation = TrackClass.GetfaceTranslation();
			faceRotation = TrackClass.getInstance().GetfaceRotation();
			len = TrackClass.getInstance().getfaceModelVertexCount();
			
			// Order matters: apply writes the destination mesh, applyVertexController hands it to
			// the object, and touch marks the object as changed for rendering.
			wc.apply();
			plane.getMesh().applyVertexController();
			plane.touch();
			// New matrices are made each frame so the pose is set fresh and does not build on the
			// previous frame.
			mMatrix = new Matrix();
			mRotationMatrix = new Matrix();
			
			if(appcs.isBackCamera)
			{
				mMatrix.translate(faceTranslation[1]*facescale, faceTranslation[0]*facescale, cameralen);
				
				mRotationMatrix.rotateZ(-faceRotation[2]+89.5f);
				mRotationMatrix.rotateX(-faceRotation[1]-0.08f);
				mRotationMatrix.rotateY(faceRotation[0]);
			}
			else
			{
				mMatrix.translate(-faceTranslation[1]*facescale, -faceTranslation[0]*facescale, cameralen+faceTranslation[2]);				
				mRotationMatrix.rotateZ(-faceRotation[2]-89.55f);
				mRotationMatrix.rotateX(faceRotation[1]);
				mRotationMatrix.rotateY(faceRotation[0]);
			}
			plane.setTranslationMatrix(mMatrix);
			plane.setRotationMatrix(mRotationMatrix);
		}
		/**
		 * Vertex controller that places tracked 3D face points directly onto the mesh vertices.
		 */
		private static class WaterController extends GenericVertexController {
	
			
			private static final long serialVersionUID = 1L;
	
			private float x, y, z;
	
			public  WaterController() {
				x = 0f;
				y = 0f;
				z = 0f;
			}
	
			private SimpleVector[] dest=null;
			private float mscale = 1f;
			public void apply() {
				// Fetches the array of vertices that this controller writes, once per call.
				dest = getDestinationMesh();
				mscale = 1f;
				// Writes exactly 357 vertices, so facePoints must hold at least 1071 floats (357 ×
				// 3). Each tracked point is scaled by facescale and overwrites the destination
				// mesh completely on every call.
				for(int i=0 ; i<357 ; i++)
				{
					{
						// mscale follows appcs.faceScale: 2 gives (2 / 2) × 3 = 3, 0.8 gives -(0.8
						// / 2) × 3 = -1.2, and 1 leaves it at 1.
						if(appcs.faceScale!=1f)
						{
							mscale = appcs.faceScale;
							if(mscale>=1f)
								mscale = (mscale/2)*3f;
							else
								mscale = (-mscale/2)*3f;
						}
						// For example, a tracked x of 0.5 with facescale 4 gives a vertex x of 2.
						x = JpctFace.facePoints[i*3]*JpctFace.facescale;
						y = JpctFace.facePoints[i*3+1]*JpctFace.facescale;
						z = JpctFace.facePoints[i*3+2]*JpctFace.facescale;
						dest[i].set(x,y,z);
					}	
				}
			}
	
		}
		
		
		/**
		 * Public entry that reloads the frames for the current filter. It does nothing before
		 * init. It resets the frame indices and counts, removes the textures listed in names, sets
		 * isLoad and starts the loader thread.
		 */
		public	void	loadTexture()
		{	
			if(!isinit)
			{
				return;
			}
			mFilterParamSecondClass = appcs.mFilterParamMainClassArray.get(appcs.selitem).getfilterParamSecondClass();
	        faceIndex = 0;
	    	faceActionIndex = 0;
	    	faceCount = 0;
	    	faceActionCount1 = 0;
	    	// The indices and counts above are reset even when a load is already running and this
	    	// call returns here.
	    	if(isLoad)
	    		return;
	        isLoad = true;
	        isActionPross = false;
	        Log.e("loadtexture", "loadtexture");

	        int size = names.size();
	        for(int i=0;i<size;i++)
        	{
        		String str = names.get(i);
        		 if(tm.containsTexture(str))
        		 {
        			 tm.removeTexture(str);
 
        		 }
        	}
	        loadActiontexture();
		}
		/**
		 * Drops the Texture references held by both arrays and empties them. TextureManager is not
		 * touched.
		 */
		public void clearTexture1()
		{
			if(faceTextureClassArray!=null&&faceTextureClassArray.size()>0)
			{
				for(int i=0;i<faceTextureClassArray.size();i++)
				{
					faceTextureClassArray.get(i).texture = null;
				}			
				faceTextureClassArray.clear();
			}
			if(faceTextureClassArrayAction!=null&&faceTextureClassArrayAction.size()>0)
			{
				for(int i=0;i<faceTextureClassArrayAction.size();i++)
				{
					faceTextureClassArrayAction.get(i).texture = null;
				}			
				faceTextureClassArrayAction.clear();
			}
		}
		/**
		 * Background thread that decodes the normal mask frames into faceTextureClassArray and
		 * puts the first loaded frame in the "face" slot. Keys built here end in ".png" and are
		 * not registered under their own names. A null animation name removes "face" and ends the
		 * load.
		 */
		private	void	loadnormaltexture()
		{
			thnormal = new	 Thread()
			{
				public	void	run()
				{
					isloadnormal = true;

					if(faceTextureClassArray!=null&&faceTextureClassArray.size()>0)
					{
						for(int i=0;i<faceTextureClassArray.size();i++)
						{
							// removePixels frees the pixel copies kept because createSurface
							// enabled keepPixels.
							faceTextureClassArray.get(i).texture.removePixels();
							faceTextureClassArray.get(i).texture = null;
						}
						faceTextureClassArray.clear();
					}
					faceTextureClassArray = new ArrayList<faceTextureClass>();
					faceTextureClass faceTextureClassClass;
					if(mFilterParamSecondClass.getb_use_face_mask())
					{
				        mfilterParamFaceParamClass = mFilterParamSecondClass.getfilterParamFaceParamClass();
				        faceCount = mfilterParamFaceParamClass.getall_frames();
				        if(faceCount==0)
				        {}
				        else
				        {
					        int i;
					        for(i=0;i<faceCount;i++)
					        {
					        	String framePath;
					        	String	strtexturename1 = mfilterParamFaceParamClass.getanimation_name();
					        	if(strtexturename1 ==null)
					        	{
					        		strtexturename1 = "face";
					        		if(tm.containsTexture(strtexturename1))
					        		{
					        			tm.removeTexture(strtexturename1);
					        		}
					        		isLoad = false;
									return ;
					        	}
					        		
								strtexturename1 = strtexturename1.substring(0, strtexturename1.length()-5);
								String path = mfilterParamFaceParamClass.getbase_path();

								if(i<10)
								{
									strtexturename1 = strtexturename1+"0000"+(i);
								}
								else 
								if(i<100)
								{
									strtexturename1 = strtexturename1+"000"+(i);
								}
								else					
								if(i<1000)
								{
									strtexturename1 = strtexturename1+"00"+(i);
								}
								else
								{
									strtexturename1 = strtexturename1+(i<10000?"0":"")+(i);
								}
								strtexturename1 = strtexturename1+".png";
								framePath = strFilePath+path+"/"+strtexturename1;
									
								if(!tm.containsTexture(strtexturename1))
								{
									File file = new File(framePath);
									if(!file.exists())
									{
										// Loading stops at the first missing file. If frames 0 to
										// 4 exist and 5 is missing, faceCount becomes 6.
										faceCount = i+1;
										isLoad = false;
										return;
									}
									
								Bitmap frameBitmap = BitmapFactory.decodeFile(framePath);
								frameBitmap = BitmapHelper.rescale(frameBitmap, textsize, textsize);
								
								faceTextureClassClass = new faceTextureClass();
								faceTextureClassClass.index = i;
								faceTextureClassClass.texture = new	Texture(frameBitmap, true);
								faceTextureClassClass.texturename = strtexturename1	;
								faceTextureClassArray.add(faceTextureClassClass);

								if(tm.containsTexture("face"))
				        		{
									// Later frames do not replace the slot, so "face" keeps the
									// first frame loaded.
									if(i==0)
										tm.replaceTexture("face", faceTextureClassClass.texture);
				        		}
								else
								{
									tm.addTexture("face", faceTextureClassClass.texture);
									ti = new TextureInfo(TextureManager.getInstance().getTextureID("face"));
									plane.setTexture(ti);
				
									if (GLES20.glGetError() != GLES20.GL_NO_ERROR) {
										throw new RuntimeException("glUseProgram: glError "+ GLES20.glGetError());
									}
								}										
								if(frameBitmap!=null&&!frameBitmap.isRecycled())
								{
									frameBitmap.recycle();
								}
								}
					        }	
				        }

						if(tm.containsTexture("face"))
						{
							ti = new TextureInfo(TextureManager.getInstance().getTextureID("face"));
						}
					}
					else
					{
						if(tm.containsTexture("face"))
		        		{
							tm.removeTexture("face");
		        		}
					}
					
					// The loader marks itself done, and clears isLoad only when the action loader
					// is not marked active.
					isloadnormal = false;
					if(!isloadaction)
						isLoad = false;
					
				}
			};
			thnormal.start();
		}
		Thread thaction = null;
		/**
		 * Starts the main loader thread, which waits one second and then removes the previously
		 * listed textures. It registers each normal frame under its key without ".png", then loads
		 * the action frames when the filter has an action mask. It ends by putting facetemp in the
		 * "face" slot and clearing isLoad and isnew.
		 */
		private	synchronized void	loadActiontexture( )
		{
			thaction = new  Thread()
			{
				public	void	run()
				{
					try
					{
						Thread.sleep(1000);
					}
					catch(InterruptedException e)
					{e.printStackTrace();}

					isloadaction = true;
					isloadnormal = true;
				
					int	size = names.size();
					for(int i=0 ; i<size ; i++)
					{
						String strname = names.get(i);
						if(tm.containsTexture(strname))
						{
							tm.removeTexture(strname);
						}
					}
					// The count and the list are reset before loading, so rePlaceTextureAction
					// never uses the counts from a previous filter.
					faceActionCount = 0;
					names = new	ArrayList<String>();							
			        if(mFilterParamSecondClass.getb_use_face_mask())
			        {
				        mfilterParamFaceParamClass = mFilterParamSecondClass.getfilterParamFaceParamClass();
				        faceCount = mfilterParamFaceParamClass.getall_frames();
		
				        if(faceCount==0)
				        {}
				        else
				        {
					        int i;
					        for(i=0;i<faceCount;i++)//得到每一帧的贴图
					        {
					        	String framePath;
					        	String	strtexturename1 = mfilterParamFaceParamClass.getanimation_name();
					        	strtexturename1 = strtexturename1.substring(0, strtexturename1.length()-5);
					        	String	path = mfilterParamFaceParamClass.getbase_path();

								if(i<10)
								{
									strtexturename1 = strtexturename1+"0000"+(i);
								}
								else 
								if(i<100)
								{
									strtexturename1 = strtexturename1+"000"+(i);
								}
								else					
								if(i<1000)
								{
									strtexturename1 = strtexturename1+"00"+(i);
								}
								else
								{
									strtexturename1 = strtexturename1+(i<10000?"0":"")+(i);
								}
								framePath = strFilePath+path+"/"+strtexturename1+".png";
								if(!tm.containsTexture(strtexturename1))
								{
									File file = new File(framePath);
									if(!file.exists())
									{
										// A missing file sets faceCount to i + 1, which also ends
										// the loop. If 10 frames are declared and frame 4 is
										// missing, faceCount becomes 5; rePlaceTexture then cycles
										// 0 to 4 and leaves "face" unchanged on index 4.
										faceCount = i+1;
										isLoad = false;
									}										
									else if(!tm.containsTexture(strtexturename1))
									{
										if(isnew)
										{
											isnew = false;
											isLoad = false;
											if(tm.containsTexture("face")==false)
											{
												tm.addTexture("face", facetemp);
												ti = new TextureInfo(TextureManager.getInstance().getTextureID("face"));
												plane.setTexture(ti);
											}
											else
											if(names!=null&&names.size()>0)
											{
												tm.replaceTexture("face", facetemp);
											}
											// Skips this frame after switching to the blank
											// texture; the loop carries on with the next index.
											continue;
										}
										Bitmap frameBitmap = BitmapFactory.decodeFile(framePath);
									
										frameBitmap = BitmapHelper.rescale(frameBitmap, textsize, textsize);	

										// The removal loops check containsTexture first, so a
										// listed name whose add failed is simply skipped.
										names.add(strtexturename1);				
										if(!tm.containsTexture(strtexturename1))
										{				
											try{
												tm.addTexture(strtexturename1, 	new Texture(frameBitmap, true));
											}catch(Exception e)
											{
												if(frameBitmap!=null&&!frameBitmap.isRecycled())
												{
													frameBitmap.recycle();
												}
												continue;
											}
										}									
										if(frameBitmap!=null&&!frameBitmap.isRecycled())
										{
											frameBitmap.recycle();
										}
									}
								}
					        }
				        }	
			        }		        	
					if(mFilterParamSecondClass.getb_has_action()&&mFilterParamSecondClass.getb_use_face_mask_action())
					{
						mfilterParamFaceParamClassAction = mFilterParamSecondClass.getfilterParamFaceParamClassAction();
				        faceActionCount1 = mfilterParamFaceParamClassAction.getall_frames();
				        if(faceActionCount1<1)
				        {//没有贴图
				        }
				        else
						{						
					        int i;
					        TextureActionname = new String[faceActionCount1];//得到每一帧的贴图
					        for(i=0;i<faceActionCount1;i++)
					        {
					        	String framePath;
					        	String	strtexturename1 = mfilterParamFaceParamClassAction.getanimation_name();
					        	strtexturename1 = strtexturename1.substring(0, strtexturename1.length()-5);
					        	String	path = mfilterParamFaceParamClassAction.getbase_path();

								if(i<10)
								{
									strtexturename1 = strtexturename1+"0000"+(i);
								}
								else 
								if(i<100)
								{
									strtexturename1 = strtexturename1+"000"+(i);
								}
								else					
								if(i<1000)
								{
									strtexturename1 = strtexturename1+"00"+(i);
								}
								else
								{
									strtexturename1 = strtexturename1+(i<10000?"0":"")+(i);
								}
								framePath = strFilePath+path+"/"+strtexturename1+".png";
								Log.e("jpct", "jpct name load:"+strtexturename1);
					        	
								File file = new File(framePath);
								// Loading stops at the first missing action file, so only
								// consecutive frames from 0 are loaded.
								if(!file.exists())
								{
									break;											
								}										
								
								// Frames already registered are skipped and not counted in
								// faceActionCount.
								if(tm.containsTexture(strtexturename1)==false)
								{
									if(isnew)
									{
										isnew = false;
										isLoad = false;			
										if(tm.containsTexture("face")==false)
										{
											tm.addTexture("face", facetemp);
											ti = new TextureInfo(TextureManager.getInstance().getTextureID("face"));
											plane.setTexture(ti);
										}
										else
										if(names!=null&&names.size()>0)
										{
											tm.replaceTexture("face", facetemp);
										}
										// This return skips the final block, so this path clears
										// isLoad itself just above.
										return;
									}
									Bitmap frameBitmap = BitmapFactory.decodeFile(framePath);
										
									frameBitmap = BitmapHelper.rescale(frameBitmap, textsize, textsize);										
									
									if(!tm.containsTexture(strtexturename1))
									{
										try{
											names.add(strtexturename1);
											tm.addTexture(strtexturename1, 	new Texture(frameBitmap, true));
										}catch(Exception e)
										{
											if(frameBitmap!=null&&!frameBitmap.isRecycled())
											{
												frameBitmap.recycle();
											}
											continue;
										}
									}
									if(frameBitmap!=null&&!frameBitmap.isRecycled())
									{
										frameBitmap.recycle();
									}
									
									// Counted only after a successful add, because a failed add
									// continues past this line.
									faceActionCount++;//张嘴的帧数
								}
					        }
				        }	
					}
					
					// 设置初始化默认动画贴图
					if(tm.containsTexture("face")==false)
					{
						tm.addTexture("face", facetemp);
						ti = new TextureInfo(TextureManager.getInstance().getTextureID("face"));
						plane.setTexture(ti);
					}
					else 
					if(names!=null&&names.size()>0)
					{
						tm.replaceTexture("face", facetemp);
					}
					// Clearing isLoad lets onDrawFrame render again.
					isLoad = false;
					isnew = false;
	
				}
			};
			thaction.start();
		}
		/**
		 * Returns the load flag boxed. onDrawFrame checks it to skip texture selection while a
		 * load runs.
		 */
		public Boolean getIsload(){
			return isLoad;
		}
		
		/**
		 * Removes the listed frame textures, puts the blank texture in the "face" slot, frees the
		 * frame buffer and starts a new empty names list. The world objects are kept.
		 */
		public void stopPlay() {
			int	size = names.size();
			for(int i=0 ; i<size ; i++)
			{
				String strname = names.get(i);
				if(tm.containsTexture(strname))
				{
					tm.removeTexture(strname);
				}
			}
			if(tm!=null&&tm.containsTexture("face"))
			{
				tm.replaceTexture("face", facetemp);
			}
			if(fb!=null)
			{
				fb.freeMemory();
			}
			names = new	ArrayList<String>();			
		}

		public void setload() {
			
		}

		/**
		 * Ends any running action and resets both frame indices, so the next playFace starts from
		 * frame 0 of the normal loop.
		 */
		public void clearZt() {
			isActionPross = false;
        	faceActionIndex = 0;
        	faceIndex = 0;
		}

		public void clearTexture() {
			
		}
	
	}
