/*
 * Finds the star image and the iv_lock image inside a TextHolder's item view and stores them in
 * its fields. unbind nulls both fields and throws IllegalStateException if it is called a second
 * time.
 */
package com.telmetia.boomoji.photo.item;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class BemojiPhotoRecommendViewBinder$TextHolder_ViewBinding implements Unbinder {
  private BemojiPhotoRecommendViewBinder.TextHolder target;

  @UiThread
  public BemojiPhotoRecommendViewBinder$TextHolder_ViewBinding(
      BemojiPhotoRecommendViewBinder.TextHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing from the layout or
    // the view is not an ImageView.
    target.image_star = Utils.findRequiredViewAsType(source, R.id.image_star, "field 'image_star'", ImageView.class);
    target.lockImage = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'lockImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BemojiPhotoRecommendViewBinder.TextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_star = null;
    target.lockImage = null;
  }
}
