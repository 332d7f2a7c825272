/*
 * Fills the selection mark, color swatch and container fields of a color-list row holder from a
 * row view, and clears them on unbind.
 */
package com.telmetia.boomoji.photo.edit.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public final class BemojiPhotoColorAdapter$AddAvaterHolder_ViewBinding implements Unbinder {
  private BemojiPhotoColorAdapter.AddAvaterHolder target;

  @UiThread
  public BemojiPhotoColorAdapter$AddAvaterHolder_ViewBinding(
      BemojiPhotoColorAdapter.AddAvaterHolder target, View source) {
    // Remembered for unbind, which nulls it so that a second unbind throws instead of clearing
    // again.
    this.target = target;

    target.imageSelect = Utils.findRequiredViewAsType(source, R.id.image_select, "field 'imageSelect'", ImageView.class);
    // The swatch is looked up as an ImageView; a view of any other type under this id makes the
    // binding fail.
    target.textColor = Utils.findRequiredViewAsType(source, R.id.text_color, "field 'textColor'", ImageView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BemojiPhotoColorAdapter.AddAvaterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSelect = null;
    target.textColor = null;
    target.rlLayout = null;
  }
}
