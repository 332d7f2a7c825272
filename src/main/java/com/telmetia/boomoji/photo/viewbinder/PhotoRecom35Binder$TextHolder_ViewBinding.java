/*
 * Binds and unbinds the nested RecyclerView of a PhotoRecom35Binder.TextHolder. The constructor
 * looks up ins_star_recycle in the source view and stores it in the holder's inviteRecycle field.
 * unbind nulls that field again.
 */
package com.telmetia.boomoji.photo.viewbinder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoRecom35Binder$TextHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set to null on unbind so that a second unbind can be detected.
   */
  private PhotoRecom35Binder.TextHolder target;

  @UiThread
  public PhotoRecom35Binder$TextHolder_ViewBinding(PhotoRecom35Binder.TextHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the view is missing or is not a RecyclerView, so the layout must
    // contain this id.
    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoRecom35Binder.TextHolder target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
