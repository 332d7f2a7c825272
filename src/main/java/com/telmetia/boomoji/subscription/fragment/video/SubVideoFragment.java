/*
 * Shows one page of a pager: a caption plus a looping feature video, both chosen by the page index
 * passed to newInstance. ButterKnife binds the views in onCreateView. Playback waits for both the
 * visibility hint from setUserVisibleHint and the end of onActivityCreated, and whichever arrives
 * second calls showFeatureVideo. That method sets the caption and passes a raw resource id to
 * playVideo, which turns the id into an android.resource URI and starts it after a one-second
 * delay. onPause pauses the shared VideoView, and onResume restarts it with a fade-in.
 */
package com.telmetia.boomoji.subscription.fragment.video;

import android.app.Fragment;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.subscription.util.EmptyUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;

public class SubVideoFragment extends Fragment {

    @BindView(R.id.image_view)
    VideoView mVideoView;
    @BindView(R.id.text_banner)
    TextView textBanner;
    @BindView(R.id.text_message)
    TextView textMessage;
    @BindView(R.id.rel_banner)
    RelativeLayout relBanner;

    private MediaController mMediaController;

    /**
     * Argument key under which newInstance stores the page index and onCreate reads it back.
     */
    private static final String PARAM_POSITION = "position";
    /**
     * Page index that picks caption and clip in showFeatureVideo; it stays 0 when the fragment has
     * no arguments.
     */
    private int mPosition;

    /**
     * Becomes true only after onActivityCreated has run initView; together with mIsVisibleToUser
     * it gates playback.
     */
    private boolean mIsViewCreadted = false;
    /**
     * Last value passed to setUserVisibleHint, which the pager may call before this fragment has
     * any views.
     */
    private boolean mIsVisibleToUser = false;

    private int mVideoDuration;
    private int mVideoProgress;
    private Uri mVideoUri;

    /**
     * The index goes into the arguments bundle rather than a field so it survives when the
     * framework recreates the fragment from saved state.
     */
    public static SubVideoFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(PARAM_POSITION, position);
        SubVideoFragment fragment = new SubVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPosition = bundle.getInt(PARAM_POSITION);
        }
    }

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video_view, container, false);
        // Binding has to come before initView, which dereferences mVideoView.
        ButterKnife.bind(this, view);
        LogUtil.d("mPosition ==" + mPosition);
        initView();
        return view;
    }

    /**
     * Attaches a MediaController that is kept hidden, so the VideoView shows no playback controls,
     * and gives the video view focus.
     */
    private void initView() {
        mVideoView.setVideoURI(mVideoUri);
        mMediaController = new MediaController(getActivity());
        mMediaController.setVisibility(View.GONE);
        mVideoView.setMediaController(mMediaController);
        mVideoView.requestFocus();
        mVideoDuration = mVideoView.getDuration();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored even when the views do not exist yet, so that onActivityCreated can act on it
        // later.
        mIsVisibleToUser = isVisibleToUser;
        LogUtil.d("updateOrInsert", "mSex===getStickerData===11111111 " + mPosition);

        LogUtil.d("updateOrInsert", " mIsVisibleToUser" + mIsVisibleToUser + "===" + mIsViewCreadted);
        // Plays only when the page is visible and its views are ready. If the hint arrives before
        // onActivityCreated, playback starts there instead.
        if (mIsVisibleToUser && mIsViewCreadted) {
            showFeatureVideo(mPosition);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // Set only after the views are bound and set up, which showFeatureVideo relies on.
        mIsViewCreadted = true;
        // Handles a visibility hint that arrived earlier, while mIsViewCreadted was still false.
        if (mIsVisibleToUser) {
            showFeatureVideo(mPosition);
        }
    }

    private void getFeature() {
        textMessage.setText(getActivity().getResources().getString(R.string.s_sub_p2a));
    }

    /**
     * 播放视频
     */
    public void playVideo(int id) {
        // The error listener below is attached at once, but the URI is set and playback started
        // only after the one-second delay.
        Uri videoPath = getLocalVidePath(id);
        if (videoPath != null) {
            // The Handler binds to the calling thread's Looper, so this needs a thread with one,
            // such as the main thread that showFeatureVideo runs on. Each call posts its own
            // delayed start.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mVideoView.setVideoURI(videoPath);
                    mVideoView.start();
                    // Restarting the player each time it completes makes the clip loop until it is
                    // paused or stopped.
                    mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer player) {
                            LogUtil.d("视频播放开始");
                            player.start();
                        }
                    });
                }
            }, 1000);
            // Returning true marks the error as handled, so VideoView neither calls the completion
            // listener nor shows its default error dialog.
            mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer player, int arg1, int arg2) {
                    LogUtil.d("视频播放失败");
                    mVideoView.stopPlayback();
                    return true;
                }
            });
        }
    }

    /**
     * 拿到本地视频路径
     *
     * @param resource
     * 本地视频
     */
    private Uri getLocalVidePath(int resource) {
        return Uri.parse("android.resource://" + getActivity().getPackageName() + "/raw/" + resource);
    }

    /**
     * 隐藏视频视图
     */
    public void getImage() {

        // INVISIBLE hides the video but keeps its space in the layout, unlike GONE.
        mVideoView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback when the fragment comes back to the foreground and the view is not
        // already playing, fading it in from fully transparent over 500 ms.
        if (EmptyUtil.isNotEmpty(mVideoView) && !mVideoView.isPlaying()) {
            LogUtil.d("mVideoView", "onResume");
            mVideoView.setAlpha(0);
            mVideoView.animate().alpha(1).setDuration(500).start();
            mVideoView.start();
        }
    }

    @Override
    public void onPause() {
        // Pauses only while the view is playing, so a view that is paused or was never started is
        // left as it is.
        if (EmptyUtil.isNotEmpty(mVideoView) && mVideoView.isPlaying()) {
            mVideoView.pause();
            LogUtil.d("mVideoView", "onPause");
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Maps the page index to a caption string and a raw clip. An index outside 0 to 8 matches no
     * case and changes nothing.
     */
    private void showFeatureVideo(int position) {

        switch (position) {
            case 0:
                textMessage.setText(getActivity().getResources().getString(R.string.s_sub_p2a));
                playVideo(R.raw.subscription_feature01);
                break;
            case 1:
                textMessage.setText(getActivity().getResources().getString(R.string.s_sub_multi));
                playVideo(R.raw.subscription_feature02);
                break;
            case 2:
                textMessage.setText(getActivity().getResources().getString(R.string.s_sub_character));
                playVideo(R.raw.subscription_feature03);
                break;
            case 3:
                textMessage.setText(getActivity().getResources().getString(R.string.s_p_facial_sub));
                playVideo(R.raw.subscription_feature01);
                break;
            case 4:
                textMessage.setText(getActivity().getResources().getString(R.string.s_sub_suit));
                playVideo(R.raw.subscription_feature05);
                break;
            case 5:
                textMessage.setText(getActivity().getResources().getString(R.string.s_sub_stk));
                playVideo(R.raw.subscription_feature06);
                break;
            case 6:
                textMessage.setText(getActivity().getResources().getString(R.string.s_sub_vid));
                playVideo(R.raw.subscription_feature07);
                break;
            case 7:
                textMessage.setText(getActivity().getResources().getString(R.string.s_sub_photo));
                playVideo(R.raw.subscription_feature08);
                break;
            case 8:
                textMessage.setText(getActivity().getResources().getString(R.string.s_sub_removead));
                playVideo(R.raw.subscription_feature03);
                break;
        }

    }
}
