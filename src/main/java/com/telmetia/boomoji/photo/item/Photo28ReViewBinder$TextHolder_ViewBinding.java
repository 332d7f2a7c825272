/*
 * Fills a TextHolder's inviteRecycle field with the RecyclerView whose id is ins_star_recycle
 * inside the given view, and sets that field back to null on unbind. The lookup throws if that
 * view is missing or is not a RecyclerView.
 */
package com.telmetia.boomoji.photo.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class Photo28ReViewBinder$TextHolder_ViewBinding implements Unbinder {
  private Photo28ReViewBinder.TextHolder target;

  @UiThread
  public Photo28ReViewBinder$TextHolder_ViewBinding(Photo28ReViewBinder.TextHolder target,
      View source) {
    this.target = target;

    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Photo28ReViewBinder.TextHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
