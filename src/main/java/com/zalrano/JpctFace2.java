/*
 * Draws a textured 3D face mask over camera frames with jPCT, as one shared instance.
 * createSurface builds the frame buffer and world, and init sets up the face mesh. Each
 * onDrawFrame call reads tracked face points and pose, reshapes and places the mesh, and picks the
 * next mask frame. That frame comes from the normal loop, or from an action animation started by
 * an open mouth or raised eyebrows. It then renders the scene into the camera texture. loadTexture
 * starts two background threads that fill the frame lists from PNG files, and the isLoad,
 * isloadnormal and isloadaction flags stop drawing until both finish. The static facePoints and
 * facescale carry tracker data into the vertex controller.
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

import javax.microedition.khronos.opengles.GL10;

/**
 * Only one instance is meant to exist: callers go through getInstance, and the constructor stores
 * the first instance in master.
 */
@TargetApi(Build.VERSION_CODES.FROYO)
public class JpctFace2 {

	/**
	 * w and h hold the surface size from createSurface, and FrameBuffer is always built as (h, w)
	 * with the two swapped.
	 */
	private int w = 0, h = 0, fps = 0, lfps = 0;

	private GL10 lastInstance = null;

	private ScaleGestureDetector gestureDec = null;

	/**
	 * Set by the first constructor call or by getInstance, and cleared by removeall only when tm
	 * is non-null.
	 */
	private static JpctFace2 master = null;

	private Object3D plane = null;

	private FrameBuffer fb = null;

	private World world = null;

	/**
	 * Both fields take TextureManager.getInstance(), so they refer to the same manager and share
	 * texture names such as "face".
	 */
	private TextureManager tm = null, tmaction = null;

	/**
	 * Default color passed to both NPOTTexture wrappers.
	 */
	private RGBColor back = new RGBColor(255, 255, 255);

	private Light light = null;

	private boolean hasToCreateBuffer = false;

	private float touchTurn = 0,  touchTurnUp = 0, xpos = -1, ypos = -1;

	private Texture font = null;

	private GLSLShader shader = null;

	private TextureInfo ti = null, tibase = null;

	/**
	 * init overwrites pointLenx and pointLen with the mesh's built center, and setcoordinates adds
	 * the absolute value of pointLen to the x translation.
	 */
	private float  pointLen = -14.714409f, pointLenx = -14.614409f, scale=0.05f;

	private Texture face = null, facetemp = null;

	private WaterController wc = null;

	private boolean istrue = false;

	/**
	 * Static so the static WaterController can read it. setcoordinates refreshes it from the
	 * tracker each frame, and it scales both the vertex positions and the translation.
	 */
	private static int facescale = 0,facescalepre = 0;

	private Camera cam = null;

	private Context mContext = null;

	private String strFilePath = "";
	/**
	 * Every frame bitmap is rescaled to textsize by textsize (512 by 512) before it becomes a
	 * Texture.
	 */
	private int textsize = 512;

	/**
	 * The camera moves by appcs.preViewWidth1 / cameralen, so a preview width of 720 gives about
	 * 77.4 units.
	 */
	private float cameralen = 9.3f;

	/**
	 * Frames of the idle loop, stepped by faceIndex. The list below holds the action animation
	 * frames, stepped by faceActionIndex.
	 */
	private ArrayList<faceTextureClass> faceTextureClassArray = new ArrayList<faceTextureClass>();
	private ArrayList<faceTextureClass> faceTextureClassArrayAction = new ArrayList<faceTextureClass>();

	private Object3D planeback = null;

	private SimpleVector sv = null,sv1 = null;

	private boolean isinit = false;

	/**
	 * Wrappers around externally owned GL texture ids: externalTexture for the camera input and
	 * externalTexture1 for the output. They are created on the first drawn frame, and only their
	 * ids are updated after that.
	 */
	NPOTTexture externalTexture = null, externalTexture1 = null;
	SimpleVector source[] = null;
	SimpleVector s = null;
	Texture Texture1 = null;

	/**
	 * The first two are refreshed every frame by GetactionUnits. isActionPross stays true from the
	 * start of an action animation until playFace ends it.
	 */
	private boolean isRaiseEyebrows = false,
			isOpenMouth = false,
			isActionPross = false;

