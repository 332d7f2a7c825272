/*
 * Connects SearchStickerItemViewBinder.ViewHolder to its layout. The constructor resolves
 * R.id.sdv_image as an ImageView and R.id.iv_lock as an AppCompatImageView and assigns them to the
 * holder, and unbind clears both. Utils.findRequiredViewAsType throws if either view is missing or
 * has a different type.
 */
package com.telmetia.boomoji.sticker.newsticker.search.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class SearchStickerItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private SearchStickerItemViewBinder.ViewHolder target;

  @UiThread
  public SearchStickerItemViewBinder$ViewHolder_ViewBinding(SearchStickerItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", ImageView.class);
    target.lockImage = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'lockImage'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStickerItemViewBinder.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
    target.lockImage = null;
  }
}
