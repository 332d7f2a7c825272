/*
 * Connects BemojiPhotoScreenActivity to its layout through ButterKnife: it finds the photo view
 * and the share area by id, stores them in the activity's fields, and sends clicks on both to the
 * activity's onClick(View). unbind reverses this by clearing the fields and listeners.
 */
package com.telmetia.boomoji.photo.edit.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class BemojiPhotoScreenActivity_ViewBinding implements Unbinder {
  private BemojiPhotoScreenActivity target;

  private View ivPhotoView;

  private View relBoomojiShareView;

  @UiThread
  public BemojiPhotoScreenActivity_ViewBinding(BemojiPhotoScreenActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BemojiPhotoScreenActivity_ViewBinding(final BemojiPhotoScreenActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception that names the field when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_boomoji_share, "field 'relBoomojiShare' and method 'onClick'");
    target.relBoomojiShare = Utils.castView(view, R.id.rel_boomoji_share, "field 'relBoomojiShare'", RelativeLayout.class);
    relBoomojiShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BemojiPhotoScreenActivity target = this.target;
    // Bindings can be cleared only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.relBoomojiShare = null;

    // Removing the listeners stops later clicks from reaching a target that has been released.
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    relBoomojiShareView.setOnClickListener(null);
    relBoomojiShareView = null;
  }
}
