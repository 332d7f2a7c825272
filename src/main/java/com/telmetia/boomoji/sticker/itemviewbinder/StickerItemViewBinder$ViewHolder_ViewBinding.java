/*
 * Binds the two image views of StickerItemViewBinder.ViewHolder from its row view and later
 * releases them. The constructor looks each one up by id and casts it, and unbind clears both
 * fields. A second unbind throws IllegalStateException.
 */
package com.telmetia.boomoji.sticker.itemviewbinder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class StickerItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private StickerItemViewBinder.ViewHolder target;

  @UiThread
  public StickerItemViewBinder$ViewHolder_ViewBinding(StickerItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent or the view has another type.
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", ImageView.class);
    target.lockImage = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'lockImage'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerItemViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
    target.lockImage = null;
  }
}