	/**
	 * isOpenAction compares only against codes 1, 3 and 4 (mouth) and 2 (eyebrow), so any other
	 * code never starts an action.
	 */
	private int BooActionTypeNone = 0,
			BooActionTypeOnceMouthOpen = 1,
			BooActionTypeOnceEyebrow = 2,
			BooActionTypeContinueMouthOpenClose = 3,
			BooActionTypeContinueMouthOpenEyebrow = 4,
			BooActionTypeChangeAnimationMouthOpen = 5,
			BooActionTypeChangeAnimationEyebrow = 6;

	/**
	 * Time in milliseconds when the current action animation started, which is used for its 3000
	 * ms minimum length.
	 */
	private long actionStart = 0;

	private int  faceIndex = 0,
			faceActionIndex = 0,
			len = 0;

	private float[] faceTranslation = null, faceRotation = null;
	private Matrix mMatrix = null, mRotationMatrix = null;

	private FilterParamSecondClass mFilterParamSecondClass = null;
	private FilterParamFaceParamClass mfilterParamFaceParamClass = null,
			mfilterParamFaceParamClassAction = null;

	/**
	 * Frame counts taken from the filter parameters. The loaders change them when a frame file is
	 * missing.
	 */
	private int faceCount = 0,
			faceActionCount = 0;

	private boolean isface = false,
			isfaceaction = false;

	private String[] TextureActionname = null;

	/**
	 * isLoad starts true, so nothing draws before the first completed load. Each loader thread
	 * clears isLoad only if the other thread's flag is already false, so whichever finishes last
	 * clears it.
	 */
	private boolean isLoad = true, isloadnormal = true, isloadaction = true;

	Thread thnormal = null;

	/**
	 * Written by the action loader thread, while the normal loader uses a local variable with the
	 * same name.
	 */
	private Bitmap bitmaptemp =null;

	Thread thaction = null;

	/**
	 * Turns on mipmapping and 4bpp as texture defaults, but createSurface turns both off again
	 * before any texture is made there.
	 */
	private JpctFace2(Context mContext) {
		if (master == null) {
			Logger.log("Saving master Activity!");
			master = this;
		}
		this.mContext = mContext;
		Texture.defaultToMipmapping(true);
		Texture.defaultTo4bpp(true);
		strFilePath = FileManage.getInstance(mContext).getSourceBasePath();

	}

	/**
	 * Not synchronized. The context is used only when the instance is first created.
	 */
	public static JpctFace2 getInstance(Context context) {
		if (master == null) {
			master = new JpctFace2(context);
		}
		return master;
	}

	/**
	 * Must run before loadTexture, because init sets the isinit flag that loadTexture and
	 * onDrawFrame check. The texture defaults apply only to textures created after these calls.
	 */
	public void createSurface( GL10 gl, int width, int height) {
		Texture.defaultToMipmapping(false); // 关闭背景纹理mipmap
		Texture.defaultTo4bpp(false); // 关闭4bpp纹理
		Texture.defaultToKeepPixels(true);  //不对纹理内存进行释放
		w = width;
		h = height;
		Logger.log("Initializing buffer...");
		fb = new FrameBuffer(h, w);

		Logger.log("Initializing game...");
		world = new World();
		tm = TextureManager.getInstance();
		tmaction = TextureManager.getInstance();
		init();

	}

