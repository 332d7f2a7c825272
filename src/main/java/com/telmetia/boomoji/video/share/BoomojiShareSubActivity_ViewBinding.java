/*
 * Binds the share views of BoomojiShareSubActivity with ButterKnife in the same way as the main
 * share activity. It sets thirteen fields and puts debounced click listeners on six of them, each
 * leading to the target's onClick. This layout has no height-video views, so those three bindings
 * do not appear. unbind clears the fields, then removes and drops the listeners, and it throws if
 * it is called a second time.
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

public class BoomojiShareSubActivity_ViewBinding implements Unbinder {
  private BoomojiShareSubActivity target;

  /**
   * These fields keep only the clickable views, which unbind needs after it has nulled the
   * target's fields.
   */
  private View viewNacBtnBack;

  private View viewStickerSInstagram;

  private View viewStickerSnap;

  private View viewStickerSave;

  private View viewStickerShare;

  private View viewImageSelect;

  @UiThread
  public BoomojiShareSubActivity_ViewBinding(BoomojiShareSubActivity target) {
    // The window's decor view is the root for every lookup, so setContentView must have run before
    // this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoomojiShareSubActivity_ViewBinding(final BoomojiShareSubActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws IllegalStateException, with the description naming the field and method,
    // if nac_btn_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.nac_btn_back, "field 'nacBtnBack' and method 'onClick'");
    // castView throws if the view found is not a Button. The raw view is kept below for the
    // listener.
    target.nacBtnBack = Utils.castView(view, R.id.nac_btn_back, "field 'nacBtnBack'", Button.class);
    viewNacBtnBack = view;
    // The listener calls back into the target, so onClick is shared by all six clickable views and
    // must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Non-clickable views are found and cast in one step and are held only by the target.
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
    // image_select is the last clickable view bound. Its listener routes to the same onClick as
    // the others.
    view = Utils.findRequiredView(source, R.id.image_select, "field 'imageSelect' and method 'onClick'");
    target.imageSelect = Utils.castView(view, R.id.image_select, "field 'imageSelect'", ImageView.class);
    viewImageSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target into a local and then nulling the field makes unbind single-use: a repeated
    // call hits the null check and throws.
    BoomojiShareSubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the thirteen fields set in the constructor are cleared here. The target holds no
    // references to these views afterwards.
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

    // The listeners are removed because each anonymous listener holds the final target parameter,
    // and a view could otherwise keep the activity reachable.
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
