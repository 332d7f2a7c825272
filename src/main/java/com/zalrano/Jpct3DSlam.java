/*
 * Keeps one shared jPCT scene that draws a skinned, animated model loaded from external storage
 * into an externally created GL texture. createSurface builds the frame buffer, the world, the
 * lights, a background plane and the bones group with its texture, and it must run before
 * onDrawFrame, which uses tm, world and fb. On each frame, onDrawFrame registers the two external
 * texture ids once under fixed names and advances the animation on a 200 ms clock. It then places
 * the model from the pose array and optional head rotation, and renders the world into
 * "video_texture".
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
import com.threed.jpct.Light;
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
import com.threed.jpct.util.ShadowHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

import raft.jpct.bones.Animated3D;
import raft.jpct.bones.AnimatedGroup;
import raft.jpct.bones.BonesIO;

public class Jpct3DSlam {
	/**
	 * The one shared instance, created by the first getInstance call; later calls keep the first
	 * Context.
	 */
	private static Jpct3DSlam master = null;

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
	private ShadowHelper sh;
	AssetManager assMan = null;

	InputStream is = null;

	NPOTTexture externalTexture = null;
	NPOTTexture externalTexture1 = null;

	Texture Texture1 = null;

	Overlay MapFrame = null;

	/**
	 * Time of the last animation step; it starts at construction, so the first step comes 200 ms
	 * or more after that.
	 */
	private long frameTime = System.currentTimeMillis();
	private long aggregatedTime = 0;

	/**
	 * onDrawFrame keeps this skin animation position in the range 0 to 1.
	 */
	private float animationIndex = 0;

	/**
	 * Reused on every frame to hold the converted sensor matrix.
	 */
	private final Matrix tempTransform = new Matrix();

	float[] headview = new float[16];

	/**
	 * Sets the global texture defaults and the Config plane and polygon limits before any world or
	 * texture exists, and gets the shared CardboardViewClass instance for this context.
	 */
	private Jpct3DSlam(Context mContext) {
		this.mContext = mContext;

		Texture.defaultToMipmapping(true);
		Texture.defaultTo4bpp(true);
		Config.maxPolysVisible = 5000;
		Config.farPlane = 1000;

		CardboardViewClass.getInstance(this.mContext);
	}

	/**
	 * Not synchronized; the Context of the first caller is the one that is kept.
	 */
	public static Jpct3DSlam getInstance(Context mContext) {
		if (master == null)
			master = new Jpct3DSlam(mContext);

		return master;
	}

	/**
	 * May run again on each surface change; it disposes the old FrameBuffer and builds a fresh
	 * world of the new size.
	 */
	public void createSurface(GL10 gl, int w, int h) {

		this.w = w;
		this.h = h;

		if (fb != null) {
			fb.dispose();
		}

		fb = new FrameBuffer(this.w, this.h);
		// One-segment plane at scale 80, billboarded so it faces the camera, tinted red and pushed
		// 500 units down the negative z axis.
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

		// Must follow the world's creation, because the loaded group adds itself to that world.
		BoneGroup();

		world.addObject(planeback1);
		world.buildAllObjects();
		// Replaces the ambient level of 150 set above.
		world.setAmbientLight(127, 127, 127);
		world.buildAllObjects();
		SimpleVector toLight = new SimpleVector(0, 0, 120);
		Light light = new Light(world);
		light.setPosition(toLight);
		Camera cam = world.getCamera();

		cam.setPosition(0.0f, 0.0f, 1.0f);

		cam.lookAt(new SimpleVector(0, 0, 0));

		TextureManager.getInstance().flush();

		// If the image can't be decoded, the method returns with the world already built and the
		// model left untextured.
		File sd = Environment.getExternalStorageDirectory();
		Bitmap bmp = BitmapFactory.decodeFile(sd.getAbsolutePath() + "/test/horsewechat.jpg");
		if (bmp == null) {
			return;
		}
		// Scaled to a 1024 by 1024 power-of-two size.
		bmp = BitmapHelper.rescale(bmp, 1024, 1024);

		Texture texture = new Texture(bmp, false);

		texture.keepPixelData(true);
		TextureManager.getInstance().addTexture("ninja", texture);
		// Each animated part gets the texture by its registered name, so a texture left over from
		// an earlier surface is replaced by name.
		if (this.ninja != null) {
			for (Animated3D ninPart : this.ninja) {
				ninPart.setTexture("ninja");
			}
		}
	}

	/**
	 * Loads the bones group from a fixed external-storage path. If the file is missing, or the
	 * read throws, the field keeps its earlier value, which starts out null, and onDrawFrame then
	 * skips every frame. Only the first part gets the collision mode and the 20-unit shift along
	 * negative z.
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
			return;
		}
		try {
			this.ninja = BonesIO.loadGroup(is);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (this.ninja == null) {
			return;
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
		if (ninja == null) {
			return;
		}

		Log.e("readpixels", "readpixels start");
		// The check is by name, so the ids from the first call stay bound even if later calls pass
		// different ones.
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
		// The index steps by 0.025 only once 200 ms have passed since the last step, so a full
		// cycle takes 40 steps, which is at least 8 seconds. For example, 0.975 becomes 1.0 and
		// stays at 1.0, and the next step gives 1.025, which wraps to 0.025.
		aggregatedTime = currentTime - frameTime;
		if (aggregatedTime > 200) {
			animationIndex += .025f;
			frameTime = currentTime;
		}

		while (animationIndex > 1f) {
			animationIndex -= 1f;
		}

		ninja.animateSkin(animationIndex, 0);

		if (mat != null) {
			planeback1.setVisibility(false);
			ninja.get(0).setVisibility(true);

			// Clearing first places the model fresh from mat on every frame instead of adding to
			// last frame's motion; mat values of (1, 2, 3) give a translation of (-1, -2, -3).
			ninja.get(0).clearTranslation();
			ninja.get(0).clearRotation();
			ninja.get(0).translate(-mat[0], -mat[1], -mat[2]);

			// When head data is present, it replaces the rotation of both the model and the plane.
			float[] data = CardboardViewClass.getInstance(mContext).getdata();
			if (data != null) {
				
				Matrix headRotation = new Matrix();
				for(int i=0;i<data.length;i++){
					Log.e("sssss", "sssss"+i+":"+data[i]);
				}
				// The sensor matrix is converted to GL convention. headRotation starts as identity, so
				// after matMul it equals the converted matrix.
				tempTransform.setDump(data);
				tempTransform.transformToGL();
				headRotation.matMul(tempTransform);
				ninja.get(0).setRotationMatrix(headRotation);
				planeback1.setRotationMatrix(headRotation);
			}

			// These angles go on top of the head rotation, or on top of the cleared rotation when
			// there is no head data.
			ninja.get(0).rotateX(mat[3]);
			ninja.get(0).rotateY(mat[4]);
			ninja.get(0).rotateZ(mat[5]);

		} else {
			// The model stays hidden until a frame with a non-null mat makes it visible again.
			ninja.get(0).setVisibility(false);
			Log.e("oration", "oration null:");
		}

		// The scene is drawn into the first external texture, and the method returns with
		// "video_texture1" as the render target.
		fb.setRenderTarget(tm.getTexture("video_texture"));
		world.renderScene(fb);
		world.draw(fb);
		fb.setRenderTarget(tm.getTexture("video_texture1"));

		Log.e("readpixels", "readpixels start+55555");
	}

	public void removeall() {


	}

}
