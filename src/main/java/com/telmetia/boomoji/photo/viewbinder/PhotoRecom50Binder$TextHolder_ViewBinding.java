/*
 * Butter Knife binding for the nested TextHolder: the constructor finds the required RecyclerView
 * in the row and stores it on the holder, and unbind clears that reference.
 */
package com.telmetia.boomoji.photo.viewbinder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoRecom50Binder$TextHolder_ViewBinding implements Unbinder {
  private PhotoRecom50Binder.TextHolder target;

  @UiThread
  public PhotoRecom50Binder$TextHolder_ViewBinding(PhotoRecom50Binder.TextHolder target, View source) {
    this.target = target;

    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoRecom50Binder.TextHolder target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
