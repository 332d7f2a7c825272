/*
 * Keeps one shared jPCT scene that draws a static 3DS model, merged into a single object, into an
 * externally created GL texture. createSurface builds the frame buffer, world and light and loads
 * the model. If the model is missing, it returns before the model, camera or any built objects
 * exist, and onDrawFrame then skips every frame. Otherwise a bitmap from storage replaces one
 * registered texture before the model is built and added. onDrawFrame registers the two external
 * texture ids once, and if mat is present it moves the model to the negated position in mat. It
 * applies the head rotation whenever sensor data exists, then renders into "video_texture".
 */
package com.zalrano;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.os.Environment;
import android.util.Log;

import com.norsavik.customfilter.appcs;
import com.google.vrtoolkit.cardboard.CardboardViewClass;
import com.threed.jpct.Camera;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Light;
import com.threed.jpct.Loader;
import com.threed.jpct.Matrix;
import com.threed.jpct.NPOTTexture;
import com.threed.jpct.Object3D;
import com.threed.jpct.Primitives;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;
import com.threed.jpct.util.BitmapHelper;
import com.threed.jpct.util.Overlay;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

import raft.jpct.bones.Animated3D;
import raft.jpct.bones.AnimatedGroup;
import raft.jpct.bones.BonesIO;

public class Jpct3DSlam2 {
	/**
	 * The one shared instance; the first caller's Context is the one that is kept.
	 */
	private static Jpct3DSlam2 master = null;

	private float thingScale = 0.05f;
	private int w = 0, h = 0;
	private FrameBuffer fb = null;
	private World world = null;
	private RGBColor back = new RGBColor(255, 255, 255);
	private float xpos = -1;
	private float ypos = -1;
	private Object3D thing = null;
	private int fps = 0;
	private Light sun = null;
	private Camera cam = null;
	private TextureManager tm = null;
	private Context mContext = null;

	private Object3D planeback = null;
	private Object3D planeback1 = null;
	private Matrix mMatrix = null;

	private AnimatedGroup ninja;// horse
	AssetManager assMan = null;

	InputStream is = null;

	NPOTTexture externalTexture = null;
	NPOTTexture externalTexture1 = null;

	Texture Texture1 = null;

	Overlay MapFrame = null;

	/**
	 * The time of the last animation step, which onDrawFrame moves forward on a 200 ms clock.
	 */
	private long frameTime = System.currentTimeMillis();
	private long aggregatedTime = 0;

	private float animationIndex = 0;

	/**
	 * Reused on every frame to hold the converted sensor matrix.
	 */
	private final Matrix tempTransform = new Matrix();

	float[] headview = new float[16];

	/**
	 * Sets the global texture defaults before any texture is made, and gets the shared
	 * CardboardViewClass instance for this context.
	 */
	private Jpct3DSlam2(Context mContext) {
		this.mContext = mContext;

		Texture.defaultToMipmapping(true);
		Texture.defaultTo4bpp(true);

		CardboardViewClass.getInstance(this.mContext);
	}

	public static Jpct3DSlam2 getInstance(Context mContext) {
		if (master == null)
			master = new Jpct3DSlam2(mContext);

		return master;
	}

	/**
	 * May run again on each surface change; it disposes the old FrameBuffer and makes a new world
	 * of the new size.
	 */
	public void createSurface(GL10 gl, int w, int h) {

		this.w = w;
		this.h = h;

		if (fb != null) {
			fb.dispose();
		}

		fb = new FrameBuffer(this.w, this.h);
		// This plane is set up here but is not added to this world; onDrawFrame only hides and
		// rotates it.
		planeback1 = Primitives.getPlane(1, 80.0f);
		planeback1.setBillboarding(Object3D.BILLBOARDING_ENABLED);
		planeback1.setAdditionalColor(new RGBColor(255, 0, 0, 0));
		planeback1.setCollisionMode(Object3D.COLLISION_CHECK_OTHERS);
		planeback1.translate(0, 0, -500);

		world = new World();

		world.setAmbientLight(150, 150, 150);

		tm = TextureManager.getInstance();

		sun = new Light(world);
		sun.setIntensity(250, 250, 250);

		// loadModel reports its result through the planeback field, because its return value is
		// always null.
		loadModel("1", 1f);
		if (planeback == null) {
			return;
		}

		File sd = Environment.getExternalStorageDirectory();
		Bitmap bmp = BitmapFactory.decodeFile(sd.getAbsolutePath() + "/test/sweet.png");
		if (bmp != null) {
			bmp = BitmapHelper.rescale(bmp, 1024, 1024);

			Texture texture = new Texture(bmp, false);
			// Replaces the texture whose ID is the count minus one; with three registered
			// textures, that is the one with ID 2.
			if (tm.getTextureCount() > 0) {
				String name = tm.getNameByID(tm.getTextureCount() - 1);
				tm.replaceTexture(name, texture);
			}
		}

		// The model is built before it is added, and buildAllObjects then builds anything else in
		// the world.
		planeback.build();
		world.addObject(planeback);
		world.buildAllObjects();

		Camera	cam = world.getCamera();

		cam.setPosition(0.0f, 0.0f, 1.0f);

		cam.lookAt(new SimpleVector(0, 0, 0));

		TextureManager.getInstance().flush();

	}

