/*
 * Connects a TextHolder to its inflated row: the constructor stores the nested RecyclerView in the
 * holder, and unbind clears it again.
 */
package com.telmetia.boomoji.photo.viewbinder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoRecom30Binder$TextHolder_ViewBinding implements Unbinder {
  private PhotoRecom30Binder.TextHolder target;

  @UiThread
  public PhotoRecom30Binder$TextHolder_ViewBinding(PhotoRecom30Binder.TextHolder target,
      View source) {
    this.target = target;

    // Throws instead of yielding null when the layout lacks ins_star_recycle or that view is not a
    // RecyclerView.
    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoRecom30Binder.TextHolder target = this.target;
    // One unbind per binding; a second call sees target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
