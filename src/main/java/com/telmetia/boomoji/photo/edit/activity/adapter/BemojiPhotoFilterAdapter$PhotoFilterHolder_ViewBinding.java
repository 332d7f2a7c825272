/*
 * Fills the six view fields of a filter-list row holder from an inflated row view, and clears them
 * on unbind so the holder no longer references its views.
 */
package com.telmetia.boomoji.photo.edit.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public final class BemojiPhotoFilterAdapter$PhotoFilterHolder_ViewBinding implements Unbinder {
  private BemojiPhotoFilterAdapter.PhotoFilterHolder target;

  @UiThread
  public BemojiPhotoFilterAdapter$PhotoFilterHolder_ViewBinding(
      BemojiPhotoFilterAdapter.PhotoFilterHolder target, View source) {
    // Kept only for unbind; the null written there marks the binding as spent.
    this.target = target;

    // Each lookup fails with an exception when the row layout lacks the id or holds a view of
    // another type there, so a layout edit that drops one of these ids breaks binding at run time.
    target.imageSelect = Utils.findRequiredViewAsType(source, R.id.image_select, "field 'imageSelect'", ImageView.class);
    target.imagePhoto = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'imagePhoto'", ImageView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.imageAblum = Utils.findRequiredViewAsType(source, R.id.image_ablum, "field 'imageAblum'", ImageView.class);
    target.relAblum = Utils.findRequiredViewAsType(source, R.id.rel_ablum, "field 'relAblum'", RelativeLayout.class);
    target.lockImage = Utils.findRequiredViewAsType(source, R.id.image_lock, "field 'lockImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    BemojiPhotoFilterAdapter.PhotoFilterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSelect = null;
    target.imagePhoto = null;
    target.rlLayout = null;
    target.imageAblum = null;
    target.relAblum = null;
    target.lockImage = null;
  }
}