	/**
	 * Reads a fixed external-storage path. On a missing file it sets planeback to null and
	 * returns; otherwise the loader's array of parts, scaled by the given factor, is merged into
	 * one object.
	 */
	private Object3D loadModel(String file, float scale) {
		Log.e("model", "start");
		File sd = Environment.getExternalStorageDirectory();
		String st = sd.getAbsolutePath() + "/test/SWEET.3ds";
		File f = new File(st);
		FileInputStream is = null;
		try {
			is = new FileInputStream(f);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			planeback = null;
			return null;
		}
		Log.e("model", "start a");
		Object3D[] model = Loader.load3DS(is, scale);
		planeback = Object3D.mergeAll(model);
		Log.e("model", "start b");
		return null;

	}

	/**
	 * Loads the bones group from a fixed path and adds it to the current world, with the first
	 * part given a collision mode and shifted 20 units along negative z.
	 */
	private void BoneGroup() {
		File sd = Environment.getExternalStorageDirectory();
		String st = sd.getAbsolutePath() + "/test/horse01_bod.bones";
		File f = new File(st);
		FileInputStream is = null;
		try {
			is = new FileInputStream(f);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		try {
			this.ninja = BonesIO.loadGroup(is);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Animated3D object = this.ninja.get(0);
		object.setCollisionMode(Object3D.COLLISION_CHECK_OTHERS);
		ninja.addToWorld(world);
		ninja.get(0).translate(0, 0, -20);
	}


	@SuppressLint({ "InlinedApi", "NewApi" })
	public void onDrawFrame(GL10 gl, int left, int right, float[] mat) {
		if (left == -1) {
			return;
		}
		if (planeback == null) {
			return;
		}

		Log.e("readpixels", "readpixels start");
		// The check is by name, so the texture ids from the first call stay bound.
		if (!tm.containsTexture("video_texture")) {
			externalTexture1 = new NPOTTexture(w, h, back);
			externalTexture = new NPOTTexture(appcs.preViewWidth1, appcs.preViewHeight1, back);
			externalTexture.setExternalId(left, GLES20.GL_TEXTURE_2D);
			externalTexture1.setExternalId(right, GLES20.GL_TEXTURE_2D);

			tm.addTexture("video_texture", externalTexture);
			tm.addTexture("video_texture1", externalTexture1);
		}

		long currentTime = System.currentTimeMillis();
		Log.e("time", "time:" + (currentTime - frameTime));
		aggregatedTime = currentTime - frameTime;
		// The index steps by 0.025 at most once every 200 ms, and the loop below wraps it back
		// into the range 0 to 1.
		if (aggregatedTime > 200) {
			animationIndex += .025f;
			frameTime = currentTime;
		}

		while (animationIndex > 1f) {
			animationIndex -= 1f;
		}

		if (mat != null) {
			planeback1.setVisibility(false);

			// Clearing first places the model fresh from mat on every frame; when mat is null, the
			// translation from the previous frame stays.
			planeback.clearTranslation();
			planeback.clearRotation();
			planeback.translate(-mat[0], -mat[1], -mat[2]);

		} else {
			Log.e("oration", "oration null:");
		}
		// Unlike the translation, the head rotation is applied whether or not mat is present, and
		// it replaces the model's rotation.
		float[] data = CardboardViewClass.getInstance(mContext).getdata();
		if (data != null) {

			Matrix headRotation = new Matrix();
			for (int i = 0; i < data.length; i++) {
				Log.e("sssss", "sssss" + i + ":" + data[i]);
			}
			tempTransform.setDump(data);
			tempTransform.transformToGL();
			headRotation.matMul(tempTransform);
			planeback.setRotationMatrix(headRotation);
			planeback1.setRotationMatrix(headRotation);
		}

		// The scene is drawn into the first external texture, and the method returns with
		// "video_texture1" as the render target.
		fb.setRenderTarget(tm.getTexture("video_texture"));
		world.renderScene(fb);
		world.draw(fb);
		fb.setRenderTarget(tm.getTexture("video_texture1"));
	}

	public void removeall() {

	}

}
