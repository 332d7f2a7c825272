/*
 * Connects a Photo10ReViewBinder.TextHolder to its layout: the constructor stores the holder and
 * fills its inviteRecycle from the view with id ins_star_recycle, and unbind releases that
 * reference again.
 */
package com.telmetia.boomoji.photo.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class Photo10ReViewBinder$TextHolder_ViewBinding implements Unbinder {
  private Photo10ReViewBinder.TextHolder target;

  @UiThread
  public Photo10ReViewBinder$TextHolder_ViewBinding(Photo10ReViewBinder.TextHolder target,
      View source) {
    this.target = target;

    // Fails with an exception if source has no view with this id, or if that view is not a
    // RecyclerView.
    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Photo10ReViewBinder.TextHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
