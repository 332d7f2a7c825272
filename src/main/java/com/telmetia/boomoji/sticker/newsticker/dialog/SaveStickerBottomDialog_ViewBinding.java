/*
 * Connects SaveStickerBottomDialog to its inflated layout. The constructor finds the three buttons
 * and the loading container by id, stores them in the dialog's fields and sends every button click
 * to the dialog's onClick. Each button view is also kept here so unbind can remove its listener. A
 * missing id or a view of the wrong type makes the constructor throw.
 */
package com.telmetia.boomoji.sticker.newsticker.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class SaveStickerBottomDialog_ViewBinding implements Unbinder {
  private SaveStickerBottomDialog target;

  private View textSaveGifView;
  private View textSaveVideoView;
  private View tvCancelView;

  @UiThread
  public SaveStickerBottomDialog_ViewBinding(SaveStickerBottomDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_save_gif, "field 'textSaveGif' and method 'onClick'");
    target.textSaveGif = Utils.castView(view, R.id.text_save_gif, "field 'textSaveGif'", TextView.class);
    textSaveGifView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_save_video, "field 'textSaveVideo' and method 'onClick'");
    target.textSaveVideo = Utils.castView(view, R.id.text_save_video, "field 'textSaveVideo'", TextView.class);
    textSaveVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlLoadingVideo = Utils.findRequiredViewAsType(source, R.id.rl_loanding_video, "field 'rlLoadingVideo'", RelativeLayout.class);
  }

  /**
   * Works once: the first call clears the target, so a second call throws. Nulling the fields and
   * listeners stops the views from calling into the dialog.
   */
  @Override
  @CallSuper
  public void unbind() {
    SaveStickerBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSaveGif = null;
    target.textSaveVideo = null;
    target.tvCancel = null;
    target.rlLoadingVideo = null;

    textSaveGifView.setOnClickListener(null);
    textSaveGifView = null;
    textSaveVideoView.setOnClickListener(null);
    textSaveVideoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
