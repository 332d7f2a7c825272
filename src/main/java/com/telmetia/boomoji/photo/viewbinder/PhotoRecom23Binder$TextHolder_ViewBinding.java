/*
 * Puts the RecyclerView with id ins_star_recycle from the holder's root view into
 * PhotoRecom23Binder.TextHolder's inviteRecycle field, and unbind drops that reference again.
 */
package com.telmetia.boomoji.photo.viewbinder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoRecom23Binder$TextHolder_ViewBinding implements Unbinder {
  private PhotoRecom23Binder.TextHolder target;

  @UiThread
  public PhotoRecom23Binder$TextHolder_ViewBinding(PhotoRecom23Binder.TextHolder target,
      View source) {
    this.target = target;

    // The lookup throws if no such view exists or it is not a RecyclerView.
    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoRecom23Binder.TextHolder target = this.target;
    // Since target is cleared first, calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