	private void init() {
		// A tiny billboarded, transparent plane added to the world before the face mesh.
		planeback = Primitives.getPlane(1, 0.00000001f);
		planeback.setBillboarding(true);
		planeback.setTransparency(0);
		planeback.setAdditionalColor(new RGBColor(0, 0, 0, 0));
		// The face mesh comes from fixed vertex, UV and index arrays, with -1 as its texture id.
		// The "face" texture is bound later by the loaders.
		plane = new Object3D(JpctDataClass.coordinates, JpctDataClass.uvs, JpctDataClass.indices, -1);
		wc = new WaterController();
		// Attaches the controller whose apply rewrites the first 141 vertices from facePoints each
		// frame.
		plane.getMesh().setVertexController(wc, false);
		plane.setSpecularLighting(true);
		plane.setCulling(false);
		plane.build();


		//偏移处理
		sv = new SimpleVector();
		// Records the mesh's built center before any rotation. setcoordinates reuses pointLen from
		// it.
		sv.set(plane.getTransformedCenter());
		pointLenx = sv.x;
		pointLen = sv.y;

		// Rotations turn around the center's x, with y at 0 and a fixed z depth.
		SimpleVector pivot = plane.getRotationPivot();
		pivot.set(plane.getTransformedCenter());
		pivot.y = 0;
		pivot.z = -2.7346494f;
		plane.setRotationPivot(pivot);
		//--------------------------------

		world.addObject(planeback);
		world.addObject(plane);
		plane.setAdditionalColor(new RGBColor(255, 255, 255, 0));
		plane.strip();
		// These start-up rotations last only until the first setcoordinates call, which replaces
		// the rotation matrix. The -89.55 matches the offset used there.
		plane.rotateZ(-89.55f);
		plane.rotateX(0.1f);
		plane.rotateY(0.3f);
		light = new Light(world);
		light.enable();
		light.setIntensity(255, 255, 255);

		light.setPosition(SimpleVector.create(0,0,0));
		cam =  world.getCamera();
		// Sets the camera distance from the preview width, then aims the camera at the mesh
		// center.
		cam.moveCamera(1, appcs.preViewWidth1/cameralen);
		sv = new SimpleVector();
		sv.set(plane.getTransformedCenter());
		cam.lookAt(sv);

		MemoryHelper.compact();
		world.compileAllObjects();
		// Set last, so drawing and texture loading wait for a fully built world.
		isinit = true;
	}


	/**
	 * Synchronized per instance. It draws nothing while a load is running, before init, without an
	 * input texture id, or when the tracker has no points.
	 */
	@SuppressLint({ "InlinedApi", "NewApi" })
	public synchronized void onDrawFrame(GL10 gl, int textid, int outmap_texture_id1) {//textid 为视频输入流id
		if (textid== -1 || isLoad || !isinit)
			return;
		TrackClass.getInstance();
		facePoints = TrackClass.Get3dPoint();
		if (facePoints == null) {
			return;
		}
		Log.e("load", "load onDrawFrame ");

		// Shapes and places the mesh from this frame's tracking data before the texture is chosen.
		setcoordinates();

		// 绑定视频输流入纹理
		if (!tm.containsTexture("video_texture")) {
			externalTexture1 = new NPOTTexture(w,h,back);
			externalTexture = new NPOTTexture(appcs.preViewWidth1,appcs.preViewHeight1,back);
			externalTexture.setExternalId(textid, GLES20.GL_TEXTURE_2D);
			externalTexture1.setExternalId(outmap_texture_id1, GLES20.GL_TEXTURE_2D);
			tm.addTexture("video_texture", externalTexture);
			tm.addTexture("video_texture1", externalTexture1);
		} else {
			externalTexture.setExternalId(textid, GLES20.GL_TEXTURE_2D);
			externalTexture1.setExternalId(outmap_texture_id1, GLES20.GL_TEXTURE_2D);
		}

		// Swaps the "face" texture to the next frame of the loop or the action animation.
		playFace();

		// Nothing renders until a loader has registered "face".
		if (tm.containsTexture("face")) {
						       GLES20.glEnable(GLES20.GL_BLEND);
						       GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			if (fb.isInitialized()) {
				// The buffer is rebuilt only when it is smaller than the surface, keeping the same
				// swapped (h, w) order.
				if (fb.getWidth() < h || fb.getHeight() < w) {
					fb = new FrameBuffer(h, w);
				}

				while(GLES20.glGetError()!=GLES20.GL_NO_ERROR);
				if (GLES20.glGetError() == GLES20.GL_NO_ERROR) {


					// Renders the world over the camera input texture, then switches the render
					// target to the output texture and calls display.
					fb.setRenderTarget(tm.getTexture("video_texture"));
					world.renderScene(fb);
					world.draw(fb);
					fb.display();
					fb.setRenderTarget(tm.getTexture("video_texture1"));
					fb.display();
				}
			}
		}

	}
	/*****************动作***************************/
	private void playFace() {
		// The action branch needs action masks turned on, a matching trigger or an animation
		// already running, and more than one action frame.
		GetactionUnits();
		if (mFilterParamSecondClass.getb_use_face_mask_action() &&
				isOpenAction(mFilterParamSecondClass.getaction_animation_type()) &&
				mFilterParamSecondClass.getb_use_face_mask_action() &&
				mFilterParamSecondClass.getfilterParamFaceParamClassAction().getall_frames() > 1) {
			// Stamps the start time only on the frame where the animation begins.
			if (isActionPross == false) {
				isActionPross = true;
				actionStart = System.currentTimeMillis();
			}
			rePlaceTextureAction();
			// The animation ends only right after its last frame is shown and once 3 s have
			// passed. For example, with 10 frames the index wraps and the animation loops until a
			// pass through frame 9 ends after the 3 s mark. The idle frame 0 is then restored.
			if (isActionPross == true
					&& faceActionIndex >= faceActionCount
					&& (System.currentTimeMillis() - actionStart >= 3000)) {
				isActionPross = false;
				faceActionIndex = 0;
				if (faceTextureClassArray != null && faceTextureClassArray.size() > 0) {
					tm.replaceTexture("face", faceTextureClassArray.get(0).texture);
				}
			}

		} else {
			rePlaceTexture();
		}

	}

