/*
 * Wires the three image views of a photo booth item holder from an inflated item view and later
 * releases them. The constructor looks each view up by id and casts it to ImageView, failing if
 * one is absent; unbind clears the fields and may be called once only.
 */
package com.telmetia.boomoji.video.photobooth.itemviewbinder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoBoothItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private PhotoBoothItemViewBinder.ViewHolder target;

  @UiThread
  public PhotoBoothItemViewBinder$ViewHolder_ViewBinding(PhotoBoothItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.iv_lock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'iv_lock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoBoothItemViewBinder.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
    target.ivDelete = null;
    target.iv_lock = null;
  }
}
