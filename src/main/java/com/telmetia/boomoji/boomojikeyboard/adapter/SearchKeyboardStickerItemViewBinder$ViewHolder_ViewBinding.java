/*
 * Binds the two ImageView fields of the sticker ViewHolder to views looked up by id in the item
 * layout, and clears them on unbind. Utils.findRequiredViewAsType throws if a view is missing or
 * has another type.
 */
package com.telmetia.boomoji.boomojikeyboard.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class SearchKeyboardStickerItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private SearchKeyboardStickerItemViewBinder.ViewHolder target;

  @UiThread
  public SearchKeyboardStickerItemViewBinder$ViewHolder_ViewBinding(
      SearchKeyboardStickerItemViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", ImageView.class);
    target.lockImage = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'lockImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchKeyboardStickerItemViewBinder.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
    target.lockImage = null;
  }
}
