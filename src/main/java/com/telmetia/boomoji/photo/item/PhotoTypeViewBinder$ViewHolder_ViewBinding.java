/*
 * Finds the ImageView with id image_view in a photo type tile and stores it in
 * PhotoTypeViewBinder.ViewHolder.imageView, then clears it on unbind. A second unbind throws
 * because the target reference is nulled first.
 */
package com.telmetia.boomoji.photo.item;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoTypeViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private PhotoTypeViewBinder.ViewHolder target;

  @UiThread
  public PhotoTypeViewBinder$ViewHolder_ViewBinding(PhotoTypeViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoTypeViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
