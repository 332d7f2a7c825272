/*
 * Fills the six view fields of a background-list row holder from an inflated row view, and clears
 * them again on unbind. The constructor must run on the UI thread, and each lookup fails with an
 * exception if the layout lacks that id or the view there has another type.
 */
package com.telmetia.boomoji.photo.edit.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public final class BemojiPhotoBgAdapter$AddAvaterHolder_ViewBinding implements Unbinder {
  private BemojiPhotoBgAdapter.AddAvaterHolder target;

  @UiThread
  public BemojiPhotoBgAdapter$AddAvaterHolder_ViewBinding(BemojiPhotoBgAdapter.AddAvaterHolder target,
      View source) {
    // Kept so unbind knows which holder to clear; the null written there marks the binding as used
    // up.
    this.target = target;

    target.imageSelect = Utils.findRequiredViewAsType(source, R.id.image_select, "field 'imageSelect'", ImageView.class);
    target.imagePhoto = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'imagePhoto'", ImageView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.imageAblum = Utils.findRequiredViewAsType(source, R.id.image_ablum, "field 'imageAblum'", ImageView.class);
    target.relAblum = Utils.findRequiredViewAsType(source, R.id.rel_ablum, "field 'relAblum'", RelativeLayout.class);
    target.lockImage = Utils.findRequiredViewAsType(source, R.id.image_lock, "field 'lockImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    BemojiPhotoBgAdapter.AddAvaterHolder target = this.target;
    // A second unbind is treated as an error rather than ignored.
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
