/*
 * Fills the single ImageView field of a PhotoBoothIconViewBinder.ViewHolder by view id and nulls
 * it on unbind, following ButterKnife's Unbinder contract.
 */
package com.telmetia.boomoji.video.photobooth.itemviewbinder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoBoothIconViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private PhotoBoothIconViewBinder.ViewHolder target;

  @UiThread
  public PhotoBoothIconViewBinder$ViewHolder_ViewBinding(PhotoBoothIconViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoBoothIconViewBinder.ViewHolder target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
