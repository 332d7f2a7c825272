/*
 * Connects a TextHolder to its row layout: the constructor finds the RecyclerView with id
 * ins_star_recycle in source, failing if the layout lacks it, and stores it in inviteRecycle, and
 * unbind releases that reference.
 */
package com.telmetia.boomoji.photo.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class Photo15ReViewBinder$TextHolder_ViewBinding implements Unbinder {
  private Photo15ReViewBinder.TextHolder target;

  @UiThread
  public Photo15ReViewBinder$TextHolder_ViewBinding(Photo15ReViewBinder.TextHolder target,
      View source) {
    this.target = target;

    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Photo15ReViewBinder.TextHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
