/*
 * Connects the single tab icon view of a type tab row to
 * BottomLensTabViewAdapter.ViewHolder.sdvTab and clears it on unbind. The lookup throws if the
 * layout lacks sdv_tab or it is not a SimpleDraweeView. A second unbind throws because the target
 * is already null.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.controller;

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

    target.sdvTab = Utils.findRequiredViewAsType(source, R.id.sdv_tab, "field 'sdvTab'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomLensTabViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvTab = null;
  }
}
