/*
 * Finds the ins_star_recycle RecyclerView in a Photo05ReViewBinder.TextHolder's item view and
 * stores it as inviteRecycle. unbind clears that field and throws IllegalStateException if it runs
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

public class Photo05ReViewBinder$TextHolder_ViewBinding implements Unbinder {
  private Photo05ReViewBinder.TextHolder target;

  @UiThread
  public Photo05ReViewBinder$TextHolder_ViewBinding(Photo05ReViewBinder.TextHolder target,
                                                    View source) {
    this.target = target;

    // Fails with the quoted description when the id is absent or the view is not a RecyclerView.
    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Photo05ReViewBinder.TextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
