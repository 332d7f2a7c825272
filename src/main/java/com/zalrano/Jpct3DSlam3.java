/*
 * Keeps one shared jPCT scene that draws a static 3DS model and two marker planes into an
 * externally created GL texture. It also finds where a screen touch meets the scene. The
 * constructor sets the global near and far planes. createSurface sets the texture defaults, builds
 * the planes, loads and textures the model, and adds everything to a new world, returning early if
 * the model file is missing. onDrawFrame registers the two external texture ids once and renders
 * only when no GL error is pending. TouchXY casts a ray from a screen point and stores the
 * world-space hit point in pos.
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
import com.threed.jpct.Config;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Interact2D;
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
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class Jpct3DSlam3 {

	/**
	 * The one shared instance, created by the first getInstance call.
	 */
	private static Jpct3DSlam3 master = null;

	private float thingScale = 0.001f;
	private int w = 0, h = 0;
	private FrameBuffer fb = null;
	private World world = null;
	private RGBColor back = new RGBColor(255, 255, 255);
	private Context mContext = null;
	private float xpos = -1;
	private float ypos = -1;
	private Object3D thing = null;// 3ds模型
	private int fps = 0;
	private Light sun = null;
	private Camera cam = null;
	private TextureManager tm = null;;
	private float TouchBl = 0.57f;

	private Object3D planetest = null;
	private Object3D planeback = null;
	private Object3D planeback1 = null;

	private Matrix mMatrix = null;

	NPOTTexture externalTexture = null;
	NPOTTexture externalTexture1 = null;
	private final Matrix tempTransform = new Matrix();
	AssetManager assMan = null;
	InputStream is = null;
	Texture Texture1 = null;
	Overlay MapFrame = null;

	float[] ssss = null;
	/**
	 * The last pose array passed to onDrawFrame, stored even for frames that are skipped.
	 */
	float[] oration1 = null;
	Matrix matrix = null;
	private SimpleVector p3 = null;
	/**
	 * The world-space hit point of the last touch, or null when that touch hit nothing.
	 */
	private SimpleVector pos = null;
	private float movex = 0;
	private float movey = 0;
	private float movez = 0;

	/**
	 * Config values are static, so this near and far range of 0.001 to 4000 holds for every world
	 * made afterwards.
	 */
	private Jpct3DSlam3(Context mContext) {
		this.mContext = mContext;
		Config.farPlane = 4000;
		Config.nearPlane = 0.001f;
		CardboardViewClass.getInstance(this.mContext);
	}

	public static Jpct3DSlam3 getInstance(Context mContext) {
		if (master == null)

			master = new Jpct3DSlam3(mContext);

		return master;
	}

	/**
	 * The texture defaults are set here, so they apply to the textures this method creates: no
	 * mipmapping, full colour depth, and pixel data kept.
	 */
	public void createSurface(GL10 gl, int w, int h) {
		Texture.defaultToMipmapping(false);
		Texture.defaultTo4bpp(false);
		Texture.defaultToKeepPixels(true);

		this.w = w;
		this.h = h;

		if (fb != null) {
			fb.dispose();
		}

		fb = new FrameBuffer(this.w, this.h);

		Log.e("load3ds", "load3ds2");

		// Ten-segment plane at scale 20, rotated by π/2 about x, then by 10 radians about z, and
		// moved to z = 600.
		planeback = Primitives.getPlane(10, 20.0f);
		planeback.setBillboarding(Object3D.BILLBOARDING_ENABLED);
		planeback.setAdditionalColor(new RGBColor(200, 0, 0));
		planeback.setCollisionMode(Object3D.COLLISION_CHECK_OTHERS);
		planeback.rotateX((float) Math.PI / 2);
		planeback.rotateZ(10);
		planeback.translate(0, 0, 600);

		planetest = Primitives.getPlane(1, 0.1f);
		planeback.setBillboarding(Object3D.BILLBOARDING_ENABLED);
		planetest.setAdditionalColor(new RGBColor(200, 0, 0));

		world = new World();

		world.setAmbientLight(150, 150, 150);

		tm = TextureManager.getInstance();

		sun = new Light(world);
		sun.setIntensity(250, 250, 250);

		// 加载3dsmax模型
		loadModel("jmds2.3ds", thingScale);
		// loadModel reports its result through thing, not through its return value; without a
		// model, nothing is added to the world and the camera is not aimed.
		if (thing == null) {
			return;
		}

		File sd = Environment.getExternalStorageDirectory();

		Bitmap bmp = BitmapFactory.decodeFile(sd.getAbsolutePath() + "/test/sweet.png");

		if (bmp != null) {
			bmp = BitmapHelper.rescale(bmp, 512, 512);

			// The true flag builds the texture with its alpha channel.
			Texture texture = new Texture(bmp, true);
			// Replaces the texture whose ID is the count minus one; with two registered textures,
			// that is the one with ID 1.
			if (tm.getTextureCount() > 0) {
				String name = tm.getNameByID(tm.getTextureCount() - 1);
				tm.replaceTexture(name, texture);
			}
		}

		world.addObject(planeback);

		thing.translate(0, 0, 0);
		thing.build();
		mMatrix = new Matrix();

		world.addObject(thing);

		// strip frees data that only building needs, so it has to come after build.
		thing.strip();

		world.addObject(planetest);

		cam = world.getCamera();

		// The camera stays at its default position and looks toward a point just ahead of it along
		// z.
		cam.lookAt(new SimpleVector(0, 0, 0.1f));// 相机注视点

	}

	/**
	 * Reads a fixed external-storage path. On a missing file it sets thing to null and returns;
	 * otherwise the scaled parts are merged into one object.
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
			thing = null;
			return null;
		}
		Log.e("model", "start a");
		Object3D[] model = Loader.load3DS(is, scale);
		thing = Object3D.mergeAll(model);
		Log.e("model", "start b");
		return null;

	}

	@SuppressLint({ "InlinedApi", "NewApi" })
	public void onDrawFrame(GL10 gl, int left, int right, float[] oration) {

		oration1 = oration;
		if (left == -1) {
			return;
		}
		if (!tm.containsTexture("video_texture")) {
			externalTexture1 = new NPOTTexture(w, h, back);
			externalTexture = new NPOTTexture(appcs.preViewWidth1, appcs.preViewHeight1, back);
			externalTexture.setExternalId(left, GLES20.GL_TEXTURE_2D);
			externalTexture1.setExternalId(right, GLES20.GL_TEXTURE_2D);
			tm.addTexture("video_texture", externalTexture);
			tm.addTexture("video_texture1", externalTexture1);
		}

		fb.setRenderTarget(tm.getTexture("video_texture"));

		// glGetError also clears the error flag it returns, and the scene is drawn only when
		// nothing was pending after the render target was set.
		if (GLES20.glGetError() == GLES20.GL_NO_ERROR) {
			world.renderScene(fb);
			world.draw(fb);
			fb.setRenderTarget(tm.getTexture("video_texture1"));
			Log.e("readpixels", "readpixels start+55555");
		}
	}

	/**
	 * Called to update the position indicator, when the user hits the
	 * screen.
	 * 
	 * @param x x position
	 * @param y y position
	 */
	public void TouchXY(float x, float y) {
		pos = null;
		// Gives the world-space direction through the pixel; normalizing it makes calcMinDistance
		// return a distance in world units, searched up to 1000.
		SimpleVector ray = Interact2D.reproject2D3DWS(world.getCamera(), fb, (int) x, (int) y);
		if (ray != null) {
			ray = ray.normalize();
			SimpleVector colPos = new SimpleVector();
			float min = world.calcMinDistance(world.getCamera().getPosition(), ray, 1000f);
			if (min != Object3D.COLLISION_NONE) {
				pos = new SimpleVector();
				SimpleVector offset = new SimpleVector(ray);
				ray.scalarMul(min);// 取射线上距离相机近点的位置
				Log.e("offset", "offset:" + offset);
				// The hit point is the camera position plus the ray times the distance; a distance
				// of 50 gives a point 50 units from the camera along the ray.
				pos.add(ray);
				pos.add(world.getCamera().getPosition());

				Log.e("checkCollisionSpherical", "checkCollisionSphericalx:" + movex + " y:" + movey);
			}
		}

	}

	public void removeall() {
	}
}
