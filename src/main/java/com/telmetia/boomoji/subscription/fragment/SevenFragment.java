/*
 * Shows one looping feature clip under a caption. onCreateView inflates the layout, binds the view
 * fields, and then calls initView. initView points the video at a file in the app's raw video
 * folder, prepares it asynchronously and starts playback when it is ready. A later player error
 * swaps the video for a still picture. The host can call startVideo to rewind the clip and
 * getImage to stop it.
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

public class SevenFragment extends Fragment {
    @BindView(R.id.image_view)
    ScalableVideoView mVideoView;

    @BindView(R.id.image_sub)
    ImageView image_sub;

    @BindView(R.id.text_message)
    TextView textMessage;

    private View view;

    /**
     * The suppression covers nullness warnings on getActivity(); onCreateView runs while the
     * fragment is attached to an activity.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_video_sacleview, container, false);
        // This must come before initView, because the three view fields stay null until the
        // binding assigns them.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView(){
        textMessage.setText(getActivity().getResources().getString(R.string.s_sub_vid));
        try {
            // The source is the folder path plus a fixed name, e.g. getRawVideoPath() +
            // "subscription_feature07". If opening it throws IOException, the exception is logged,
            // prepareAsync is skipped and nothing plays.
            mVideoView.setDataSource(BoomojiFileManager.newInstance(getActivity()).getRawVideoPath()+"subscription_feature07");
            mVideoView.setLooping(true);
            mVideoView.prepareAsync(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    LogUtil.d(" startVideoPlay===77777 onPrepared ");
                    mVideoView.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.d(" startVideoPlay===7777777 IOException");
            startVideoPlay();
        } catch (IllegalStateException e) {
            LogUtil.d(" startVideoPlay===7777777 IllegalStateException");
            e.printStackTrace();
        }

        // On playback failure, hide the video and show the static picture instead
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.d(" startVideoPlay==777777777 播放失败");
                mVideoView.stop();
                mVideoView.setVisibility(View.INVISIBLE);
                image_sub.setVisibility(View.VISIBLE);
                image_sub.setImageResource(R.mipmap.subscription_pic07);
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // an OnCompletionListener.
                return true;
            }
        });

    }

    private void startVideoPlay() {

    }

    /**
     * This only seeks to position 0 and never calls start. The null check covers a call made
     * before onCreateView has bound the view.
     */
    public void startVideo(){
        if(mVideoView!=null){
            mVideoView.seekTo(0);
        }
    }

    /**
     * The video is stopped and hidden, but unlike the error listener this does not make the
     * fallback picture visible.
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
