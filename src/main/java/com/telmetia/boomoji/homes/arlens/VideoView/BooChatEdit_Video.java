/*
 * Plays a local video file on a TextureView held inside this FrameLayout, using a looping
 * MediaPlayer. Playback starts only when the texture's SurfaceTexture becomes available: that
 * callback stores the texture and calls StartPlay with the path set earlier through setVideoPath.
 * When the texture is destroyed, StopPlay releases the player. The isplay flag stops a second
 * player from being built while one exists. When isplaystate is false, stopHandler stops playback
 * half a second after it starts. The SurfaceHolder callbacks do nothing.
 */
package com.telmetia.boomoji.homes.arlens.VideoView;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telmetia.boomoji.R;

import java.io.File;

public class BooChatEdit_Video extends FrameLayout implements SurfaceHolder.Callback,TextureView.SurfaceTextureListener {

    private static final String TAG = "BooChatEdit_Video";
    MediaPlayer player;
    private String video_path;
    /**
     * isplay is true from StartPlay until StopPlay or a failed prepare; when isplaystate is false,
     * onPrepared schedules a stop.
     */
    private boolean isplay = false, isplaystate = true;
    private TextureView videoView = null;
    private SurfaceTexture msurface = null;
    /**
     * Handles message 0, which onPrepared posts, by stopping and releasing the player on this
     * handler's thread.
     */
    private Handler stopHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                StopPlay();
            }
        }
    };
    private View mView = null;
    private boolean iscreate = false;
    private Context mContext;

    /**
     * Duration in whole seconds, clamped to 1..15. For example, 20500 ms gives 20 and then 15, and
     * 400 ms gives 0 and then 1.
     */
    private int videosc = 0;


    public BooChatEdit_Video(Context context) {
        super(context);
        mContext = context;
        isplaystate = true;
        loadView();
    }

    public void setplay(boolean _state) {
        isplaystate = _state;
    }


    private void loadView() {
        mView = View.inflate(mContext, R.layout.boomoji_video_layout, null);
        addView(mView);
        videoView = (TextureView) findViewById(R.id.boochat_editplayer);
        videoView.setSurfaceTextureListener(this);
        // Makes the texture fill its parent in both directions.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(layoutParams);
    }

    public void StopPlay() {
        Log.e("----", "StopPlay: ");
        // Clearing isplay first lets a later StartPlay build a fresh player.
        isplay = false;
        if (player != null) {
            Log.e("----", "player:null ");
            if (player.isPlaying()) {
                player.stop();
                Log.e("----", "stop: ");
            }
            // The player is released whether or not it was playing, so it must never be used again
            // after this.
            player.release();
            player = null;
        }
    }

    /**
     * Does nothing when there is no player, as after StopPlay.
     */
    public void PausePlay() {
        if (player != null) {
            player.pause();
        }
    }


    public void setVideoPath(String path) {
        video_path = path;
    }


    public void setVolume(float Volume) {
        // Needs a player from StartPlay; the same level goes to the left and right channels.
        player.setVolume(Volume, Volume);
    }

    public void StartPlay(String path) {
        Log.e(TAG, "----video----Path----:::" + path);
        // The path is stored even when a player is active, so a later start uses it.
        video_path = path;
        if (isplay) return;
        isplay = true;

        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setLooping(true);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                player.start();
                // Stop shortly after starting when playback is not wanted, so only the first frame stays shown
                if (!isplaystate) {
                    // Message 0 is handled by stopHandler, which calls StopPlay.
                    stopHandler.sendEmptyMessageDelayed(0, 500);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });

        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // Returning false means MediaPlayer goes on to call the empty completion listener.
                if (player != null) {
                    player.reset();
                }
                return false;
            }
        });

        try {
            Log.e(TAG, "----" + path);
            File file = new File(path);
            // When the file is missing, no data source is set, so prepare fails and the catch
            // releases the player.
            if (file.exists()) {
                // msurface is set by onSurfaceTextureAvailable just before it calls StartPlay.
                Surface surface = new Surface(msurface);
                player.setDataSource(file.getAbsolutePath());
                player.setSurface(surface);
            } else {
                Log.e(TAG, "video path is null");
            }
            // Blocks until the source is ready; the start itself happens in onPrepared.
            player.prepare();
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
            // Reset so that the next texture callback can try again.
            isplay = false;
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


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        iscreate = true;
        // Begins playback with whatever path setVideoPath stored before the texture appeared.
        msurface = surface;
        StartPlay(video_path);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Frees the player once its output texture is gone.
        StopPlay();
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
