/*
 * Wires a Photo31ReViewBinder.TextHolder to its layout: the constructor finds the ins_star_recycle
 * view inside source and stores it as the holder's inviteRecycle, and unbind clears that field
 * again.
 */
package com.telmetia.boomoji.photo.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class Photo31ReViewBinder$TextHolder_ViewBinding implements Unbinder {
  private Photo31ReViewBinder.TextHolder target;

  @UiThread
  public Photo31ReViewBinder$TextHolder_ViewBinding(Photo31ReViewBinder.TextHolder target,
      View source) {
    this.target = target;

    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Photo31ReViewBinder.TextHolder target = this.target;
    // unbind can run only once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
