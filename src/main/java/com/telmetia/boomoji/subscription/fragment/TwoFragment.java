/*
 * Plays a looping feature clip with a caption above it. Once the views are bound, initView sets
 * the caption, loads a file from the raw video folder and prepares it asynchronously, starting
 * playback when it is ready. Setup exceptions are only logged. A player error replaces the video
 * with a fixed picture. The host can rewind with startVideo, pause with stopVideo, or stop and
 * hide with getImage.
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

public class TwoFragment extends Fragment {
    @BindView(R.id.image_view)
    ScalableVideoView mVideoView;

    @BindView(R.id.image_sub)
    ImageView image_sub;

    @BindView(R.id.text_message)
    TextView textMessage;

    private View view;

    /**
     * Nullness warnings from getActivity() are silenced; the fragment is attached to an activity
     * while its view is being created.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_video_sacleview, container, false);
        // The binding fills the view fields that initView uses, so its order comes first.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView(){
        textMessage.setText(getActivity().getResources().getString(R.string.s_sub_suit));
        try {
            // The file path is getRawVideoPath() + "subscription_feature02". If it throws
            // IOException, the exception is logged below and nothing is prepared.
            mVideoView.setDataSource(BoomojiFileManager.newInstance(getActivity()).getRawVideoPath()+"subscription_feature02");
            mVideoView.setLooping(true);
            mVideoView.prepareAsync(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    LogUtil.d(" startVideoPlay==22222 onPrepared ");
                    mVideoView.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.d(" startVideoPlay==22222 IOException");
        } catch (IllegalStateException e) {
            LogUtil.d(" startVideoPlay==2222 IllegalStateException");
            e.printStackTrace();
        }

        // On playback failure, hide the video and show the static picture instead
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.d(" startVideoPlay==22222 播放失败");
                mVideoView.stop();
                mVideoView.setVisibility(View.INVISIBLE);
                image_sub.setVisibility(View.VISIBLE);
                image_sub.setImageResource(R.mipmap.subscription_pic02);
                // Returning true marks the error as handled, so MediaPlayer does not call an
                // OnCompletionListener afterwards.
                return true;
            }
        });
    }
    /**
     * This seeks to 0 without calling start, so after stopVideo the clip rewinds but stays paused.
     */
    public void startVideo(){
        if(mVideoView!=null){
            mVideoView.seekTo(0);
        }
    }
    /**
     * Unlike getImage, the video stays visible and keeps its current position.
     */
    public void stopVideo(){
        mVideoView.pause();//暂停播放但不停止播放
    }

    /**
     * This stops and hides the video; the fallback picture is not shown.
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
