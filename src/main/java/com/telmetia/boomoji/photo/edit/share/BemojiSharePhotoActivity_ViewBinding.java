/*
 * Binds twelve views of BemojiSharePhotoActivity's layout into its fields through ButterKnife,
 * looking each one up by id under the given root view. Only the back button gets a click listener,
 * which calls the activity's no-argument onClick. unbind nulls every injected field and removes
 * that listener; it must be called at most once per binding.
 */
package com.telmetia.boomoji.photo.edit.share;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.video.widget.CustomVideoView;
import com.facebook.drawee.view.SimpleDraweeView;

public class BemojiSharePhotoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a repeated unbind is detected.
   */
  private BemojiSharePhotoActivity target;

  /**
   * Kept only so unbind can detach the back button's listener later.
   */
  private View nacBtnBackView;

  @UiThread
  public BemojiSharePhotoActivity_ViewBinding(BemojiSharePhotoActivity target) {
    // Defaults the root to the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BemojiSharePhotoActivity_ViewBinding(final BemojiSharePhotoActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing, which surfaces a layout mismatch at bind
    // time.
    view = Utils.findRequiredView(source, R.id.nac_btn_back, "field 'nacBtnBack' and method 'onClick'");
    target.nacBtnBack = Utils.castView(view, R.id.nac_btn_back, "field 'nacBtnBack'", Button.class);
    nacBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on, because the activity's handler takes no arguments.
        target.onClick();
      }
    });
    // Each remaining view is required: a missing id or a view of a different class fails the whole
    // bind.
    target.navTvTitle2 = Utils.findRequiredViewAsType(source, R.id.nav_tv_title2, "field 'navTvTitle2'", TextView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", RelativeLayout.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", RelativeLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.recycleShare = Utils.findRequiredViewAsType(source, R.id.recycle_share, "field 'recycleShare'", RecyclerView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", CustomVideoView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.relVideo = Utils.findRequiredViewAsType(source, R.id.rel_video, "field 'relVideo'", RelativeLayout.class);
    target.relBoomojiShare = Utils.findRequiredViewAsType(source, R.id.rel_boomoji_share, "field 'relBoomojiShare'", RelativeLayout.class);
    // The sdv_photoloading id fills the sdv_loading field; the two names differ.
    target.sdv_loading = Utils.findRequiredViewAsType(source, R.id.sdv_photoloading, "field 'sdv_loading'", SimpleDraweeView.class);
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'imageClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BemojiSharePhotoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nacBtnBack = null;
    target.navTvTitle2 = null;
    target.topTitle = null;
    target.emptyview = null;
    target.tvShare = null;
    target.recycleShare = null;
    target.mVideoView = null;
    target.ivPhoto = null;
    target.relVideo = null;
    target.relBoomojiShare = null;
    target.sdv_loading = null;
    target.imageClose = null;

    // Only the back button had a listener, so it is the only view kept here and detached.
    nacBtnBackView.setOnClickListener(null);
    nacBtnBackView = null;
  }
}
