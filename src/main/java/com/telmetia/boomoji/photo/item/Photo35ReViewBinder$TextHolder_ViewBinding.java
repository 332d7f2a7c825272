/*
 * Binds a TextHolder's inviteRecycle field to the RecyclerView in its row view, and clears that
 * field again when unbind is called.
 */
package com.telmetia.boomoji.photo.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class Photo35ReViewBinder$TextHolder_ViewBinding implements Unbinder {
  private Photo35ReViewBinder.TextHolder target;

  @UiThread
  public Photo35ReViewBinder$TextHolder_ViewBinding(Photo35ReViewBinder.TextHolder target,
      View source) {
    this.target = target;

    // Fails with an exception if the row has no view with this id, or if that view is not a
    // RecyclerView.
    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Photo35ReViewBinder.TextHolder target = this.target;
    // Because target is cleared first, any second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
