/*
 * Finds the RecyclerView with id ins_star_recycle in a PhotoThreeReViewBinder.TextHolder's root
 * view and stores it in inviteRecycle. unbind clears that field. A missing view makes the lookup
 * fail when the holder is built.
 */
package com.telmetia.boomoji.photo.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoThreeReViewBinder$TextHolder_ViewBinding implements Unbinder {
  private PhotoThreeReViewBinder.TextHolder target;

  @UiThread
  public PhotoThreeReViewBinder$TextHolder_ViewBinding(PhotoThreeReViewBinder.TextHolder target,
      View source) {
    this.target = target;

    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoThreeReViewBinder.TextHolder target = this.target;
    // A repeated unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