	/**
	 * Because isActionPross also returns true, a started animation keeps playing after the mouth
	 * closes or the brows drop.
	 */
	private boolean isOpenAction(int animation_type) {

		if (animation_type == BooActionTypeOnceMouthOpen|| animation_type == BooActionTypeContinueMouthOpenClose||animation_type == BooActionTypeContinueMouthOpenEyebrow) {
			if (isOpenMouth || isActionPross) {
				return true;
			}
		}else if (animation_type == BooActionTypeOnceEyebrow ) {
			if(isRaiseEyebrows || isActionPross) {
				return true;
			}
		}

		return false;
	}

	//获取动作
	private void GetactionUnits() {
		float[] actionUnits;
		actionUnits = TrackClass.getInstance().GetactionUnits();
		if (actionUnits != null && actionUnits.length > 0) {
			if (actionUnits[4] > 0.9f) {
				isOpenMouth = true;
			} else {
				isOpenMouth = false;
			}
			if (actionUnits[10] > 0.23f) {
				isRaiseEyebrows = true;
			} else {
				isRaiseEyebrows = false;
			}
		}
	}

	//替换textrue
	private void rePlaceTexture() {
		if (faceTextureClassArray.size() == 0) {
			return;
		}
		if (faceCount >= 1) {
			if (faceIndex >= faceTextureClassArray.size()) {
				faceIndex = 0;
			}
			tm.replaceTexture("face", faceTextureClassArray.get(faceIndex).texture);
			faceIndex ++;
		}
	}

	//动作替换
	private void rePlaceTextureAction() {
		if (faceTextureClassArrayAction.size() > 0) {
			if (faceActionIndex >= faceTextureClassArrayAction.size()) {
				faceActionIndex = 0;
			}
			if (tm.containsTexture("face")) {
				tm.replaceTexture("face", faceTextureClassArrayAction.get(faceActionIndex).texture);
			}else {
				tm.addTexture("face", faceTextureClassArrayAction.get(faceActionIndex).texture);
				ti = new TextureInfo(TextureManager.getInstance().getTextureID("face"));
				plane.setTexture(ti);

			}
			faceActionIndex ++;
		}
	}

	/**
	 * Removes the three named textures, empties both frame lists, sets tm to null and frees the
	 * world and frame buffer, so createSurface must run again before drawing.
	 */
	public void removeall() {
		if(tm!=null){
			if(tm.containsTexture("face")){
				tm.removeTexture("face");
			}
			if (tm.containsTexture("video_texture")){
				tm.removeTexture("video_texture");
			}
			if (tm.containsTexture("video_texture1")){
				tm.removeTexture("video_texture1");
			}
			master=null;
		}

		clearTexture1();
		tm = null;
		if(world != null)
			world.removeAll();
		if(fb != null)
			fb.freeMemory();
	}


	/*********************设置坐标*************************************/
	static float[] facePoints = null;

	/**
	 * Moves the mesh to the tracked face: each apply call copies tracked points, scaled by
	 * facescale, into the destination mesh.
	 */
	private static class WaterController extends GenericVertexController {

		private static final long serialVersionUID = 1L;


		private float x = 0, y=0,z=0;
		private SimpleVector[] dest = null;

		private float mscale = 1f;

