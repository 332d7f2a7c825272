/*
 * Fills and later clears the holder's one view field: the constructor looks up the strip's
 * RecyclerView by id in the row view, and unbind releases it.
 */
package com.telmetia.boomoji.photo.viewbinder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoRecom43Binder$TextHolder_ViewBinding implements Unbinder {
  private PhotoRecom43Binder.TextHolder target;

  @UiThread
  public PhotoRecom43Binder$TextHolder_ViewBinding(PhotoRecom43Binder.TextHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks a view with this id or that view is not a RecyclerView.
    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoRecom43Binder.TextHolder target = this.target;
    // Only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
