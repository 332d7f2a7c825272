/*
 * Binds the seven views of one frame-list row holder to their layout ids when constructed, and
 * releases them on unbind. The constructor fills the holder's fields from the row view; unbind
 * nulls both the stored holder and every field it set. A binding can be unbound only once.
 */
package com.telmetia.boomoji.photo.edit.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public final class BemojiPhotoFrameAdapter$AddAvaterHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null on unbind, which is how a repeated
   * unbind is detected.
   */
  private BemojiPhotoFrameAdapter.AddAvaterHolder target;

  @UiThread
  public BemojiPhotoFrameAdapter$AddAvaterHolder_ViewBinding(
      BemojiPhotoFrameAdapter.AddAvaterHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view for the id and casts the result to the given class. The
    // quoted field name labels the error thrown when the view is missing or of another type.
    target.imageSelect = Utils.findRequiredViewAsType(source, R.id.image_select, "field 'imageSelect'", ImageView.class);
    target.imagePhoto = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'imagePhoto'", ImageView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.imageAblum = Utils.findRequiredViewAsType(source, R.id.image_ablum, "field 'imageAblum'", ImageView.class);
    target.relAblum = Utils.findRequiredViewAsType(source, R.id.rel_ablum, "field 'relAblum'", RelativeLayout.class);
    target.lockImage = Utils.findRequiredViewAsType(source, R.id.image_lock, "field 'lockImage'", ImageView.class);
    target.imageLockStar = Utils.findRequiredViewAsType(source, R.id.image_lock_star, "field 'imageLockStar'", ImageView.class);
  }

  @Override
  public void unbind() {
    BemojiPhotoFrameAdapter.AddAvaterHolder target = this.target;
    // A second call finds target already null and throws, so unbind may run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.imageSelect = null;
    target.imagePhoto = null;
    target.rlLayout = null;
    target.imageAblum = null;
    target.relAblum = null;
    target.lockImage = null;
    target.imageLockStar = null;
  }
}
