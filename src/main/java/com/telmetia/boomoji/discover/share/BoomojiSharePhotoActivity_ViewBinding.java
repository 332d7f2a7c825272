/*
 * Binds a BoomojiSharePhotoActivity's twelve view fields by id and routes clicks on the back
 * button to the activity's onClick(). The constructor finds and casts each view under a source
 * view. It attaches a debounced listener to the back button and keeps that view in its own field.
 * unbind nulls the fields and detaches the listener through that saved reference. Construction
 * must come before unbind, and unbind can succeed only once.
 */
package com.telmetia.boomoji.discover.share;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.video.widget.CustomVideoView;
import com.facebook.drawee.view.SimpleDraweeView;

public class BoomojiSharePhotoActivity_ViewBinding implements Unbinder {
  private BoomojiSharePhotoActivity target;

  /**
   * Kept apart from target.nacBtnBack so unbind can still remove the click listener after the
   * activity's fields are cleared.
   */
  private View nacBtnBackViewRef;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public BoomojiSharePhotoActivity_ViewBinding(BoomojiSharePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoomojiSharePhotoActivity_ViewBinding(final BoomojiSharePhotoActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first because both the field and the listener need it; castView then
    // checks that it is a Button and throws with the quoted name if it is not.
    view = Utils.findRequiredView(source, R.id.nac_btn_back, "field 'nacBtnBack' and method 'onClick'");
    target.nacBtnBack = Utils.castView(view, R.id.nac_btn_back, "field 'nacBtnBack'", Button.class);
    nacBtnBackViewRef = view;
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener holds the final target, so it keeps a reference to the activity until
        // unbind removes the listener.
        target.onClick();
      }
    });
    target.navTvTitle2 = Utils.findRequiredViewAsType(source, R.id.nav_tv_title2, "field 'navTvTitle2'", TextView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", RelativeLayout.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", RelativeLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.recycleShare = Utils.findRequiredViewAsType(source, R.id.recycle_share, "field 'recycleShare'", RecyclerView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", CustomVideoView.class);
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.view_share_progress, "field 'viewProgress'", ProgressBar.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.relVideo = Utils.findRequiredViewAsType(source, R.id.rel_video, "field 'relVideo'", CardView.class);
    target.relBoomojiShare = Utils.findRequiredViewAsType(source, R.id.rel_boomoji_share, "field 'relBoomojiShare'", RelativeLayout.class);
    target.sdv_loading = Utils.findRequiredViewAsType(source, R.id.sdv_photoloading, "field 'sdv_loading'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoomojiSharePhotoActivity target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nacBtnBack = null;
    target.navTvTitle2 = null;
    target.topTitle = null;
    target.emptyview = null;
    target.tvShare = null;
    target.recycleShare = null;
    target.mVideoView = null;
    target.viewProgress = null;
    target.ivPhoto = null;
    target.relVideo = null;
    target.relBoomojiShare = null;
    target.sdv_loading = null;

    // Runs after the fields are nulled, which is why it uses the saved reference rather than
    // target.nacBtnBack.
    nacBtnBackViewRef.setOnClickListener(null);
    nacBtnBackViewRef = null;
  }
}
