/*
 * Looks up the three views of one avatar item by id, stores them in the holder's fields, and
 * clears them again on unbind. Binding throws if a required view is missing or has the wrong type.
 */
package com.telmetia.boomoji.photo.select.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public final class BemojiSelectAvaterAdapter$AddAvaterHolder_ViewBinding implements Unbinder {
  private BemojiSelectAvaterAdapter.AddAvaterHolder target;

  @UiThread
  public BemojiSelectAvaterAdapter$AddAvaterHolder_ViewBinding(
      BemojiSelectAvaterAdapter.AddAvaterHolder target, View source) {
    this.target = target;

    target.image_avater = Utils.findRequiredViewAsType(source, R.id.image_avater, "field 'image_avater'", ImageView.class);
    target.image_select = Utils.findRequiredViewAsType(source, R.id.image_select, "field 'image_select'", ImageView.class);
    target.text_mark = Utils.findRequiredViewAsType(source, R.id.text_mark, "field 'text_mark'", TextView.class);
  }

  @Override
  public void unbind() {
    BemojiSelectAvaterAdapter.AddAvaterHolder target = this.target;
    // A second unbind is rejected: the first call nulls target, so the next one finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_avater = null;
    target.image_select = null;
    target.text_mark = null;
  }
}
