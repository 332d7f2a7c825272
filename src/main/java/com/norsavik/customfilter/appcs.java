/*
 * Keeps app-wide state as public static fields: capture, recording and mode flags, the chosen
 * template and lens, filter and message lists, face and frame buffers, preview and screen sizes,
 * GL texture handles and output paths. Nothing guards access, so any class reads or writes them
 * directly, the last write wins, and values persist while the class stays loaded.
 */
package com.norsavik.customfilter;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.soldanex.ScrawDataClass;
import com.soldanex.hahaservice;
import com.filter.AdjustFilterBack;
import com.filter.FilterParamMainClass;
import com.filter.PushMessageClass;
import com.serenegiant.encoder.byteclass;
import com.threed.jpct.NPOTTexture;

import java.util.ArrayList;

//全局共享变量
public class appcs {
	// 可调透明度滤镜对象
	public static AdjustFilterBack mAdjustFilterBack=null;
	//初始化人脸
	public static Boolean initfaceLib=false;
	// 是否拍照
	public static boolean istake=false;
	// 是否录制
	public static boolean isrecord=false;
	// 录制类 
	public static byteclass arraybyte=new byteclass();
	// 当前选择模板索引
	public static int selitem=-1;
	//当前配置信息
	public static String effect = "effect";
	//是否关闭音乐
	public static boolean iscloseAudio=false;
	public static boolean ispic=false;
	//是否扫描二维码
	public static boolean isqrcode=false;
	//当前镜头索引
	public static int lenspageindex=0;
	//资源根地址
	public static String BaseUrlal="http://files.filterapp.example/";
	/**
	 * Second resource root beside BaseUrlal; neither is final, so both can be reassigned at run
	 * time.
	 */
	public static String BaseUrls3="http://files.filterstore.example/store/";	
	//滤镜数组
	public static ArrayList<FilterParamMainClass> mFilterParamMainClassArray=new ArrayList<FilterParamMainClass>();
	//临时滤镜数组
	public static ArrayList<FilterParamMainClass> mFilterParamMainClassArrayTemp=new ArrayList<FilterParamMainClass>();//操作的临时滤镜
	//水印信息
	public static Bitmap waterBit=null;
	//人脸缩放比例
	public static float faceScale=1.0f;
	//人脸区域
	public static RectF faceRect=new RectF();
	//开始时只初始化一次人脸
	public static boolean initface=false;
	//是否水平翻转
	public static boolean flipHorizontal=true;
	//屏幕宽高
	public static float screenWdith=0;
	/**
	 * Both screen sizes stay 0 until assigned, so a float ratio taken from them before then yields
	 * infinity or NaN rather than throwing.
	 */
	public static float screenHeight=0;
	//gl的id
	public static int gl_textid=-1;
	//渲染得RenderTexture 
	public static NPOTTexture RendererTexture=null;	
	/**
	 * Boxed Boolean: these can be set to null, and unboxing a null in a condition throws
	 * NullPointerException.
	 */
	public static Boolean ispause=false;
	public static Boolean ismusicclose=true;
	//视频编辑模式
	public static boolean isAilens=false;
	//是否时gif模式
	public static boolean isgifmode=false;
	// 单例指针
	public static hahaservice.SimpleBinder mBinder=null;
	
	//图片路径列表
	public static ArrayList<String> tollList=null;
	// 图片缩放规则
	public static int Imagescale=4;
	// 输出帧图
	public static Bitmap Bitmaptexture=null;	
	//图片yuv数据
	public static byte[] initFaceYUV=null;
	/**
	 * These buffers start null and are not allocated here, so readers must check or allocate
	 * first.
	 */
	public static byte[] nv21=null;
    public static int[] temp = null;
 	public static Bitmap Bitmaptem=null;
 	//推送消息数组
 	public static ArrayList<PushMessageClass> mPushMessageClassArray=new ArrayList<PushMessageClass>();
 	
	/**
	 * Preview sizes default to 864x480; the second pair starts with the same values.
	 */
	public static int preViewWidth=864;
	public static int preViewHeight=480;
	public static int preViewWidth1=864;
	public static int preViewHeight1=480;
	/**
	 * Scale factors start at 0 until assigned, so multiplying by them earlier yields 0.
	 */
	public static float scalx=0;
	public static float scaly=0;
	public static boolean isBackCamera = false;
	public static String strVoidePath = "";
	public static String strPicPath = "";
	//屏幕密度
	public static float density=0;
	//涂鸦数据
	public static ArrayList<ScrawDataClass> mScrawDataClass=null;
	public static Boolean isFace=false;
	//设备制造商信息
	public static String MANUFACTURER="";
	//是否初始化三维滤镜
	public static Boolean isInitFilter=false;
	//设置参数
	public static Boolean setparamer=false;
	//切换三维滤镜
	public static Boolean changefilter=false;
	
	
	
	
	
}