		public void apply() {

			dest = getDestinationMesh();

			// mscale is reset on every call. It becomes faceScale / 2 when faceScale is above 1
			// and -faceScale / 2 when below. For example, faceScale 1.4 gives 0.7, so the marked x
			// values grow by 0.7 / 20 = 3.5%. faceScale 0.6 gives -0.3, a 1.5% shrink, and exactly
			// 1 keeps mscale at 1, a 5% widening.
			mscale = 1f;
			// Overwrites the first 141 mesh vertices from facePoints, read as x,y,z triples, so
			// facePoints must hold at least 423 floats.
			for (int i = 0; i < 141; i++) {
				if( appcs.faceScale != 1f){
					if( appcs.faceScale >=1f){
						mscale =  appcs.faceScale /2;
					}else{
						mscale =  -appcs.faceScale /2;
					}
				}
				//眉毛
				if (i ==65|i ==63|i ==61|i==47) {
					// Changes facePoints in place and only on x; y and z are left as they are.
					facePoints[i*3] = facePoints[i*3]+facePoints[i*3]*mscale/20;
				}
				//眼睛
				if (i ==32|i ==30|i ==28 | i ==29|i ==14) {
					facePoints[i*3] = facePoints[i*3]+facePoints[i*3]*mscale/20;
				}

				// facescale is an int, so a value of 0 collapses all 141 vertices to the origin.
				x = facePoints[i*3]*facescale;
				y = facePoints[i*3+1]*facescale;
				z = facePoints[i*3+2]*facescale;
				dest[i].set(x,y,z);
			}

		}

	}
	/****************曲面****************************/

	private void setcoordinates() {
		facescale = TrackClass.getInstance().getfaceScale();
		TrackClass.getInstance();
		faceTranslation = TrackClass.GetfaceTranslation();
		faceRotation = TrackClass.getInstance().GetfaceRotation();
		len = TrackClass.getInstance().getfaceModelVertexCount();
		// touch marks the mesh as changed, so the rewritten vertices reach the compiled object.
		wc.apply();		plane.getMesh().applyVertexController();
		plane.touch();

		// New matrices each frame replace the mesh's own, so only the current pose counts.
		mMatrix = new Matrix();
		mRotationMatrix = new Matrix();

		// A negative first rotation angle also pushes the mesh deeper. For example, -0.5 gives z =
		// 7 + 14 = 21 on the back camera and 14 on the front. The front camera negates translation
		// and the X and Y rotations, and uses the opposite 89.55 offset.
		if (appcs.isBackCamera) {
			if (faceRotation[0] < 0) {
				mMatrix.translate(faceTranslation[1]*facescale+Math.abs(pointLen), faceTranslation[0]*facescale+0.9f, (7-faceRotation[0]*28));
			}else {
				mMatrix.translate(faceTranslation[1]*facescale+Math.abs(pointLen), faceTranslation[0]*facescale+0.9f, 7);
			}
			mRotationMatrix.rotateZ(-faceRotation[2]+89.55f);
			mRotationMatrix.rotateX( - faceRotation[1]);
			mRotationMatrix.rotateY( -faceRotation[0] );
		}else {
			if (faceRotation[0] < 0) {
				mMatrix.translate( -faceTranslation[1]*facescale+Math.abs(pointLen), -faceTranslation[0]*facescale+0.9f, -faceRotation[0]*28);
			}else {
				mMatrix.translate( -faceTranslation[1]*facescale+Math.abs(pointLen), -faceTranslation[0]*facescale+0.9f,0);
			}
			mRotationMatrix.rotateZ( -faceRotation[2]-89.55f);
			mRotationMatrix.rotateX( faceRotation[1]);
			mRotationMatrix.rotateY( faceRotation[0] );
		}

		plane.setTranslationMatrix(mMatrix);//偏移
		plane.setRotationMatrix(mRotationMatrix);//旋转

	}

	/*************纹理加载*******************************/
	public void loadTexture(){
		if (!isinit) {
			return;
		}
		mFilterParamSecondClass = appcs.mFilterParamMainClassArray.get(appcs.selitem).getfilterParamSecondClass();
		isLoad = true;
		isloadnormal = true;
		isloadaction = true;
		loadnormaltexture();
		loadActiontexture1();
	}

	public void stopPlay(){

	}


	public void clearTexture(){
	}

