/*
 * Plays one local video file in a looping MediaPlayer drawn onto a TextureView. Playback is
 * triggered by the TextureView itself: when its surface becomes available, the stored path goes to
 * StartPlay, so setVideoPath has to be called before the view is shown. StopPlay releases the
 * player when the surface is destroyed, when called directly, or 500 ms after preparing if
 * setplay(false) was given. The isplay flag keeps StartPlay from building a second player while
 * one exists.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.videoview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telmetia.boomoji.R;

import java.io.File;

public class BooChatEdit_Video extends FrameLayout implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
	private static final String TAG = "BooChatEdit_Video";

	MediaPlayer player;
	/**
	 * When false, a started video is stopped 500 ms after it is prepared, so it shows only
	 * briefly.
	 */
	private boolean isplaystate = true;
	private String video_path;
	private TextureView videoView = null;
	private SurfaceTexture msurface = null;
	/**
	 * Uses the looper of the thread that builds the view; message 0 is the delayed stop posted
	 * from onPrepared.
	 */
	private Handler stopHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				StopPlay();
			}
		}
	};
	private View mView = null;
	private Context mContext;
	/**
	 * True from the start of StartPlay until StopPlay or a failed start.
	 */
	private boolean isplay = false;
	private boolean iscreate = false;

	private int videosc = 0;

	public BooChatEdit_Video(Context context) {
		super(context);
		mContext = context;
		isplaystate = true;
		loadView();
	}

	public void setplay(boolean isplaystate) {
		this.isplaystate = isplaystate;
	}

	private void loadView() {
		mView = View.inflate(mContext, R.layout.boomoji_video_layout, null);
		addView(mView);
		videoView = (TextureView) findViewById(R.id.boochat_editplayer);
		videoView.setSurfaceTextureListener(this);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		videoView.setLayoutParams(layoutParams);
	}

	public void StopPlay() {
		Log.e("----", "StopPlay: ");
		isplay = false;

		if (null != player) {
			Log.e("----", "player:null ");
			if (player.isPlaying()) {
				player.stop();
				Log.e("----", "stop: ");
			}
			player.release();

			player = null;
		}
	}

	/**
	 * Does nothing when there is no player, as after StopPlay.
	 */
	public void PausePlay() {
		if (null != player) {
			player.pause();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	public void setVideoPath(String path) {
		video_path = path;
	}

	/**
	 * Dereferences player directly, so call it only between StartPlay and StopPlay.
	 */
	public void setVolume(float volume) {
		player.setVolume(volume, volume);
	}

	public void StartPlay(String video_path) {
		Log.e(TAG, "----video----Path----:::" + video_path);

		this.video_path = video_path;
		// The path is stored before this check, so a call while playing keeps the new path for the
		// next start without switching videos.
		if (isplay) {
			return;
		}
		isplay = true;
        player = new MediaPlayer();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.setLooping(true);
		// 准备
		player.setOnPreparedListener(new OnPreparedListener() {
            @Override
			public void onPrepared(MediaPlayer mp) {
				player.start();
                if (!isplaystate) {
                    stopHandler.sendEmptyMessageDelayed(0, 500);
                }
			}
		});

		player.setOnCompletionListener(new OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });

		player.setOnErrorListener(new OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// Resets the player and returns false, which lets MediaPlayer go on to the
				// completion listener.
				if (player != null) {
					player.reset();
				}
				return false;
			}
		});
		try {
			Log.e(TAG, "----" + video_path);
			File file = new File(video_path);
			// A missing file leaves no data source set; any exception from here on releases the
			// player and clears isplay so a later call can start again.
			if (file.exists()) {
				Surface s = new Surface(msurface);
				player.setDataSource(file.getAbsolutePath());
				player.setSurface(s);
			} else {
				Log.e(TAG, "video path is null");
			}
			// prepare() blocks until ready; playback itself begins in the prepared callback above.
			player.prepare();
			// Duration in whole seconds, clamped to 1..15: 40000 ms gives 15 and 500 ms gives 1.
			videosc = player.getDuration() / 1000;
			if (videosc < 1) {
				videosc = 1;
			} else if (videosc > 15) {
				videosc = 15;
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (player != null) {
				player.release();
				player = null;
			}
			isplay = false;
		}
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		// The surface is stored before StartPlay because StartPlay wraps it in a Surface for video
		// output.
		iscreate = true;
		msurface = surface;
		StartPlay(video_path);
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		StopPlay();
		return false;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {

	}
}
