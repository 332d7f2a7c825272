/*
 * Java-side bindings to five native libraries, which the static block loads when the class is
 * first initialized. Almost every method is native, so the results come from the native side.
 * Static methods are called on the class, while the non-static natives need the single object
 * returned by getInstance. The static synchronized methods lock TrackClass.class, the same monitor
 * that getInstance uses.
 */
package com.telmetia.trackclass;

public class TrackClass {
	//相机预览帧
	public static native void WriteFrameCamerainit(byte[] image, int width, int height);
	/**
	 * Being static synchronized, this holds the TrackClass.class monitor, so it never runs at the
	 * same time as the other synchronized frame writers, getestimate, GeteyeClosure or a
	 * getInstance call on either singleton.
	 */
	public static synchronized native void WriteFrameCamera(byte[] image, int width, int height);
	public static synchronized native void WriteFrameCamerargb(byte[] image, int width, int height);
	public static synchronized native void WriteFrameCamera1(byte[] image, int width, int height);
	//获得人脸点
	public static native float[] GetFPPos(int viewWidth, int viewHeight);

	//获人脸实时状态
	public static native int GetAge();
	public static native int GetGender();
	public static native String GetStatus();
	public static synchronized native void getestimate();
	public static native float[] Getestimates();
	/**
	 * Not static, so callers must reach it through getInstance().
	 */
	public native float[] GetfaceRotation();
	public static native float[] GetfaceTranslation();
	public static synchronized native float[] GeteyeClosure();
	public native float[] GetactionUnits();



	//获取人脸数据
	public static native float[] gettexCoord();
	public static native float[] Get3DFPPos(int viewWidth, int viewHeight);
	public static native int[] gettriangles();
	public static native int gettriangleNumber();
	public static native int getvertexNumber();
	public native int getfaceScale();
	public native int getfaceModelVertexCount();
	public native int gettrackState();

	public native boolean DataIsNuLL();

	//初始化 (配置文件)
	public native void TrackerInit(String filename);
	public native void TrackerStop();

	public static native void Reset();

	public static native float[] Get3dPoint();

	public static native void setParameters(int iImageRotated, int iCameraRoated, int iNumFacePoints, int iNumAURequested);

	public native void TrackFromCam();
	public native void TrackFromImage(int yuvWidth , int yuvHeight);

	//显示帧数
	public static native float GetFps();

	/**
	 * Ignores the message and returns at once.
	 */
	public void AlertDialogFunction(String mString) {
		return;
	}

	public native void DisplayInstructions();
	public native boolean displayTrackingStatus(int trackState , int trackAge);
	public native boolean IsAutoStopped();
	public native void YUVtoRBG(int[] rgb , byte[] yuv420sp, int width, int height);

	public static native float GetDisplayFps();

	// Loads the native tracking and YUV libraries.
	static {
		// Loaded in this order on class initialization; a missing library throws
		// UnsatisfiedLinkError there, and the class cannot then be used.
		System.loadLibrary("VisageWrapper");
		System.loadLibrary("VisageVision");
		System.loadLibrary("VisageAnalyser");
		System.loadLibrary("yuv_utils");
		System.loadLibrary("yuv");
	}
	/**
	 * Created lazily by getInstance and never cleared in this class.
	 */
	private static TrackClass mTrackClass = null;

	private TrackClass() {
	}

	public static TrackClass getInstance() {
		// The class lock makes the null check and creation atomic, so concurrent callers all
		// receive one object.
		synchronized (TrackClass.class) {
			if (mTrackClass == null) {
				mTrackClass = new TrackClass();
			}
			return mTrackClass;
		}
			
	}

	/**
	 * Unlike the instance method YUVtoRBG, these static variants take the output array last.
	 */
	public static native void YUVtoRBGA(byte[] data, int iWidth, int iHeight, int[] out);

	public static native void YUVtoARBG(byte[] data, int width, int height,
			int[] outPut);
}
