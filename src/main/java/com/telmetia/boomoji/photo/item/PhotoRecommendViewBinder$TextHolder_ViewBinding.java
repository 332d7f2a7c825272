/*
 * Finds two ImageViews in a PhotoRecommendViewBinder.TextHolder's root, image_star for the photo
 * and iv_lock for the badge, and stores them in the holder. unbind nulls both fields. If either id
 * is missing, the lookup fails when the holder is built.
 */
package com.telmetia.boomoji.photo.item;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoRecommendViewBinder$TextHolder_ViewBinding implements Unbinder {
  private PhotoRecommendViewBinder.TextHolder target;

  @UiThread
  public PhotoRecommendViewBinder$TextHolder_ViewBinding(
      PhotoRecommendViewBinder.TextHolder target, View source) {
    this.target = target;

    target.image_star = Utils.findRequiredViewAsType(source, R.id.image_star, "field 'image_star'", ImageView.class);
    target.lockImage = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'lockImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoRecommendViewBinder.TextHolder target = this.target;
    // Only the first unbind finds a target; later calls throw because the reference was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_star = null;
    target.lockImage = null;
  }
}
