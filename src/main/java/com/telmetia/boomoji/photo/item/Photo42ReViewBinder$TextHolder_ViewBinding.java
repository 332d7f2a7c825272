/*
 * Links a Photo42ReViewBinder.TextHolder to its layout: the constructor stores the RecyclerView
 * found in source into inviteRecycle, and unbind detaches the holder and clears that field.
 */
package com.telmetia.boomoji.photo.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class Photo42ReViewBinder$TextHolder_ViewBinding implements Unbinder {
  private Photo42ReViewBinder.TextHolder target;

  @UiThread
  public Photo42ReViewBinder$TextHolder_ViewBinding(Photo42ReViewBinder.TextHolder target,
      View source) {
    this.target = target;

    // Throws if source has no view with this id or that view is not a RecyclerView; the quoted
    // field name goes into that error message.
    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Photo42ReViewBinder.TextHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
