/*
 * Shows a finished video with cancel, save and share buttons, an image view for a still picture,
 * and a container that holds a BooChatEdit_Video player view. playVideo swaps in a new player view
 * holding the given path, and that view starts playback itself once its texture is ready.
 * stopPlayVideo and pausePlayVideo act on the current player view. Button taps go to the single
 * IBooChatEditChangedListener set by addChangeListener, which must be set before any tap.
 * showPhote decodes a picture into a held bitmap, and recycBitmap frees it.
 */
package com.telmetia.boomoji.homes.arlens.VideoView;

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
    private RelativeLayout boochat_video = null;
    BooChatEdit_Video mBooChatEdit_Video = null;
    private IBooChatEditChangedListener mIBooChatEditChangedListener = null;
    private ImageButton boomoji_main_back = null;
    private ImageButton boomoji_main_save = null;
    private Button boomoji_main_share = null;
    private ImageView iv_phone;
    private Bitmap bitmap;

    public BooMojiVideoEdit( Activity context) {
        super(context);
        mContext = context;
        loadView();
    }


    public void loadView() {
        // The layout is inflated only on the first call or after it was detached, but
        // addVideoPlayView still runs on every call.
        if (mViewMainGroup == null || indexOfChild(mViewMainGroup) == -1) {
            mViewMainGroup = (RelativeLayout) View.inflate(mContext, R.layout.boomoji_video_edit, null);
            addView(mViewMainGroup);
        }
        addVideoPlayView();
        // Each button is looked up once, while its click listener is set again on every call.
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
        if (iv_phone == null){
            iv_phone = (ImageView) mViewMainGroup.findViewById(R.id.iv_take_phone);
        }


    }

    private void addVideoPlayView() {
        // This player view has no path yet; playVideo or setVideoPath supplies one.
        mBooChatEdit_Video = new BooChatEdit_Video(mContext);
        boochat_video = (RelativeLayout) mViewMainGroup.findViewById(R.id.boochat_video);
        boochat_video.addView(mBooChatEdit_Video);
    }


    private void remove() {
        // Acts only while the view is attached; marks playback unwanted and releases the player
        // before detaching the view.
        if (mBooChatEdit_Video != null && boochat_video.indexOfChild(mBooChatEdit_Video) != -1) {
            mBooChatEdit_Video.setplay(false);
            mBooChatEdit_Video.StopPlay();
            boochat_video.removeView(mBooChatEdit_Video);
            mBooChatEdit_Video = null;
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_video_cancel:
                // Forwards only when DevUtil.isFastClick returns true.
                if (DevUtil.isFastClick())
                    mIBooChatEditChangedListener.back();
                break;
            case R.id.btn_video_save:
                if (DevUtil.isFastClick())
                    mIBooChatEditChangedListener.savePath();
                break;
            case R.id.btn_video_share:
                // Forwarded on every tap that the clickable flag lets through, with no isFastClick
                // check.
                mIBooChatEditChangedListener.sharePath();
                // Block repeated share taps for two seconds
                boomoji_main_share.setClickable(false);
                // A Handler built here binds to the calling thread's looper, which for click
                // callbacks is the UI thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        boomoji_main_share.setClickable(true);
                    }
                }, 2000);
                break;
        }
    }


    public interface IBooChatEditChangedListener {
        public void back();

        public void savePath();

        public void sharePath();

    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void addChangeListener(IBooChatEditChangedListener listener) {
        mIBooChatEditChangedListener = listener;
    }


    public void playVideo(String _path) {
        // Detaching the old view ends its texture, and its onSurfaceTextureDestroyed handler then
        // releases that player.
        if (mBooChatEdit_Video != null && boochat_video.indexOfChild(mBooChatEdit_Video) != -1) {
            boochat_video.removeView(mBooChatEdit_Video);
            mBooChatEdit_Video = null;
        }
        mBooChatEdit_Video = new BooChatEdit_Video(mContext);
        mBooChatEdit_Video.setVideoPath(_path);
        boochat_video.addView(mBooChatEdit_Video);
        // Keeps playback running instead of stopping after half a second; the start waits for the
        // new view's texture.
        mBooChatEdit_Video.setplay(true);
        Log.e("----", "startPlayVideo: " );
    }

    /**
     * Changes only the stored path, which is used the next time the view calls StartPlay.
     */
    public void setVideoPath(String _path) {
        if (mBooChatEdit_Video != null) {
            mBooChatEdit_Video.setVideoPath(_path);
        }
    }

    public void stopPlayVideo() {
        if (mBooChatEdit_Video != null) {
            Log.e("----", "stopPlayVideo: " );
            mBooChatEdit_Video.setplay(false);
            // Unlike remove, this leaves the view attached, so only its player is released.
            mBooChatEdit_Video.StopPlay();
        }
    }

    /**
     * After stopPlayVideo the inner player is null, so pausing then does nothing.
     */
    public void pausePlayVideo() {
        if (mBooChatEdit_Video != null) {
            Log.e("----", "stopPlayVideo: " );
            mBooChatEdit_Video.PausePlay();
        }
    }

    public void showPhote (String path){
        // iv_phone is looked up in loadView, so loadView must run before this.
        iv_phone.setVisibility(VISIBLE);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 1 decodes the file at full resolution.
        options.inSampleSize = 1;
        // decodeFile returns null for an unreadable file, so the image view is then left empty.
        bitmap = BitmapFactory.decodeFile(path, options);
        iv_phone.setImageBitmap(bitmap);
    }

    public void recycBitmap(){
        if(iv_phone != null && bitmap != null && !bitmap.isRecycled()){
            // The image is cleared before recycling so the view never draws a recycled bitmap;
            // nothing happens when no bitmap is held.
            iv_phone.setImageBitmap(null);
            bitmap.recycle();
            bitmap = null;
        }
    }

}
