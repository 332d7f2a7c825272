/*
 * Wires a HomeUnityShareDialogFragment to its layout. The constructor looks up ten views in the
 * source view by id and stores each in the matching field of the target. unbind later sets those
 * fields back to null. The constructor must run on the UI thread before the target touches any of
 * these fields. unbind may run only once: it clears the stored target first, so a second call
 * finds it null and throws.
 */
package com.telmetia.boomoji.homes.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class HomeUnityShareDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind uses its null value to detect a repeated
   * call.
   */
  private HomeUnityShareDialogFragment target;

  @UiThread
  public HomeUnityShareDialogFragment_ViewBinding(HomeUnityShareDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view is not of the given class,
    // naming the quoted field, so a layout mismatch fails here rather than as a later null
    // pointer.
    target.stickerInsPost = Utils.findRequiredViewAsType(source, R.id.sticker_ins_post, "field 'stickerInsPost'", AppCompatTextView.class);
    target.stickerInsStory = Utils.findRequiredViewAsType(source, R.id.sticker_ins_story, "field 'stickerInsStory'", AppCompatTextView.class);
    target.sticker_more = Utils.findRequiredViewAsType(source, R.id.sticker_more, "field 'sticker_more'", AppCompatTextView.class);
    target.stickerSms = Utils.findRequiredViewAsType(source, R.id.sticker_sms, "field 'stickerSms'", AppCompatTextView.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.sticker_save, "field 'saveButton'", AppCompatTextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.sticker_cancel, "field 'cancelButton'", AppCompatTextView.class);
    target.ivShowPic = Utils.findRequiredViewAsType(source, R.id.iv_show_pic, "field 'ivShowPic'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.shareContent = Utils.findRequiredViewAsType(source, R.id.share_content, "field 'shareContent'", LinearLayout.class);
    target.rlLoandingVideo = Utils.findRequiredViewAsType(source, R.id.rl_loanding_video, "field 'rlLoandingVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeUnityShareDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above rejects any later call.
    this.target = null;

    target.stickerInsPost = null;
    target.stickerInsStory = null;
    target.sticker_more = null;
    target.stickerSms = null;
    target.saveButton = null;
    target.cancelButton = null;
    target.ivShowPic = null;
    target.tvShare = null;
    target.shareContent = null;
    target.rlLoandingVideo = null;
  }
}
