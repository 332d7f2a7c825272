/*
 * Runs an AR camera screen: a MyUnityPlayer view is embedded in rlUnityCamera and a
 * BottomLensFragment overlay lets the user pick lenses and filters, take photos and record video.
 * Commands go to the player through MyUnityPlayer.UnitySendMessage as an object name, a method
 * name and a string argument. Replies come back through a BooMojiUnityPlus listener, which posts
 * message codes to mMainHandler so view work runs on the main looper. The lens bar stays hidden
 * behind a spinner until the "Ar wikitube single" scene reports loaded. A captured path is routed
 * by toVideoPlayerActivity to a photo or video share screen, and when that screen returns the last
 * lens scenario is played again.
 */
package com.telmetia.boomoji.discover.arcamera;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.app.BaseActivityLogin;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.discover.arcamera.arlens.DBmanager.lens;
import com.telmetia.boomoji.discover.arcamera.arlens.view.BottomLensFragment;
import com.telmetia.boomoji.discover.share.BoomojiSharePhotoActivity;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.BooMojiUploadUtils;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.unity.BooMojiUnityPlus;
import com.telmetia.boomoji.unity.MyUnityPlayer;
import com.telmetia.boomoji.unity.unitysticker;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.share.BoomojiShareActivity;
import com.telmetia.boomoji.video.share.BoomojiShareSubActivity;
import com.telmetia.boomoji.video.vrfilm.BoomojiVirfilmActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ArCameraActivity extends BaseActivityLogin {

	/**
	 * Set in onCreate from MyUnityPlayer.getInstance(this). initUnity detaches it from whatever
	 * parent it has before adding it to rlUnityCamera, because Android lets a view have only one
	 * parent.
	 */
	protected MyUnityPlayer mUnityPlayer;

	private final static String TAG = "ArCameraActivity";
	/**
	 * Non-cancellable spinner, shown 300 ms after initUnity starts loading the AR scene and
	 * dismissed when UNITY_LOAD_BOTTOM_LAYOUT is handled.
	 */
	private KProgressHUD hud;

	/**
	 * Container for the BottomLensFragment view added in loadBottomLensFragment;
	 * UNITY_REMOVE_RECORDBTN hides it.
	 */
	@BindView(R.id.camera_effect)
	FrameLayout cameraEffect;
	@BindView(R.id.rl_unity_camera)
	RelativeLayout rlUnityCamera;

	/**
	 * Shown in onCreate and onResume and hidden only when the AR scene has finished loading
	 * (UNITY_LOAD_BOTTOM_LAYOUT).
	 */
	@BindView(R.id.rv_mask)
	RelativeLayout rvmask;

	/**
	 * Capture mask raised by showMaskView; its empty click listener swallows taps so the controls
	 * underneath can't be pressed while a photo or recording is in progress.
	 */
	@BindView(R.id.rl_bg_views)
	RelativeLayout rlBgViews;

	/**
	 * Set in onPause so the next onResume re-embeds the player and reloads scenes; it starts
	 * false, so the first onResume after onCreate doesn't run initUnity a second time.
	 */
	private boolean isonpause = false;
	/**
	 * True only between the AR scene finishing its load and the next onPause; showMask(true)
	 * raises the mask only while it is true.
	 */
	private boolean mIsUnity = false;

	private int mCameraTypeName = 0;
	private String lensType;
	private BottomLensFragment mBottomLensFragment = null;
	private String filterName;
	private String currentSceneName;

	/**
	 * Read from the TO_TYPE extra, -1 when absent, and passed unchecked to the BottomLensFragment
	 * constructor.
	 */
	private int mCameraType;
	private BooMojiUploadUtils booMojiUploadUtils;
	private Context mContext;

	/**
	 * VIDEOPLAY_REQUESTCODE tags every share screen launch; onActivityResult also reacts to the
	 * literal codes 1021 and 1022.
	 */
	private static final int PERMISSON_REQUESTCODE = 3000;
	private static final int VIDEOPLAY_REQUESTCODE = 3100;
	private static final int MICPERMISSON_REQUESTCODE = 3200;

	/**
	 * Codes posted to mMainHandler; whether a code has any effect is decided only by the cases in
	 * its handleMessage switch, and any other code falls to default.
	 */
	private static final int UNITY_SHOW_RECORDBTN = 200;
	private static final int UNITY_REMOVE_RECORDBTN = 300;
	private static final int UNITY_SETUPCOMPLETE = 400;
	private static final int UNITY_GIF_COUNT = 500;
	private static final int UNITY_DOWN_STATUS = 600;
	private static final int UNITY_DOWN_FAILURE = 610;
	private static final int UNITY_LOADSCENE_COMPLETE = 700;
	private static final int UNITY_SHOW_LOADING_GIF = 710;
	private static final int UNITY_TAKE_PHOTE_PATH = 720;//拍照路径
	private static final int UNITY_DOWNLOAD_PROCESS = 730;
	private static final int UNITY_TOAST = 740;//Toast
	private static final int UNITY_WANT_BACK = 100;//返回
	private static final int UPDATA_USER_AVATAR = 760;
	private static final int UNITY_HIDE_LOADING = 780;
	private static final int UNITY_LOAD_BOTTOM_LAYOUT = 750;
	private static final int SHOW_GIF_LOADING = 770;

	private static final int SHOW_LOCK_DIALOG = 790;
	private static final int UNITY_NEED_UPDATA = 791;
	private static final int SHOW_MASK = 792;


	/**
	 * Intent extra key read in onCreate; TO_MEMOJI and TO_ARLENS are the values declared for it.
	 */
	public static final String TO_TYPE = "totype";
	public static final int TO_MEMOJI = 0;
	public static final int TO_ARLENS = 1;
	private Handler mMainHandler;
	/**
	 * At most one pending lens-apply timer; each lens click cancels the previous one, so only the
	 * latest selection reaches the player.
	 */
	private Timer mTimerLong;
	/**
	 * The lens last clicked in the bar. onResume and loadBottomLensFragment clear it, and
	 * toVideoPlayerActivity reads it to fill the share metadata, writing blanks when it is null.
	 */
	private String tempLensid,tempLensType;
	private lens tempLens;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme must be set before setContentView inflates the layout, or the inflated views
		// won't use it.
		setTheme(R.style.NoTranslucent);
		setContentView(R.layout.activity_ar_camera);
		// Fills the @BindView fields; every later use of cameraEffect, rvmask, rlBgViews or
		// rlUnityCamera depends on this running first.
		ButterKnife.bind(this);
		mUnityPlayer=MyUnityPlayer.getInstance(this);
		BooMojiApplication.isCameraActivity=true;
		DipperStatisticsHelper.enterFunnelEvent("funnel_ar");
		hud = KProgressHUD.create(this)
				.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
		hud.setCancellable(false);
		// Registers the player callbacks before initUnity asks for any scene load, so the
		// loaded-scene reply reaches this activity.
		UnityInterface();
		Intent intent = getIntent();
		// HomeActivity opens the camera without a lens type; it then counts as none ("").
		lensType = intent.hasExtra(Constant.LENSTYPE) ? intent.getStringExtra(Constant.LENSTYPE) : "";
		// The lens type and camera type must be read before loadBottomLensFragment, because the
		// fragment's constructor takes both.
		mCameraType = intent.getIntExtra(ArCameraActivity.TO_TYPE, -1);

		initMainHandler();
		mContext =this;
		booMojiUploadUtils =new BooMojiUploadUtils(mContext);
		loadBottomLensFragment();
		// The lens bar stays hidden until loadSceneAssetsComplete reports the AR scene and
		// UNITY_LOAD_BOTTOM_LAYOUT makes it visible.
		mBottomLensFragment.setVisibility(View.GONE);

		// Resets the GIF bundle path on the unitysticker instance to empty each time the screen is
		// created.
		unitysticker.getInstance().SetCurrentGifBundlePath("");

		rvmask.setVisibility(View.VISIBLE);
		initUnity();
		// Hides only the capture mask rlBgViews; rvmask stays visible until the scene has loaded.
		hideMaskView();

	}

	@Override
	protected void onResume() {
		super.onResume();
		if(mBottomLensFragment!=null){
			mBottomLensFragment.getDismissDialog();
		}
		rvmask.setVisibility(View.VISIBLE);
		if (mBottomLensFragment!=null) {
			mBottomLensFragment.showFilter();
		}
		// Returning to the screen starts with no lens applied: the selection and tempLens are
		// cleared, ARPlay is sent with an empty name, and KEY_SCENARIO_NAME is blanked so a later
		// share result replays nothing.
		if (mBottomLensFragment!=null) {

			mBottomLensFragment.setCamera();
            mBottomLensFragment.initRbBtn();
            mBottomLensFragment.cancelSelLens();
            tempLens=null;
            tempLensType="";
			mBottomLensFragment.resume();
            mBottomLensFragment.showCameraBtnView();
			MyUnityPlayer.UnitySendMessage("Scenario Player", "ARPlay", "");
			BooMojiApplication.getLocalData().setString(LocalData.KEY_SCENARIO_NAME,"");
		}

		if(mUnityPlayer !=null){
			mUnityPlayer.resume();
		}
		hideMaskView();
		LogUtil.d("isonpause"+isonpause);
		// After a real pause the player view is re-embedded and the Home and AR scenes are loaded
		// again, which shows the spinner until the scene reports loaded.
		if(isonpause){
			initUnity();
		}
		// Turns music back on ("1") after toVideoPlayerActivity muted it ("0") before opening a
		// share screen.
		MyUnityPlayer.UnitySendMessage("UI", "OnMusicValueSet", "1");
		isonpause =false;
	}

	private void initUnity() {
		// Empties the container and detaches the player from any old parent; otherwise addView
		// would throw IllegalStateException for a child that already has a parent.
		rlUnityCamera.removeAllViews();
		if(mUnityPlayer!=null){
				ViewGroup parent=(ViewGroup)mUnityPlayer.getParent();
			if(parent!=null){
				parent.removeView(mUnityPlayer);
			}
		}
		rlUnityCamera.addView(mUnityPlayer);

		// Loads "Home" first, then "Ar wikitube single" 300 ms later on this thread's looper.
		// Completion comes back through loadSceneAssetsComplete, which shows the lens bar and
		// dismisses the spinner shown here.
		MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Home");

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				mUnityPlayer.requestFocus();
				LogUtil.d("isonpause=="+"加载Ar");
				MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Ar wikitube single");
				mUnityPlayer.resume();
				hud.show();
			}
		},300);

	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lets the fragment unregister its receiver before the activity goes away.
		if (mBottomLensFragment != null){
			mBottomLensFragment.UnregisterReceiver();
        }
		BooMojiApplication.isCameraActivity=false;
	}

	@Override
	protected void onPause() {
		// Clears mIsUnity so showMask(true) can't raise the mask until the AR scene has loaded
		// again.
		isonpause =true;
		mIsUnity = false;
		if (mBottomLensFragment != null) {
			mBottomLensFragment.initRbBtn();
		}
		if (mBottomLensFragment!=null) {
			mBottomLensFragment.showCameraBtnView();
		}
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	// Low Memory Unity
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Only TRIM_MEMORY_RUNNING_CRITICAL is forwarded to the player; every other trim level is
		// ignored.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
			mUnityPlayer.lowMemory();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (mUnityPlayer != null) {
			mUnityPlayer.windowFocusChanged(hasFocus);
		}
	}

	/**
	 * Most callbacks are empty. The ones that touch the UI don't change views themselves; they
	 * post a code, and the path or text as msg.obj, to mMainHandler, whose looper is the main one.
	 */
	private void UnityInterface() {
		BooMojiUnityPlus.getInstance().addChangeListener(new BooMojiUnityPlus.IunityPlusChangedListener() {
			@Override
			public void VrFilmRecordDoneCallback(String path) {

			}
			@Override
			public void UnityCallNativeAddPage(String text) {

			}

			@Override
			public void UnityCallbacFeatureChanged(String text, String texts) {

			}
			@Override
			public void UnityCurrentScenarioName(String text) {

			}
			@Override
			public void UnityDialogCallbackType(String text) {

			}

			@Override
			public void UnityGifMainfestJson(String text) {

			}

			@Override
			public void unityFeatureItemLock(String s) {
				LogUtil.e("show lock dialog" + s);
				mMainHandler.sendEmptyMessage(SHOW_LOCK_DIALOG);

			}

			@Override
			public void unityFeatureItemTapEvent(String s) {

				LogUtil.e("photo booth reder 任务json-" + s);

			}

			@Override
			public void unityFeatureChangeEvent(String s) {

				LogUtil.e("photo booth reder 任务json 变更-" + s);

			}

			// Records every loaded scene name, but only "Ar wikitube single" clears
			// KEY_SCENARIO_NAME, shows the lens bar and sets mIsUnity; the "Home" load does
			// nothing more.
			@Override
			public void loadSceneAssetsComplete(String name) {
				LogUtil.d("loads  sceneName "+name);
				currentSceneName=name;
				if (name.equals("Ar wikitube single")) {
					BooMojiApplication.getLocalData().setString(LocalData.KEY_SCENARIO_NAME,"");
					mMainHandler.sendEmptyMessage(UNITY_LOAD_BOTTOM_LAYOUT);
					mIsUnity=true;
				}
			}

			@Override
			public void loadSceneComplete(String arg0) {

			}

			@Override
			public void setUpComplete(String sceneName) {

			}

			@Override
			public void unityCallNativeShowSubDialog(String json) {
			}

			@Override
			public void unityShowReviewPage(String s) {
			}

			// In the AR scene this marks a recording as ready and stamps startime, which
			// recordBtnLongClickFinish measures against.
			@Override
			public void unityReloadData() {
				if(currentSceneName.equals("Ar wikitube single")){
					Log.e(TAG,"unityReloadData: ------");
					recordready=true;
					startime=System.currentTimeMillis();
				}
			}

			@Override
			public void unityLoadNewPhotoDone(boolean b) {

			}

			// The text is carried as msg.obj and shown by the UNITY_TOAST case.
			@Override
			public void unityToast(String s) {
				mMainHandler.sendMessage(mMainHandler.obtainMessage(UNITY_TOAST, s));
			}

			@Override
			public void back() {
				mMainHandler.sendEmptyMessage(UNITY_WANT_BACK);
			}

			@Override
			public void unityMyCharacterPhotoSaveDone(String path) {

			}

			@Override
			public void unityNewPhotoSaveDone(String path) {

			}

			@Override
			public void UnityReloadDataWithPath(String path) {
				Log.e(TAG,"UnityReloadDataWithPath: "+path);
				mMainHandler.sendEmptyMessage(UNITY_SHOW_LOADING_GIF);
			}

			@Override
			public void SwitchFlashLight(String path) {
				Log.e("SwitchFlashLight","SwitchFlashLight:"+path);
				// Only a captured photo or video path goes on to the share screens; a flash-light
				// status does not.
				if(!path.endsWith(".png")&&!path.endsWith(".mp4")){
				}else{
					mMainHandler.sendMessage(mMainHandler.obtainMessage(UNITY_TAKE_PHOTE_PATH, path));
				}

			}

			@Override
			public void UnityDownStatus(String path) {
				Log.e(TAG,"UnityDownStatus:"+path);

			}

			// Forwards the path only while DevUtil.getTopActivity names this class, so a path
			// reported while a share screen is in front is dropped.
			@Override
			public void UnityTakePhotePaths(String path) {

				if (DevUtil.getTopActivity(BooMojiApplication.getAppContext()).equalsIgnoreCase("com.telmetia.boomoji.discover.arcamera.ArCameraActivity")){
					mMainHandler.sendMessage(mMainHandler.obtainMessage(UNITY_TAKE_PHOTE_PATH, path));
				}
			}

			@Override
			public void UnityDownloadingProcess(String path) {
				Log.e(TAG,"UnityDownloadingProcess:"+path);

			}

		});
	}

	/**
	 * Set by unityReloadData. Example: if StopRecording is requested 1500 ms after it, 1500 <
	 * 2000, so recordBtnLongClickFinish waits 600 ms before sending it; at 2500 ms the delay is 0.
	 */
	long startime=0L;
	/**
	 * Set true by unityReloadData in the AR scene, false when recording starts and when a share
	 * screen returns; together with takephoteready it makes onKeyDown swallow Back without
	 * closing.
	 */
	boolean recordready=false;
	/**
	 * Set by recordBtnClick when a photo is requested and cleared only in onActivityResult for the
	 * share screen.
	 */
	boolean takephoteready=false;
	private void initMainHandler() {
		mMainHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
                    case SHOW_MASK:
                        hideMaskView();
                        break;
					// Returns the player to Home, blanks the scenario so nothing is replayed, and
					// finishes 300 ms later.
					case UNITY_WANT_BACK:
						//unity 发送给unity instance
						MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
						BooMojiApplication.getLocalData().setString(LocalData.KEY_SCENARIO_NAME,"");
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								DipperStatisticsHelper.enterFunnelEndEvent("funnel_ar");
								finish();
							}
						},300);

						break;
					case UNITY_REMOVE_RECORDBTN:
						if (mBottomLensFragment!=null) {
							mBottomLensFragment.CloseView();
						}
						cameraEffect.setVisibility(View.GONE);
						break;
					// Reached once the AR scene has loaded: shows the lens bar, drops rvmask and
					// dismisses the spinner only if it is showing.
					case UNITY_LOAD_BOTTOM_LAYOUT:
						mBottomLensFragment.setVisibility(View.VISIBLE);
						rvmask.setVisibility(View.GONE);
						if (hud.isShowing()) {
							hud.dismiss();
						}
						break;

					case UNITY_TOAST:
						String toast = (String) msg.obj;
						ToastUtil.showNoNetworkToast(mContext, toast);
						break;
					// The path comes from SwitchFlashLight (.png or .mp4 only) or from
					// UnityTakePhotePaths.
					case UNITY_TAKE_PHOTE_PATH:
						String path = (String) msg.obj;
						LogUtil.e(TAG,"takepic-------"+path);
						toVideoPlayerActivity(path);

						break;

					case UNITY_DOWN_FAILURE:
						ToastUtil.showNoNetworkToast(mContext,mContext.getString(R.string.s_common_network_disconnected));
						break;

					default:
						break;
				}
			}
		};
	}

	/**
	 * The first call builds the fragment and wires its listener; any later call only refreshes its
	 * data and clears the selection.
	 */
	private void loadBottomLensFragment() {
		setStatusBarFit();
		tempLens=null;
		tempLensType="";
		cameraEffect.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		if (cameraEffect!=null) {
			cameraEffect.setLayoutParams(layoutParams);
		}
		if (mBottomLensFragment == null) {
			mBottomLensFragment = new BottomLensFragment(this, lensType, 999, mCameraType);
			cameraEffect.addView(mBottomLensFragment);
			mBottomLensFragment.addBackChangeListener(new BottomLensFragment.IBottomLensFragmentListener() {
				@Override
				public void closeViewPageMove(Boolean isClose) {

				}
				@Override
				public void onClick(String lensId, String lensName,lens lensData, String lensType) {
					LogUtil.e(TAG,"lensName:"+ lensName);
					tempLensid=lensId;
					tempLens=lensData;
					tempLensType=lensType;
					// Cancels a timer still waiting from an earlier click, so rapid clicks apply
					// only the last lens.
					if(mTimerLong != null) {
						mTimerLong.cancel();
						mTimerLong = null;
					}
					mTimerLong = new Timer();
					// The first run comes 300 ms after the click and cancels its own timer, so the
					// long period is never reached and the lens is sent once.
					mTimerLong.schedule(new TimerTask() {
						@Override
						public void run() {
							if(mTimerLong != null){
								mTimerLong.cancel();
								mTimerLong = null;
							}
							// Storing the lens name lets onActivityResult replay this lens after a
							// share screen closes.
							BooMojiApplication.getLocalData().setString(LocalData.KEY_SCENARIO_NAME,lensName);
							MyUnityPlayer.UnitySendMessage("UI", "OnMusicValueSet", "1");
							MyUnityPlayer.UnitySendMessage("Scenario Player", "ARPlay", lensName);
							BooMojiApplication.getLocalData().setString(LocalData.KEY_SCENARIO_NAME,lensName);

						}
					}, 300, 2000000);

				}

				@Override
				public void back() {
					// Puts back a translucent black status bar (alpha 50) before Home is loaded
					// and the activity finishes 300 ms later.
					showStatusBar(Color.argb(50, 0, 0, 0));
					MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							DipperStatisticsHelper.enterFunnelEndEvent("funnel_ar");
							finish();
						}
					},300);
				}

				@Override
				public void recordBtnClick() {


					Log.e(TAG,"click");
					// Marks a photo as in progress before asking for a screenshot; the saved path
					// comes back through a player callback and ends in toVideoPlayerActivity.
					takephoteready=true;
					MyUnityPlayer.UnitySendMessage("Screenshot", "TakeScreenshot", "");
					showMaskView();
					if (mBottomLensFragment!=null) {
						mBottomLensFragment.hideCameraBtnView();
					}
				}

				@Override
				public void setEffectName(String filterName) {
					ArCameraActivity.this.filterName = filterName;
					MyUnityPlayer.UnitySendMessage("Scenario Player", "AddEffectWithName", filterName);
				}

				@Override
				public void musicController() {

				}

				// A recording that was too short: StopRecord is sent and the mask lifted after
				// 2000 ms, while the buttons and the "too short" toast appear at once.
				@Override
				public void recordBtnMinClick() {
					Log.e(TAG,"onNoMinRecord");

					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							MyUnityPlayer.UnitySendMessage("Scenario Player", "StopRecord", "");
							hideMaskView();
						}
					},2000);

					if (mBottomLensFragment!=null) {
						mBottomLensFragment.showCameraBtnView();
					}

					ToastUtil.showFailToast(mContext, getResources().getString(R.string.s_video_too_short));
				}

				@Override
				public void recordBtnLongClickStart() {
					Log.e(TAG,"onRecorStartListener");

					// Cleared at the start so Back isn't swallowed until unityReloadData marks the
					// recording ready again.
					recordready=false;

					showMaskView();
					if (mBottomLensFragment!=null) {
						mBottomLensFragment.hideCameraBtnView();
					}
					MyUnityPlayer.UnitySendMessage("Scenario Player", "StartRecord", "");
				}

				@Override
				public void recordBtnLongClickFinish() {
					Log.e(TAG,"onRecordFinishedListener");
					long duration=0;
					// Example: finishing 800 ms after startime waits 600 ms before StopRecording;
					// after 3000 ms it is sent with no delay.
					if(System.currentTimeMillis()-startime<2000){
						duration=600;
					}
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							MyUnityPlayer.UnitySendMessage("ReplayCam", "StopRecording", "");
						}
					},duration);

				}

				@Override
				public void showMask(boolean show) {
					// A show request is ignored unless the AR scene has loaded; a hide request
					// always hides the mask.
					if (show) {
						if (mIsUnity) {
							showMaskView();
						}
					} else {
						hideMaskView();
					}

				}

			});
		} else {
			mBottomLensFragment.RefreshData();
			mBottomLensFragment.cancelSelLens();
		}
	}

	public void showMaskView() {
		rlBgViews.setVisibility(View.VISIBLE);
		rlBgViews.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		rlBgViews.setBackgroundColor(getResources().getColor(R.color.transparent));
		rlBgViews.bringToFront();

	}

	public void hideMaskView() {
		LogUtil.e("maskview dismiss");
		rlBgViews.setVisibility(View.GONE);
	}

	/**
	 * Saves the lens metadata to local data (blank strings when no lens was chosen), mutes music,
	 * sends RelseCamera, then opens the photo share screen for a .png path and a video share
	 * screen for any other path.
	 */
	private void toVideoPlayerActivity(String path) {
		if (tempLens!=null){
			LogUtil.e("lensData:ID" + tempLens.lenid + "lensName--" + tempLens.effectname + "--lensType" + tempLensType);
			BooMojiApplication.getLocalData().setString(Constant.LENSID,tempLens.lenid);
			BooMojiApplication.getLocalData().setString(Constant.LENSNAME,tempLens.effectname);
			BooMojiApplication.getLocalData().setString(Constant.LENSTYPE,tempLensType);
			BooMojiApplication.getLocalData().setString(Constant.LENSUSERID,"");
			BooMojiApplication.getLocalData().setString(Constant.LENSISSTAR,"");
			BooMojiApplication.getLocalData().setString(Constant.LENSISCRUSH,"");
		}else {
			BooMojiApplication.getLocalData().setString(Constant.LENSID,"");
			BooMojiApplication.getLocalData().setString(Constant.LENSNAME,"");
			BooMojiApplication.getLocalData().setString(Constant.LENSTYPE,"");
			BooMojiApplication.getLocalData().setString(Constant.LENSUSERID,"");
			BooMojiApplication.getLocalData().setString(Constant.LENSISSTAR,"");
			BooMojiApplication.getLocalData().setString(Constant.LENSISCRUSH,"");

		}

		MyUnityPlayer.UnitySendMessage("UI", "OnMusicValueSet", "0");
		MyUnityPlayer.UnitySendMessage("Arcontroller", "RelseCamera", "");

		LogUtil.e(TAG, path);
		if (path.endsWith(".png")) {
			// Any exception while building the JSON is ignored and the object is sent as it
			// stands.
			JSONObject json = new JSONObject();
			try {
				if(tempLens!=null){
					json.put("id", tempLens.lenid);
					json.put("type", "Photo");
					json.put("islock", tempLens.islock);
					json.put("name", tempLens.effectname);
				}else {
					json.put("id", "");
					json.put("type", "Photo");
					json.put("islock", 0);
					json.put("name", "");
				}

			} catch (Exception e) {

			}
			Intent in = new Intent(mContext, BoomojiSharePhotoActivity.class);
			in.putExtra(BoomojiSharePhotoActivity.MEDIA_PATH, path);
			in.putExtra("camera", "camera");
			in.putExtra("lens", json.toString());

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// The launch is delayed 100 ms after the mute and RelseCamera messages.
					startActivityForResult(in, VIDEOPLAY_REQUESTCODE);
				}
			}, 100);
		} else {

			JSONObject json = new JSONObject();

			try {
				if(tempLens!=null){
					json.put("id", tempLens.lenid);
					json.put("islock", tempLens.islock);
					json.put("type", "Video");
					json.put("name", tempLens.effectname);
				}else {
					json.put("id", "");
					json.put("type", "Video");
					json.put("islock", 0);
					json.put("name", "");
				}

			} catch (Exception e) {

			}
			LogUtil.d("ArCamera-===00-00" + json);

			// getSubPurchase() picks BoomojiShareSubActivity when true and BoomojiShareActivity
			// otherwise; both get the same path and lens extras.
			if (PreferenceManager.getInstance().getSubPurchase()) {

				final Intent in = new Intent(mContext, BoomojiShareSubActivity.class);
				in.putExtra(BoomojiVirfilmActivity.VIRFILM_CONTACT_PATH, path);
				in.putExtra("camera", "camera");
				in.putExtra("lens", json.toString());
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						startActivityForResult(in, VIDEOPLAY_REQUESTCODE);
					}
				}, 100);
			} else {

				final Intent in = new Intent(mContext, BoomojiShareActivity.class);
				in.putExtra(BoomojiVirfilmActivity.VIRFILM_CONTACT_PATH, path);
				in.putExtra("camera", "camera");
				in.putExtra("lens", json.toString());
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						startActivityForResult(in, VIDEOPLAY_REQUESTCODE);
					}
				}, 100);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After a share screen: clears both capture flags, brings back the buttons, calls
		// deleteOldMp4, replays the stored lens name ("" if none) and turns music back on.
		if (requestCode == VIDEOPLAY_REQUESTCODE) {
			recordready=false;
			takephoteready=false;
			if (mBottomLensFragment!=null) {
				mBottomLensFragment.showCameraBtnView();
			}
			booMojiUploadUtils.deleteOldMp4();

				String recentlyData = BooMojiApplication.getLocalData().getString(LocalData.KEY_SCENARIO_NAME);

			MyUnityPlayer.UnitySendMessage("Scenario Player", "ARPlay", recentlyData);
			MyUnityPlayer.UnitySendMessage("UI", "OnMusicValueSet", "1");
		} else if (requestCode == 1021) {
			LogUtil.d("requestCode====filter+sms");
			if (mBottomLensFragment!=null)
				mBottomLensFragment.updateFilter();
		} else if (requestCode == 1022) {
			LogUtil.d("requestCode====lens+sms");
			if (mBottomLensFragment!=null)
				mBottomLensFragment.updateLensInvite();
		}
	}

	@Override
	public void finish() {
		super.finish();
		DipperStatisticsHelper.enterFunnelEndEvent("funnel_ar");
		// Called after super.finish() so the slide-out animation applies to this exit.
		overridePendingTransition(R.anim.slide_out_from_top, R.anim.slide_out_from_bottom);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		DipperStatisticsHelper.enterFunnelEndEvent("funnel_ar");
		finish();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is always consumed on ACTION_DOWN; it closes the screen only when neither a
		// recording nor a photo is in progress. Example: after tapping the photo button,
		// takephoteready stays true until the share screen returns, so Back does nothing.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			Log.e(TAG,"onKeyDown--: "+recordready+"currentSceneName:"+currentSceneName);
			if(!recordready&&!takephoteready){
				DipperStatisticsHelper.enterFunnelEndEvent("funnel_ar");
				finish();
				return true;
			}else {
				return true;
			}

		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
}
