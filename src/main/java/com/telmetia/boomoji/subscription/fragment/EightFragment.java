/*
 * Shows a looping feature clip above a caption, and swaps in a still image if the player reports
 * an error. onCreateView inflates the layout, binds the three views with ButterKnife, then runs
 * initView. initView sets the caption, points the player at a file under the raw-video path, and
 * starts it once asynchronous preparation completes. startVideo and getImage are public hooks that
 * let a caller rewind the clip, or stop and hide it.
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

public class EightFragment extends Fragment {

    @BindView(R.id.image_view)
    ScalableVideoView mVideoView;
    @BindView(R.id.image_sub)
    ImageView image_sub;
    @BindView(R.id.text_message)
    TextView textMessage;

    private View view;

    String TAG = "EightFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video_sacleview, container, false);
        // Binding must come first, since initView dereferences all three bound views.
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    public void initView() {
        textMessage.setText(getActivity().getResources().getString(R.string.s_sub_ar));
        try {
            // The file name is appended with no separator, so the path returned by getRawVideoPath
            // is used as-is.
            mVideoView.setDataSource(BoomojiFileManager.newInstance(getActivity()).getRawVideoPath() + "subscription_feature08");
            mVideoView.setLooping(true);
            // start runs only in the prepared callback, because MediaPlayer may not start before
            // preparation finishes.
            mVideoView.prepareAsync(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    LogUtil.d(TAG + " startVideoPlay====888888 onPrepared ");
                    mVideoView.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.d(TAG + " startVideoPlay===88888 IOException");
            // startVideoPlay is empty, so after this the player has no source and no still image
            // is set here.
            startVideoPlay();
        } catch (IllegalStateException e) {
            LogUtil.d(TAG + " startVideoPlay==88888 IllegalStateException");
            e.printStackTrace();
        }
        // Returning true marks the error handled, so MediaPlayer does not go on to call a
        // completion listener.
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.d(" startVideoPlay==8888888 播放失败");
                mVideoView.stop();
                mVideoView.setVisibility(View.INVISIBLE);
                image_sub.setVisibility(View.VISIBLE);
                image_sub.setImageResource(R.mipmap.subscription_pic08);
                return true;
            }
        });
    }


    // No fallback playback is attempted.
    private void startVideoPlay() {
    }

    @Override
    public void onStop() {
        super.onStop();
    }



    public void getImage() {
        mVideoView.stop();
        mVideoView.setVisibility(View.INVISIBLE);
    }

    /**
     * Only rewinds and never calls start; the null check covers calls made before onCreateView has
     * bound the view.
     */
    public void startVideo() {
        if (null != mVideoView) {
            mVideoView.seekTo(0);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
