/*
 * Looks up the two image views of an avatar row and stores them in the holder's fields, then
 * clears those fields on unbind so the holder stops referencing the views.
 */
package com.telmetia.boomoji.homes.unity.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public final class BemojiAvaterAdapter$AddAvaterHolder_ViewBinding implements Unbinder {
  private BemojiAvaterAdapter.AddAvaterHolder target;

  @UiThread
  public BemojiAvaterAdapter$AddAvaterHolder_ViewBinding(BemojiAvaterAdapter.AddAvaterHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView; the
    // quoted text names the field in that error.
    target.image_avater = Utils.findRequiredViewAsType(source, R.id.image_avater, "field 'image_avater'", ImageView.class);
    target.image_select = Utils.findRequiredViewAsType(source, R.id.image_select, "field 'image_select'", ImageView.class);
  }

  @Override
  public void unbind() {
    BemojiAvaterAdapter.AddAvaterHolder target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_avater = null;
    target.image_select = null;
  }
}
