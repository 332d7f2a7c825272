/*
 * Fills the two ImageView fields of a PhotoBoothCreatItemViewBinder.ViewHolder by view id and
 * nulls them again on unbind, following ButterKnife's Unbinder contract.
 */
package com.telmetia.boomoji.video.photobooth.itemviewbinder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoBoothCreatItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private PhotoBoothCreatItemViewBinder.ViewHolder target;

  @UiThread
  public PhotoBoothCreatItemViewBinder$ViewHolder_ViewBinding(
      PhotoBoothCreatItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view is not an ImageView, so
    // a layout change surfaces at bind time.
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_photo_creat_image, "field 'sdvImage'", ImageView.class);
    target.iv_lock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'iv_lock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoBoothCreatItemViewBinder.ViewHolder target = this.target;
    // Target is nulled on the first unbind, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
    target.iv_lock = null;
  }
}
