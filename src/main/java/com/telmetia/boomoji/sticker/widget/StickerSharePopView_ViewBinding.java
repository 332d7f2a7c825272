/*
 * Binds a StickerSharePopView to its layout through Butter Knife: the constructor looks up each
 * required child by id, stores it into the target's fields, and gives seven share, save and cancel
 * controls a debouncing click listener. All seven listeners forward to the single
 * target.onViewClicked(View), which receives the clicked view and so must tell the controls apart
 * by it. The clickable views are also kept in this object so that unbind can detach their
 * listeners after the target's fields are cleared. Construction needs the target's layout to be
 * present in source, and unbind works only once.
 */
package com.telmetia.boomoji.sticker.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class StickerSharePopView_ViewBinding implements Unbinder {
  /**
   * Bound view; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private StickerSharePopView target;

  /**
   * These hold the same views that are assigned to the target's fields. They are kept here so
   * unbind can still reach the views and remove their listeners after the target's fields are
   * nulled.
   */
  private View storyClickView;
  private View postClickView;
  private View snapClickView;
  private View smsClickView;
  private View saveClickView;
  private View shareClickView;
  private View cancelClickView;

  @UiThread
  public StickerSharePopView_ViewBinding(StickerSharePopView target) {
    // Uses the target as the root to search, so the target must already contain the inflated
    // layout when this runs.
    this(target, target);
  }

  @UiThread
  public StickerSharePopView_ViewBinding(final StickerSharePopView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text only names the field in that error.
    target.ivShowPic = Utils.findRequiredViewAsType(source, R.id.iv_show_pic, "field 'ivShowPic'", SimpleDraweeView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // The untyped View from findRequiredView is needed for the listener and the click field, while
    // castView gives the target its typed AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.sticker_ins_story, "field 'stickerInsStory' and method 'onViewClicked'");
    target.stickerInsStory = Utils.castView(view, R.id.sticker_ins_story, "field 'stickerInsStory'", AppCompatTextView.class);
    storyClickView = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // so a quick double tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the seven listeners makes this same call with the view that was clicked, so
        // onViewClicked must branch on that view or its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker_ins_post, "field 'stickerInsPost' and method 'onViewClicked'");
    target.stickerInsPost = Utils.castView(view, R.id.sticker_ins_post, "field 'stickerInsPost'", AppCompatTextView.class);
    postClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker_snap, "field 'stickerSnap' and method 'onViewClicked'");
    target.stickerSnap = Utils.castView(view, R.id.sticker_snap, "field 'stickerSnap'", AppCompatTextView.class);
    snapClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker_sms, "field 'stickerSms' and method 'onViewClicked'");
    target.stickerSms = Utils.castView(view, R.id.sticker_sms, "field 'stickerSms'", AppCompatTextView.class);
    smsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker_save, "field 'stickerSave' and method 'onViewClicked'");
    target.stickerSave = Utils.castView(view, R.id.sticker_save, "field 'stickerSave'", AppCompatTextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker_share, "field 'stickerShare' and method 'onViewClicked'");
    target.stickerShare = Utils.castView(view, R.id.sticker_share, "field 'stickerShare'", AppCompatTextView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The content container and the loading layout are bound as fields only, with no click
    // listener.
    target.shareContent = Utils.findRequiredViewAsType(source, R.id.share_content, "field 'shareContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sticker_cancel, "field 'stickerCancel' and method 'onViewClicked'");
    // Unlike the other six clickable controls, the cancel control is an AppCompatImageView.
    target.stickerCancel = Utils.castView(view, R.id.sticker_cancel, "field 'stickerCancel'", AppCompatImageView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLoandingVideo = Utils.findRequiredViewAsType(source, R.id.rl_loanding_video, "field 'rlLoandingVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerSharePopView target = this.target;
    // A second unbind throws here instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference first, so the check above fails if unbind is called again even while
    // the rest of this method is running.
    this.target = null;

    target.ivShowPic = null;
    target.tvShare = null;
    target.stickerInsStory = null;
    target.stickerInsPost = null;
    target.stickerSnap = null;
    target.stickerSms = null;
    target.stickerSave = null;
    target.stickerShare = null;
    target.shareContent = null;
    target.stickerCancel = null;
    target.rlLoandingVideo = null;

    // The anonymous listeners capture the target. Removing them stops the views from keeping this
    // binding and its popup view reachable after unbind.
    storyClickView.setOnClickListener(null);
    storyClickView = null;
    postClickView.setOnClickListener(null);
    postClickView = null;
    snapClickView.setOnClickListener(null);
    snapClickView = null;
    smsClickView.setOnClickListener(null);
    smsClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
