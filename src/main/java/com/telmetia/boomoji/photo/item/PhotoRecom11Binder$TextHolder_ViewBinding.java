/*
 * Connects a TextHolder's inviteRecycle field to the RecyclerView inside its item view, and clears
 * that field again on unbind.
 */
package com.telmetia.boomoji.photo.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoRecom11Binder$TextHolder_ViewBinding implements Unbinder {
  private PhotoRecom11Binder.TextHolder target;

  @UiThread
  public PhotoRecom11Binder$TextHolder_ViewBinding(PhotoRecom11Binder.TextHolder target, View source) {
    this.target = target;

    // Throws if source has no ins_star_recycle view or that view is not a RecyclerView.
    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoRecom11Binder.TextHolder target = this.target;
    // Because target is nulled right after this check, a second unbind throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
