/*
 * Plays one looping clip with a caption. After the view fields are bound, initView sets the
 * caption text and loads a file from the app's raw video folder. It prepares that file
 * asynchronously and starts it once preparation finishes. If the player reports an error, the clip
 * is replaced by a fixed picture. startVideo and getImage let the host rewind or stop the clip.
 */
package com.telmetia.boomoji.subscription.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.yqritc.scalablevideoview.ScalableVideoView;

import java.io.IOException;

public class SixFragment extends Fragment {


    @BindView(R.id.image_view)
    ScalableVideoView mVideoView;

    @BindView(R.id.image_sub)
    ImageView image_sub;

    @BindView(R.id.text_message)
    TextView textMessage;

    private View view;

    /**
     * Lint nullness warnings on getActivity() are silenced; the fragment has an activity while its
     * view is being created.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_video_sacleview, container, false);
        // The binding must run first, because initView dereferences the fields it fills.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView(){
        textMessage.setText(getActivity().getResources().getString(R.string.s_sub_photo));
        try {
            // The file path is getRawVideoPath() + "subscription_feature06", with no extension
            // added. An IOException here is caught below and logged, and the clip is never
            // prepared.
            mVideoView.setDataSource(BoomojiFileManager.newInstance(getActivity()).getRawVideoPath()+"subscription_feature06");
            mVideoView.setLooping(true);
            // start runs only in the callback, after asynchronous preparation has completed.
            mVideoView.prepareAsync(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    LogUtil.d(" startVideoPlay==66666 onPrepared ");
                    mVideoView.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.d(" startVideoPlay==66666 IOException");
            startVideoPlay();
        } catch (IllegalStateException e) {
            LogUtil.d(" startVideoPlay==66666 IllegalStateException");
            e.printStackTrace();
        }

        // On playback failure, hide the video and show the static picture instead
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.d(" startVideoPlay==66666 播放异常");
                mVideoView.stop();
                mVideoView.setVisibility(View.INVISIBLE);
                image_sub.setVisibility(View.VISIBLE);
                image_sub.setImageResource(R.mipmap.subscription_pic06);
                // Returning true tells MediaPlayer the error was handled, so no completion
                // callback follows.
                return true;
            }
        });

    }

    private void startVideoPlay() {

    }

    /**
     * The video is stopped and made invisible; image_sub is left as it was.
     */
    public void getImage(){
        mVideoView.stop();
        mVideoView.setVisibility(View.INVISIBLE);
    }

    /**
     * This seeks to 0 without resuming, so a stopped or paused clip stays that way. The null check
     * avoids a crash if it is called before the view is bound.
     */
    public void startVideo(){
        if(mVideoView!=null){
            mVideoView.seekTo(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
