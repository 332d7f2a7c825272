/*
 * Connects the five views of a photo title row to the fields of PhotoTitleBinder.ViewHolder by
 * resource id, and clears those fields on unbind. The constructor finds each view inside the
 * source view and casts it to the widget type the field expects. Only the first call to unbind
 * does anything: it nulls the target reference before the fields, so a second call throws.
 */
package com.telmetia.boomoji.photo.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoTitleBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is null after unbind, which is how a repeated unbind is
   * caught.
   */
  private PhotoTitleBinder.ViewHolder target;

  @UiThread
  public PhotoTitleBinder$ViewHolder_ViewBinding(PhotoTitleBinder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type, so the row layout must keep all five ids.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_photo_title, "field 'tvPhotoTitle'", TextView.class);
    target.tvPhotoDes = Utils.findRequiredViewAsType(source, R.id.tv_photo_des, "field 'tvPhotoDes'", TextView.class);
    target.rel_photo_title = Utils.findRequiredViewAsType(source, R.id.rel_photo_title, "field 'rel_photo_title'", RelativeLayout.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoTitleBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind fails at the check above.
    this.target = null;

    target.imageView = null;
    target.tvPhotoTitle = null;
    target.tvPhotoDes = null;
    target.rel_photo_title = null;
    target.imageBack = null;
  }
}
