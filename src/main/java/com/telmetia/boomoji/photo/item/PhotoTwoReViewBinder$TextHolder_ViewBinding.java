/*
 * Finds the RecyclerView with id ins_star_recycle in an inflated row and stores it in
 * PhotoTwoReViewBinder.TextHolder.inviteRecycle, then clears it on unbind. Only the first unbind
 * works; the target reference is nulled first, so a second call throws.
 */
package com.telmetia.boomoji.photo.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoTwoReViewBinder$TextHolder_ViewBinding implements Unbinder {
  private PhotoTwoReViewBinder.TextHolder target;

  @UiThread
  public PhotoTwoReViewBinder$TextHolder_ViewBinding(PhotoTwoReViewBinder.TextHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a RecyclerView.
    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoTwoReViewBinder.TextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
