/*
 * Binds and releases the inviteRecycle field of a PhotoRecom04Binder.TextHolder. The constructor
 * finds the RecyclerView by id in the row view; unbind sets the field back to null and may run
 * only once.
 */
package com.telmetia.boomoji.photo.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoRecom04Binder$TextHolder_ViewBinding implements Unbinder {
  private PhotoRecom04Binder.TextHolder target;

  @UiThread
  public PhotoRecom04Binder$TextHolder_ViewBinding(PhotoRecom04Binder.TextHolder target, View source) {
    this.target = target;

    // A missing view with this id makes construction throw instead of leaving the field empty.
    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoRecom04Binder.TextHolder target = this.target;
    // Fails on repeat, since the first unbind already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
