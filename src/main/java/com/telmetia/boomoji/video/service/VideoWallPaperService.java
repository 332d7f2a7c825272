/*
 * Live wallpaper that plays a stored video file. startNewWallpaper saves the path in LocalData,
 * and each engine reads it back when its surface is created, so the path has to be stored before
 * the system creates the surface. The engine's single MediaPlayer lives from surface creation to
 * surface destruction and is paused and resumed as visibility changes.
 */
package com.telmetia.boomoji.video.service;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import java.io.IOException;

/**
 * Live wallpaper that loops a saved video, muted, on the home screen. startNewWallpaper keeps the
 * video's path and opens the system live wallpaper chooser with this wallpaper.
 */
public class VideoWallPaperService extends WallpaperService {
    private static final String VIDEO_WALLPAPER_PATH = "video_wallpaper_path";

    /**
     * Touches no engine state, so any instance can call it; if the user leaves the chooser without
     * applying, the path stays stored anyway.
     */
    public void startNewWallpaper(Context context, String path) {
        new LocalData(context).setString(VIDEO_WALLPAPER_PATH, path);
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(context, VideoWallPaperService.class));
        context.startActivity(intent);
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    /**
     * Plays the video kept by startNewWallpaper onto the wallpaper surface, paused while hidden.
     */
    class VideoEngine extends Engine {
        private MediaPlayer mediaPlayer;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            mediaPlayer = new MediaPlayer();
            // The surface is set before the source is prepared, so frames are drawn onto the
            // wallpaper.
            mediaPlayer.setSurface(holder.getSurface());
            try {
                mediaPlayer.setDataSource(new LocalData(VideoWallPaperService.this).getString(VIDEO_WALLPAPER_PATH));
                mediaPlayer.setLooping(true);
                // Volume 0 on both channels mutes playback without removing the audio track.
                mediaPlayer.setVolume(0, 0);
                // prepare blocks until the file is ready; an unreadable or missing file throws
                // here or at setDataSource and ends in the catch.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException | IllegalStateException e) {
                LogUtil.e("video wallpaper: " + e.getMessage());
                // Releasing the player and clearing the field makes onVisibilityChanged and
                // onSurfaceDestroyed skip it.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (mediaPlayer == null) {
                return;
            }
            if (visible) {
                // start on a paused player resumes from where it stopped.
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (mediaPlayer != null) {
                // The next onSurfaceCreated builds a new player and reads the path again, so a
                // changed path takes effect then.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}
