/*
 * Connects the single tab icon view of a lens group tab row to
 * BottomLensTabAdapter.ViewHolder.sdvTab and clears it on unbind. The lookup throws if the layout
 * lacks sdv_tab or it is not a SimpleDraweeView. A second unbind throws because the target is
 * already null.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.controller;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BottomLensTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BottomLensTabAdapter.ViewHolder target;

  @UiThread
  public BottomLensTabAdapter$ViewHolder_ViewBinding(BottomLensTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.sdvTab = Utils.findRequiredViewAsType(source, R.id.sdv_tab, "field 'sdvTab'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomLensTabAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvTab = null;
  }
}
