/*
 * Butter Knife binding for TextHolder: the constructor stores the RecyclerView with id
 * ins_star_recycle on the holder, and unbind clears that field again.
 */
package com.telmetia.boomoji.photo.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class Photo48ReViewBinder$TextHolder_ViewBinding implements Unbinder {
  private Photo48ReViewBinder.TextHolder target;

  @UiThread
  public Photo48ReViewBinder$TextHolder_ViewBinding(Photo48ReViewBinder.TextHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks a view with this id or that view is not a RecyclerView.
    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Photo48ReViewBinder.TextHolder target = this.target;
    // Because target is cleared first, a second unbind call throws rather than repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
