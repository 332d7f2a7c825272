/*
 * Looks up the RecyclerView with id ins_star_recycle in a row view and stores it in a
 * Photo20ReViewBinder.TextHolder's inviteRecycle field; unbind clears that field again.
 */
package com.telmetia.boomoji.photo.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class Photo20ReViewBinder$TextHolder_ViewBinding implements Unbinder {
  private Photo20ReViewBinder.TextHolder target;

  @UiThread
  public Photo20ReViewBinder$TextHolder_ViewBinding(Photo20ReViewBinder.TextHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout has no view with this id or the view
    // is not a RecyclerView.
    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Photo20ReViewBinder.TextHolder target = this.target;
    // A second unbind finds target already null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
