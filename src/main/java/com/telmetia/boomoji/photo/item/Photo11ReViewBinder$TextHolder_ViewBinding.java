/*
 * Binds and releases the nested RecyclerView of a Photo11ReViewBinder.TextHolder. The constructor
 * finds the view by id in the source layout and stores it in the holder, and unbind clears that
 * field.
 */
package com.telmetia.boomoji.photo.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class Photo11ReViewBinder$TextHolder_ViewBinding implements Unbinder {
  private Photo11ReViewBinder.TextHolder target;

  @UiThread
  public Photo11ReViewBinder$TextHolder_ViewBinding(Photo11ReViewBinder.TextHolder target,
      View source) {
    this.target = target;

    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Photo11ReViewBinder.TextHolder target = this.target;
    // A second unbind call throws instead of passing silently, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
