/*
 * Binds the view holder's sdvTab field to R.id.sdv_tab in the item layout and nulls it again on
 * unbind, which is allowed only once per binding.
 */
package com.telmetia.boomoji.homes.arlens.controller;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BottomLensTabViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BottomLensTabViewAdapter.ViewHolder target;

  @UiThread
  public BottomLensTabViewAdapter$ViewHolder_ViewBinding(BottomLensTabViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails immediately if the layout lacks R.id.sdv_tab or holds another view type there.
    target.sdvTab = Utils.findRequiredViewAsType(source, R.id.sdv_tab, "field 'sdvTab'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomLensTabViewAdapter.ViewHolder target = this.target;
    // Reached on a repeated unbind, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvTab = null;
  }
}
