/*
 * Shows one feature clip on loop beneath a caption. onCreateView inflates the layout, binds the
 * views, and then initView sets the text and configures the video. The clip is prepared
 * asynchronously and starts once it is ready. Either setup exception is logged and stops the view.
 * A later player error hides the video and shows a fixed picture.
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

public class ThreeFragment extends Fragment {
    @BindView(R.id.image_view)
    ScalableVideoView mVideoView;

    @BindView(R.id.image_sub)
    ImageView image_sub;

    @BindView(R.id.text_message)
    TextView textMessage;

    private View view;

    /**
     * The suppression hides nullness warnings on getActivity(); the activity is present during
     * onCreateView.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_video_sacleview, container, false);
        // The fields are null until this call, so it has to run before initView.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView(){
        textMessage.setText(getActivity().getResources().getString(R.string.s_sub_character));
        try {
            // The file path is getRawVideoPath() + "subscription_feature03".
            mVideoView.setDataSource(BoomojiFileManager.newInstance(getActivity()).getRawVideoPath()+"subscription_feature03");

            // This also loads the raw resource of the same name. Like the path call, it can throw
            // the IOException caught below.
            mVideoView.setRawData(R.raw.subscription_feature03);

            mVideoView.setLooping(true);
            mVideoView.prepareAsync(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // start is called only from this callback, after preparation finishes.
                    LogUtil.d(" startVideoPlay====3333 onPrepared ");

                    mVideoView.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.d(" startVideoPlay----3333 IOException");
            // On either setup failure the view is stopped as well, before the error listener below
            // is attached.
            mVideoView.stop();
            startVideoPlay();
        } catch (IllegalStateException e) {
            LogUtil.d(" startVideoPlay-----33333 IllegalStateException");
            e.printStackTrace();
            mVideoView.stop();
        }

        // On playback failure, hide the video and show the static picture instead
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.d(" startVideoPlay==33333333 播放失败");
                mVideoView.stop();
                mVideoView.setVisibility(View.INVISIBLE);
                image_sub.setVisibility(View.VISIBLE);
                image_sub.setImageResource(R.mipmap.subscription_pic03);
                // Returning true marks the error as handled, so MediaPlayer skips any completion
                // callback.
                return true;
            }
        });
    }

    private void startVideoPlay() {

    }

    /**
     * This only seeks to the start; it does not resume a stopped clip. The null check covers calls
     * made before binding.
     */
    public void startVideo(){
        if(mVideoView!=null){
            mVideoView.seekTo(0);
        }
    }

    /**
     * This stops and hides the video without showing the fallback picture.
     */
    public void getImage(){
        mVideoView.stop();

        mVideoView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