	/**
	 * Drops the Texture references and empties both lists, but leaves the textures registered in
	 * the texture manager.
	 */
	public void clearTexture1(){
		if (faceTextureClassArray != null && faceTextureClassArray.size() > 0) {
			for (int i = 0; i < faceTextureClassArray.size(); i++) {
				faceTextureClassArray.get(i).texture= null;
			}
			faceTextureClassArray.clear();
		}
		if (faceTextureClassArrayAction != null && faceTextureClassArrayAction.size() > 0) {
			for (int i = 0; i < faceTextureClassArrayAction.size(); i++) {
				faceTextureClassArrayAction.get(i).texture= null;
			}
			faceTextureClassArrayAction.clear();
		}
	}

	private void loadnormaltexture() {
		if (thnormal != null && thnormal.isAlive()) {
			thnormal.interrupt();
		}
		thnormal = new Thread() {

			@Override
			public void run() {
				// Frees the pixel data of the previous frames before building a new list.
				isloadnormal = true;
				if (faceTextureClassArray != null && faceTextureClassArray.size() > 0) {
					for (int i = 0; i < faceTextureClassArray.size(); i++) {
						faceTextureClassArray.get(i).texture.removePixels();
						faceTextureClassArray.get(i).texture= null;
					}
					faceTextureClassArray.clear();
				}

				faceTextureClassArray = new ArrayList<faceTextureClass>();
				// With the face mask turned off, "face" is removed, so drawing stops showing a
				// mask.
				if (mFilterParamSecondClass.getb_use_face_mask()) {
					mfilterParamFaceParamClass  = mFilterParamSecondClass.getfilterParamFaceParamClass();
					faceCount = mfilterParamFaceParamClass.getall_frames();
					String str_name = null,str_path = null;
					if (faceCount != 0) {
						for (int i = 0; i < faceCount; i++) {
							String str = mfilterParamFaceParamClass.getanimation_name();
							// A null name removes "face" and clears isLoad, but leaves
							// isloadnormal true.
							if (str == null) {
								if(tm.containsTexture("face")){
									tm.removeTexture("face");
								}
								isLoad = false;
								return;
							}
							// Drops the last five characters of the animation name and appends the
							// frame index padded to five digits, so frame 7 of "smile00000"
							// becomes "smile00007.png".
							str_name = str.substring(0, str.length()-5);
							str_path = mfilterParamFaceParamClass.getbase_path();
							// The padding gives five digits up to frame 9999, for example frame
							// 123 becomes "00123".
							if (i<10) {
								str_name +="0000"+String.valueOf(i);
							}else if (i<100) {
								str_name +="000"+String.valueOf(i);
							}else if (i<1000) {
								str_name +="00"+String.valueOf(i);
							}else {
								str_name +=(i<10000?"0":"")+String.valueOf(i);
							}

							String texturename = str_name+".png";
							String pngPath = strFilePath+str_path+"/"+texturename;

							// Frames already registered in the manager under their file name are
							// skipped and not added to the list.
							if (!tm.containsTexture(texturename)) {
								File pngFile = new File(pngPath);
								// A missing file stops loading early. If frames 0 to 4 load and
								// file 5 is missing, faceCount becomes 6 while the list holds 5,
								// and isloadnormal stays true.
								if(!pngFile.exists()){
									faceCount = i+1;
									isLoad = false;
									return;
								}
								Bitmap bitmaptemp =BitmapFactory.decodeFile(pngPath);
								bitmaptemp = BitmapHelper.rescale(bitmaptemp,textsize, textsize);
								faceTextureClass mfaceTextureClass = new faceTextureClass();
								mfaceTextureClass.index = i;
								mfaceTextureClass.texture = new Texture(bitmaptemp,true);
								mfaceTextureClass.texturename = texturename;
								faceTextureClassArray.add(mfaceTextureClass);
								// Only the first frame touches "face": it replaces the existing
								// texture or registers and binds it. Later frames just join the
								// list.
								if (tm.containsTexture("face")) {
									if (i == 0) {
										tm.replaceTexture("face", mfaceTextureClass.texture);
									}
								}else {
									tm.addTexture("face", mfaceTextureClass.texture);
									ti = new TextureInfo(TextureManager.getInstance().getTextureID("face"));
									plane.setTexture(ti);
									// A pending GL error at this point throws on the loader
									// thread.
									if (GLES20.glGetError() != GLES20.GL_NO_ERROR)
										throw new RuntimeException("glUseProgram: glError " + GLES20.glGetError());

								}
								if (bitmaptemp != null && !bitmaptemp.isRecycled()) {
									bitmaptemp.recycle();
								}
							}
						}
					}
					if (tm.containsTexture("face")) {
						ti = new TextureInfo(TextureManager.getInstance().getTextureID("face"));
					}

				}else {
					if(tm.containsTexture("face")){
						tm.removeTexture("face");
					}
				}
				// isLoad is cleared here only if the action thread has already finished.
				isloadnormal = false;
				if (!isloadaction) {
					isLoad = false;
				}
			}
		};
		thnormal.start();
	}

