/*
 * Keeps one shared jPCT scene that draws a 3DS model from external storage into GL textures
 * supplied by the caller. createSurface must run first on each surface change: it rebuilds the
 * frame buffer and world, loads and merges the model into the thing field, swaps in a bitmap
 * texture and aims the camera at the model. onDrawFrame then wraps the caller's texture IDs once
 * under fixed names and renders the world into the first of them. Both calls act on the same
 * singleton from getInstance.
 */
package com.zalrano;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.norsavik.customfilter.appcs;
import com.threed.jpct.Camera;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Light;
import com.threed.jpct.Loader;
import com.threed.jpct.Logger;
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

public class Jpct3Dmodel {

	private static Jpct3Dmodel master = null;
	private float thingScale = 0.2f;

	private int w = 0;
	private int h = 0;
	private FrameBuffer fb = null;
	private World world = null;
	private RGBColor back = new RGBColor(255, 255, 255);

	private float xpos = -1;
	private float ypos = -1;
	AssetManager assMan;

	private Object3D thing = null;
	private int fps = 0;

	private Light sun = null;
	private Camera cam = null;

	private TextureManager tm = null;
	private Object3D planeback = null;
	private Object3D planeback1 = null;

	private Matrix mMatrix = null;

	NPOTTexture externalTexture = null;
	NPOTTexture externalTexture1 = null;
	Texture Texture1 = null;
	Overlay MapFrame = null;

	InputStream is;

	/**
	 * These texture defaults are static and only affect textures created afterwards, so setting
	 * them here, before createSurface makes any texture, applies them to the model and replacement
	 * textures.
	 */
	private Jpct3Dmodel() {
		Texture.defaultToMipmapping(true);
		Texture.defaultTo4bpp(true);
	}

	public static Jpct3Dmodel getInstance() {
		if (master == null) {
			master = new Jpct3Dmodel();
		}
		return master;
	}

	public void createSurface(GL10 gl, int width, int height) {
		this.w = width;
		this.h = height;
		// A repeat call, such as after a size change, disposes the old buffer before one of the
		// new size is made.
		if (this.fb != null) {
			this.fb.dispose();
		}
		this.fb = new FrameBuffer(this.w, this.h);
		planeback1 = Primitives.getPlane(10, 10);

		planeback1.setBillboarding(true);

		this.world = new World();
		this.world.setAmbientLight(150, 150, 150);
		// 获取纹理管理器
		tm = TextureManager.getInstance();
		this.sun = new Light(world);
		this.sun.setIntensity(250, 250, 250);
		// 加载模型
		loadModel("jmds2.3ds", this.thingScale);
		// When the model file can't be opened, setup stops here with an empty world and no camera,
		// though onDrawFrame still renders it.
		if (this.thing == null) {
			return;
		}
		File sdcarddir = Environment.getExternalStorageDirectory();
		Bitmap bitmap = BitmapFactory.decodeFile(sdcarddir.getAbsolutePath()
				+ "/test/sweet.png");
		if (bitmap != null) {
			bitmap = BitmapHelper.rescale(bitmap, 1024, 1024);
			Texture texture = new Texture(bitmap, false);
			// The texture with the highest ID, the one registered last, is replaced by the
			// 1024x1024 bitmap; with no textures registered the bitmap is dropped.
			if (tm.getTextureCount() > 0) {
				String name_t = tm.getNameByID(tm.getTextureCount() - 1);
				tm.replaceTexture(name_t, texture);
			}
		}
		thing.translate(0, 0, 0);
		thing.build();
		this.world.addObject(planeback1);
		mMatrix = new Matrix();
		this.world.addObject(this.thing);
		this.cam = this.world.getCamera();
		// mode 2: move the camera in by 200 units
		this.cam.moveCamera(2, 200);
		SimpleVector sv = new SimpleVector();
		// The camera aims at the transformed center, read after build and after the camera move.
		sv.set(thing.getTransformedCenter());
		sv.x -= 0;
		this.cam.lookAt(sv);
		if (master == null) {
			Logger.log("Saving master Activity!");
			master = this;
		}
	}

	/**
	 * Returns null in every case; the merged model goes to the thing field, left null when the
	 * file is missing. The filename argument is not read, as the path is fixed under external
	 * storage, and scale is passed to the 3DS loader.
	 */
	private Object3D loadModel(String filename, float scale) {
		Log.e("model", "start");
		File sdcarddir = Environment.getExternalStorageDirectory();
		String modelPath = sdcarddir.getAbsolutePath()
				+ "/test/SWEET.3ds";
		File modelFile = new File(modelPath);

		FileInputStream fis = null;
		try {
			fis = new FileInputStream(modelFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			this.thing = null;
			return null;
		}
		Log.e("model", "start a");

		Object3D[] model = Loader.load3DS(fis, scale);
		Log.e("model", "start b");
		// 将模型的所有组件合并为一个对象。
		this.thing = Object3D.mergeAll(model);
		return null;
	}

	@SuppressLint({ "NewApi", "InlinedApi" })
	public void onDrawFrame(GL10 gl, int externalTextureId,int externalTextureId1) {

		// An ID of -1 means no external texture is available yet, so nothing is drawn.
		if (externalTextureId == -1) {
			return;
		}
		Log.e("readpixels", "readpixels start");

		// The wrappers are made only once, keyed on video_texture, so IDs passed on later calls
		// are not picked up. video_texture takes the preview size from appcs, video_texture1 the
		// surface size.
		if (!this.tm.containsTexture("video_texture")) {
			externalTexture1 = new NPOTTexture(this.w, this.h, back);
			externalTexture = new NPOTTexture(appcs.preViewWidth1,
					appcs.preViewHeight1, back);
			externalTexture.setExternalId(externalTextureId, GL10.GL_TEXTURE_2D);
			externalTexture1.setExternalId(externalTextureId1, GL10.GL_TEXTURE_2D);
			tm.addTexture("video_texture", externalTexture);
			tm.addTexture("video_texture1", externalTexture1);

		}

		// The world is drawn into video_texture; the target is then switched to video_texture1 and
		// left bound when the method returns.
		fb.setRenderTarget(this.tm.getTexture("video_texture"));
		world.renderScene(fb);
		world.draw(fb);
		fb.setRenderTarget(this.tm.getTexture("video_texture1"));
		Log.e("readpixels", "readpixels start+55555");
	}

	public void removeall() {

	}

}
