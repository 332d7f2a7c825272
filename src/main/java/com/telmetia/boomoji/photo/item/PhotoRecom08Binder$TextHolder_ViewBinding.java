/*
 * Binds and releases the holder's one view field. The constructor finds the RecyclerView with id
 * ins_star_recycle in the source view and stores it in inviteRecycle, and unbind clears that field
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

public class PhotoRecom08Binder$TextHolder_ViewBinding implements Unbinder {
  private PhotoRecom08Binder.TextHolder target;

  @UiThread
  public PhotoRecom08Binder$TextHolder_ViewBinding(PhotoRecom08Binder.TextHolder target,
      View source) {
    this.target = target;

    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoRecom08Binder.TextHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