	private void loadActiontexture(){
		isloadaction = true;
		isLoad = true;
		isloadnormal = true;
		if (tm.getTextureCount() > 1) {
			for (int i = tm.getTextureCount(); 1< i; i--) {
				String name = tm.getNameByID(1);
				tm.removeTexture(name);
			}
		}
		if (mFilterParamSecondClass.getb_use_face_mask()) {
			mfilterParamFaceParamClass  = mFilterParamSecondClass.getfilterParamFaceParamClass();
			faceCount = mfilterParamFaceParamClass.getall_frames();
			String str_name = null,str_path = null;
			if (faceCount != 0) {
				for (int i = 0; i < faceCount; i++) {
					String str = mfilterParamFaceParamClass.getanimation_name();
					if (str == null) {
						if(tm.containsTexture("face")){
							tm.removeTexture("face");
						}
						isLoad = false;
						return;
					}
					str_name = str.substring(0, str.length()-5);
					str_path = mfilterParamFaceParamClass.getbase_path();
					if (i<10) {
						str_name +="0000"+String.valueOf(i);
					}else if (i<100) {
						str_name +="000"+String.valueOf(i);
					}else if (i<1000) {
						str_name +="00"+String.valueOf(i);
					}else {
						str_name +=(i<10000?"0":"")+String.valueOf(i);
					}

					String texturename = str_name+".png";
					String pngPath = strFilePath+str_path+"/"+texturename;

					if (!tm.containsTexture(texturename)) {
						File pngFile = new File(pngPath);
						if(!pngFile.exists()){
							faceCount = i+1;
							isLoad = false;
							return;
						}
						Bitmap bitmaptemp =BitmapFactory.decodeFile(pngPath);
						bitmaptemp = BitmapHelper.rescale(bitmaptemp,textsize, textsize);
						tm.addTexture(texturename, new Texture(bitmaptemp,true));
						if (bitmaptemp != null && !bitmaptemp.isRecycled()) {
							bitmaptemp.recycle();
						}
					}
				}
			}
		}

		if (mFilterParamSecondClass.getb_has_action() && mFilterParamSecondClass.getb_use_face_mask_action()) {
			mfilterParamFaceParamClassAction  = mFilterParamSecondClass.getfilterParamFaceParamClassAction();
			faceActionCount = mfilterParamFaceParamClassAction.getall_frames();
			if (faceActionCount > 1) {
				TextureActionname = new String[faceActionCount];
				for (int i = 0; i < faceActionCount; i++) {
					String str = mfilterParamFaceParamClassAction.getanimation_name();
					String str_name = str.substring(0, str.length()-5);
					String str_path = mfilterParamFaceParamClassAction.getbase_path();
					if (i<10) {
						str_name +="0000"+String.valueOf(i);
					}else if (i<100) {
						str_name +="000"+String.valueOf(i);
					}else if (i<1000) {
						str_name +="00"+String.valueOf(i);
					}else {
						str_name +=(i<10000?"0":"")+String.valueOf(i);
					}

					String texturename = str_name+".png";
					String pngPath = strFilePath+str_path+"/"+texturename;

					File pngFile = new File(pngPath);
					// A missing action frame ends the load early and clears isLoad.
					if(!pngFile.exists()){
						isLoad = false;
						return;
					}
					Bitmap bitmaptemp =BitmapFactory.decodeFile(pngPath);
					bitmaptemp = BitmapHelper.rescale(bitmaptemp,textsize, textsize);
					tm.addTexture(texturename, new Texture(bitmaptemp,true));

					if (bitmaptemp != null && !bitmaptemp.isRecycled()) {
						bitmaptemp.recycle();
					}
				}
			}
		}
		tm.addTexture("face", tm.getTextureByID(0));
		ti = new TextureInfo(TextureManager.getInstance().getTextureID("face"));
		plane.setTexture(ti);
		isLoad = false;
	}

