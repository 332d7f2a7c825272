/*
 * Binds the share screen's views to fields of BoomojiShareActivity with ButterKnife and sends
 * their clicks to that activity's onClick. The constructor runs once, after the layout is
 * inflated: it looks up each id under a root view, stores the result on the target and keeps its
 * own reference to the six clickable views. unbind is the reverse and may be called only once. It
 * clears the sixteen target fields and detaches the listeners so that nothing bound here keeps the
 * activity reachable.
 */
package com.telmetia.boomoji.video.share;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.video.widget.CustomVideoView;

public class BoomojiShareActivity_ViewBinding implements Unbinder {
  private BoomojiShareActivity target;

  /**
   * The six clickable views are kept here, apart from the target's fields, so that unbind can
   * still reach them to remove their listeners after those fields are nulled.
   */
  private View viewNacBtnBack;

  private View viewStickerSInstagram;

  private View viewStickerSnap;

  private View viewStickerShare;

  private View viewStickerSave;

  private View viewImageSelect;

  @UiThread
  public BoomojiShareActivity_ViewBinding(BoomojiShareActivity target) {
    // Uses the window's decor view as the search root, so every id must already be in the content
    // view set by the activity before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoomojiShareActivity_ViewBinding(final BoomojiShareActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the IllegalStateException message ButterKnife throws when
    // the id is absent, so a layout missing this view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.nac_btn_back, "field 'nacBtnBack' and method 'onClick'");
    // The lookup and the cast are done in two steps because the uncast view is also needed for the
    // listener below.
    target.nacBtnBack = Utils.castView(view, R.id.nac_btn_back, "field 'nacBtnBack'", Button.class);
    viewNacBtnBack = view;
    // Every clickable view forwards to the same target.onClick, so that method must tell the views
    // apart by the clicked view's id. The debouncing listener drops a further click that arrives
    // before the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in this class.
    target.navTvTitle2 = Utils.findRequiredViewAsType(source, R.id.nav_tv_title2, "field 'navTvTitle2'", TextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", CustomVideoView.class);
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.view_share_progress, "field 'viewProgress'", ProgressBar.class);
    target.relVideo = Utils.findRequiredViewAsType(source, R.id.rel_video, "field 'relVideo'", CardView.class);
    view = Utils.findRequiredView(source, R.id.sticker_s_instagram, "field 'stickerSInstagram' and method 'onClick'");
    target.stickerSInstagram = Utils.castView(view, R.id.sticker_s_instagram, "field 'stickerSInstagram'", AppCompatTextView.class);
    viewStickerSInstagram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker_snap, "field 'stickerSnap' and method 'onClick'");
    target.stickerSnap = Utils.castView(view, R.id.sticker_snap, "field 'stickerSnap'", AppCompatTextView.class);
    viewStickerSnap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sticker_save, "field 'stickerSave' and method 'onClick'");
    target.stickerSave = Utils.castView(view, R.id.sticker_save, "field 'stickerSave'", AppCompatTextView.class);
    viewStickerSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker_share, "field 'stickerShare' and method 'onClick'");
    target.stickerShare = Utils.castView(view, R.id.sticker_share, "field 'stickerShare'", AppCompatTextView.class);
    viewStickerShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.smsTicker = Utils.findRequiredViewAsType(source, R.id.sms_ticker, "field 'smsTicker'", RelativeLayout.class);
    target.relBoomojiShare = Utils.findRequiredViewAsType(source, R.id.rel_boomoji_share, "field 'relBoomojiShare'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image_select, "field 'imageSelect' and method 'onClick'");
    target.imageSelect = Utils.castView(view, R.id.image_select, "field 'imageSelect'", ImageView.class);
    viewImageSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three height views are bound only for this activity, and unbind must clear them too.
    target.videoHeightView = Utils.findRequiredViewAsType(source, R.id.video_height_view, "field 'videoHeightView'", CustomVideoView.class);
    target.viewShareHeightProgress = Utils.findRequiredViewAsType(source, R.id.view_share_height_progress, "field 'viewShareHeightProgress'", ProgressBar.class);
    target.relHeightVideo = Utils.findRequiredViewAsType(source, R.id.rel_height_video, "field 'relHeightVideo'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling the field first makes a second unbind fail through
    // the check below instead of clearing things twice.
    BoomojiShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the views be collected even if the activity object
    // outlives its layout.
    target.nacBtnBack = null;
    target.navTvTitle2 = null;
    target.mVideoView = null;
    target.viewProgress = null;
    target.relVideo = null;
    target.stickerSInstagram = null;
    target.stickerSnap = null;
    target.relTitle = null;
    target.stickerSave = null;
    target.stickerShare = null;
    target.smsTicker = null;
    target.relBoomojiShare = null;
    target.imageSelect = null;
    target.videoHeightView = null;
    target.viewShareHeightProgress = null;
    target.relHeightVideo = null;

    // Each listener captures target, so it is detached before the view reference is dropped;
    // otherwise a view still attached somewhere would keep the activity alive.
    viewNacBtnBack.setOnClickListener(null);
    viewNacBtnBack = null;
    viewStickerSInstagram.setOnClickListener(null);
    viewStickerSInstagram = null;
    viewStickerSnap.setOnClickListener(null);
    viewStickerSnap = null;
    viewStickerSave.setOnClickListener(null);
    viewStickerSave = null;
    viewStickerShare.setOnClickListener(null);
    viewStickerShare = null;
    viewImageSelect.setOnClickListener(null);
    viewImageSelect = null;
  }
}
