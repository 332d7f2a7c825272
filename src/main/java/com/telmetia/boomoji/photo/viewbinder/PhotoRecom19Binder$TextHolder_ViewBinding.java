/*
 * Butter Knife view binding for PhotoRecom19Binder.TextHolder. It looks up the ins_star_recycle
 * view in the row as a RecyclerView and assigns it to inviteRecycle. unbind later drops both that
 * field and the target reference.
 */
package com.telmetia.boomoji.photo.viewbinder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoRecom19Binder$TextHolder_ViewBinding implements Unbinder {
  private PhotoRecom19Binder.TextHolder target;

  @UiThread
  public PhotoRecom19Binder$TextHolder_ViewBinding(PhotoRecom19Binder.TextHolder target,
      View source) {
    this.target = target;

    // Throws when the row has no view with this id or when that view is not a RecyclerView.
    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoRecom19Binder.TextHolder target = this.target;
    // Only the first unbind succeeds; target is nulled below, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