	private void loadActiontexture1(){
		if (thaction != null && thaction.isAlive()) {
			thaction.interrupt();
		}
		thaction = new Thread() {
			@Override
			public void run() {
				isloadaction = true;
				// Keeps the earlier action frames so their entries can be reused.
				if (faceTextureClassArrayAction == null) {
					faceTextureClassArrayAction = new ArrayList<faceTextureClass>();
				}

				if (mFilterParamSecondClass.getb_has_action() && mFilterParamSecondClass.getb_use_face_mask_action()) {
					mfilterParamFaceParamClassAction  = mFilterParamSecondClass.getfilterParamFaceParamClassAction();
					faceActionCount = mfilterParamFaceParamClassAction.getall_frames();
					if (faceActionCount > 0) {
						// Trims the list from the front down to the new frame count. For example,
						// 12 entries and 8 frames removes 4.
						if (faceTextureClassArrayAction.size() > faceActionCount) {
							for (int i = faceTextureClassArrayAction.size()-faceActionCount; i > 0; i--) {
								faceTextureClassArrayAction.get(0).texture.removePixels();
								faceTextureClassArrayAction.get(0).texture = null;
								faceTextureClassArrayAction.remove(0);
							}
						}
						TextureActionname = new String[faceActionCount];
						for (int i = 0; i < faceActionCount; i++) {
							String str = mfilterParamFaceParamClassAction.getanimation_name();
							String str_name = str.substring(0, str.length()-5);
							String str_path = mfilterParamFaceParamClassAction.getbase_path();
							if (i<10) {
								str_name +="0000"+String.valueOf(i);
							}else if (i<100) {
								str_name +="000"+String.valueOf(i);
							}else if (i<1000) {
								str_name +="00"+String.valueOf(i);
							}else {
								str_name +=(i<10000?"0":"")+String.valueOf(i);
							}

							String texturename = str_name+".png";
							String pngPath = strFilePath+str_path+"/"+texturename;


							File pngFile = new File(pngPath);
							// Unlike the normal loader, a missing file only shortens the
							// animation: the load still finishes. With 8 frames and file 3
							// missing, faceActionCount becomes 3.
							if(!pngFile.exists()){
								faceActionCount = i;
								break;
							}
							bitmaptemp =BitmapHelper.rescale(BitmapFactory.decodeFile(pngPath),textsize, textsize);
							// Fills existing slots in place and appends new entries beyond the old
							// size.
							if (i <= faceTextureClassArrayAction.size()-1) {

								try {
									faceTextureClassArrayAction.get(i).index = i;
									faceTextureClassArrayAction.get(i).texture = new Texture(bitmaptemp,true);
									faceTextureClassArrayAction.get(i).texturename = texturename;
								} catch (Exception e) {
									return;
								}
							}else {
								faceTextureClass mfaceTextureClass = new faceTextureClass();
								mfaceTextureClass.index = i;
								mfaceTextureClass.texture = new Texture(bitmaptemp,true);
								mfaceTextureClass.texturename = texturename;
								faceTextureClassArrayAction.add(mfaceTextureClass);

							}
						}
					}
				} else {
					faceTextureClassArrayAction.clear();
				}
				isloadaction = false;
				// When the normal loader is done but left no frames, the first action frame
				// becomes "face" so something can render.
				if (!isloadnormal) {
					if ((faceTextureClassArray == null || faceTextureClassArray.size() == 0) && faceTextureClassArrayAction.size() > 0) {
						if (tm.containsTexture("face")) {
							tm.replaceTexture("face", faceTextureClassArrayAction.get(0).texture);
						}else {
							tm.addTexture("face", faceTextureClassArrayAction.get(0).texture);
							ti = new TextureInfo(TextureManager.getInstance().getTextureID("face"));
							plane.setTexture(ti);
						}
					}
					isLoad = false;
					Log.e("load", "load action ");
				}
				// Runs whether or not this thread cleared isLoad.
				MemoryHelper.compact();
			}
		};
		thaction.start();
	}

	/**
	 * Boxes the flag, which is true while either loader thread is still running.
	 */
	public Boolean getIsload() {
		return isLoad;
	}

	/**
	 * Pauses drawing until a loader thread clears the flag.
	 */
	public void setload() {
		isLoad  = true;
	}
}
