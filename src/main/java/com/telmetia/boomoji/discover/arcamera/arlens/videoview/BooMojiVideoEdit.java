/*
 * Builds a review screen that shows either a recorded video, through an embedded
 * BooChatEdit_Video, or a photo, with cancel, save and share buttons whose clicks go to an
 * IBooChatEditChangedListener. The host drives it with playVideo, stopPlayVideo, pausePlayVideo,
 * showPhote and recycBitmap. playVideo swaps in a fresh player view each time, and that view
 * starts playing once its TextureView surface is ready. The listener must be set through
 * addChangeListener before any button is tapped, since onClick calls it without a null check.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.videoview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.util.generalutils.DevUtil;

public class BooMojiVideoEdit extends FrameLayout implements View.OnClickListener {
    private RelativeLayout mViewMainGroup = null;
    private Activity mContext = null;
    private RelativeLayout boochat_video = null;// 视频容器
    /**
     * Current player view; replaced by playVideo and cleared by remove.
     */
    BooChatEdit_Video mBooChatEdit_Video= null;

    private ImageButton boomoji_main_back = null;
    private ImageButton boomoji_main_save = null;
    private Button boomoji_main_share = null;
    private ImageView iv_phone;
    private IBooChatEditChangedListener mIBooChatEditChangedListener = null;
    private Bitmap bitmap;

    public BooMojiVideoEdit(Activity activity) {
        super(activity);
        mContext = activity;
        loadView();
    }

    public void loadView() {
        // The layout is inflated only when it is not already a child, so calling loadView again
        // reuses it.
        if (mViewMainGroup == null || indexOfChild(mViewMainGroup) == -1) {
            mViewMainGroup = (RelativeLayout) View.inflate(mContext, R.layout.boomoji_video_edit, null);
            addView(mViewMainGroup);
        }

        // Unlike the layout and buttons, a new player view is added on every call.
        addVideoPlayView();

        if (boomoji_main_back == null) {
            boomoji_main_back = (ImageButton) mViewMainGroup.findViewById(R.id.btn_video_cancel);
        }
        boomoji_main_back.setOnClickListener(this);
        if (boomoji_main_save == null) {
            boomoji_main_save = (ImageButton) mViewMainGroup.findViewById(R.id.btn_video_save);
        }
        boomoji_main_save.setOnClickListener(this);

        if (boomoji_main_share == null) {
            boomoji_main_share = (Button) mViewMainGroup.findViewById(R.id.btn_video_share);
        }
        boomoji_main_share.setOnClickListener(this);
        if (iv_phone == null) {
            iv_phone = (ImageView) mViewMainGroup.findViewById(R.id.iv_take_phone);
        }

    }

    private void addVideoPlayView() {
        mBooChatEdit_Video = new BooChatEdit_Video(mContext);
        boochat_video = (RelativeLayout) mViewMainGroup.findViewById(R.id.boochat_video);
        boochat_video.addView(mBooChatEdit_Video);
    }

    private void remove() {
        // Returns early when there is no player or it was already taken out of the container.
        if ((mBooChatEdit_Video== null) || (boochat_video.indexOfChild(mBooChatEdit_Video) == -1)) {
            return;
        }
        mBooChatEdit_Video.setplay(false);
        mBooChatEdit_Video.StopPlay();
        this.boochat_video.removeView(mBooChatEdit_Video);
        mBooChatEdit_Video = null;
    }

    @Override
    public void onClick(View pView) {
        switch (pView.getId()) {
            case R.id.btn_video_cancel:
                // Cancel and save reach the listener only when DevUtil.isFastClick() returns true.
                if (DevUtil.isFastClick())
                    mIBooChatEditChangedListener.back();
                break;
            case R.id.btn_video_save:
                if (DevUtil.isFastClick())
                    mIBooChatEditChangedListener.savePath();
                break;

            case R.id.btn_video_share:
                mIBooChatEditChangedListener.sharePath();
                // Share is forwarded on every tap, then the button is disabled for 2000 ms to
                // block repeats.
                boomoji_main_share.setClickable(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        boomoji_main_share.setClickable(true);
                    }
                }, 2000);
                break;


            default:
                break;
        }
    }

    public void addChangeListener(IBooChatEditChangedListener listener) {
        mIBooChatEditChangedListener = listener;
    }

    public interface IBooChatEditChangedListener {
        public void back();

        public void savePath();

        public void sharePath();
    }

    public void playVideo(String path) {
        // The old player view is detached before a new one is made; playback starts only after the
        // new view is attached and its surface becomes available, which calls StartPlay with the
        // path set here.
        if ((mBooChatEdit_Video!= null) && (boochat_video.indexOfChild(mBooChatEdit_Video) != -1)) {
            boochat_video.removeView(mBooChatEdit_Video);
            mBooChatEdit_Video= null;
        }
        mBooChatEdit_Video=
                new BooChatEdit_Video(mContext);
        mBooChatEdit_Video.setVideoPath(path);
        boochat_video.addView(mBooChatEdit_Video);
        // setplay(true) keeps the video looping instead of stopping 500 ms after it is prepared.
        mBooChatEdit_Video.setplay(true);
        Log.e("----", "startPlayVideo: ");
    }

    public void setVideoPath(String path) {
        // Changes only the stored path, which is used the next time the player starts, not for a
        // video already playing.
        if (mBooChatEdit_Video!= null)
            mBooChatEdit_Video.setVideoPath(path);
    }

    public void stopPlayVideo() {
        if (mBooChatEdit_Video!= null) {
            Log.e("----", "stopPlayVideo: ");
            // The player view stays in the container; only its MediaPlayer is released.
            mBooChatEdit_Video.setplay(false);
            mBooChatEdit_Video.StopPlay();
        }
    }

    /**
     * Does nothing when the inner player is gone, as after stopPlayVideo.
     */
    public void pausePlayVideo() {
        if (mBooChatEdit_Video!= null) {
            Log.e("----", "stopPlayVideo: ");
            mBooChatEdit_Video.PausePlay();
        }
    }

    public void showPhote(String photoPath) {
        iv_phone.setVisibility(View.VISIBLE);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 1 decodes the photo at full resolution; if decoding fails, decodeFile
        // returns null and the image is cleared.
        options.inSampleSize = 1;
        bitmap = BitmapFactory.decodeFile(photoPath, options);
        iv_phone.setImageBitmap(bitmap);
    }

    public void recycBitmap() {
        if (iv_phone != null) {
            if (bitmap != null && !bitmap.isRecycled()) {
                // The image is detached before recycle so the view never draws a recycled bitmap.
                iv_phone.setImageBitmap(null);
                bitmap.recycle();
                bitmap = null;
            }
        }
    }
}
