/*
 * Connects a BottomFilterAdapter.ViewHolder's four view fields to the matching ids in the item
 * layout, and clears them again on unbind. ButterKnife.bind in the holder's constructor creates
 * this binding. findRequiredViewAsType throws if an id is missing or has the wrong view type, so
 * the layout must hold all four.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BottomFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BottomFilterAdapter.ViewHolder target;

  @UiThread
  public BottomFilterAdapter$ViewHolder_ViewBinding(BottomFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.sdvicon = Utils.findRequiredViewAsType(source, R.id.sdv_icon, "field 'sdvicon'", SimpleDraweeView.class);
    target.sdvsel = Utils.findRequiredViewAsType(source, R.id.sdv_sel, "field 'sdvsel'", ImageView.class);
    target.image_purchase = Utils.findRequiredViewAsType(source, R.id.image_purchase, "field 'image_purchase'", ImageView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomFilterAdapter.ViewHolder target = this.target;
    // A second unbind is rejected, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvicon = null;
    target.sdvsel = null;
    target.image_purchase = null;
    target.tvname = null;
  }
}
