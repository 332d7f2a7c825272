/*
 * Connects the eight overlay and icon views of one lens menu row to the matching
 * BottomLensMenuAdapter.ViewHolder fields, and releases them again. The constructor looks up each
 * view by resource id under the row view and assigns it to the holder. unbind clears the target
 * reference before nulling the fields, so it works only once and any second call throws
 * IllegalStateException.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.controller;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.homes.arlens.controller.LensLoadingControl;
import com.facebook.drawee.view.SimpleDraweeView;

public class BottomLensMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BottomLensMenuAdapter.ViewHolder target;

  @UiThread
  public BottomLensMenuAdapter$ViewHolder_ViewBinding(BottomLensMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id or the view there is not of the requested
    // class, so the layout must contain all eight views with matching types.
    target.sdvMenu = Utils.findRequiredViewAsType(source, R.id.sdv_menu, "field 'sdvMenu'", SimpleDraweeView.class);
    target.sdvloading = Utils.findRequiredViewAsType(source, R.id.sdv_loading, "field 'sdvloading'", LensLoadingControl.class);
    target.sdverror = Utils.findRequiredViewAsType(source, R.id.sdv_error, "field 'sdverror'", SimpleDraweeView.class);
    target.sdvnew = Utils.findRequiredViewAsType(source, R.id.sdv_new, "field 'sdvnew'", ImageView.class);
    target.sdvdownload = Utils.findRequiredViewAsType(source, R.id.sdv_download, "field 'sdvdownload'", ImageView.class);
    target.sdvsel = Utils.findRequiredViewAsType(source, R.id.sdv_sel, "field 'sdvsel'", ImageView.class);
    target.sdvlock = Utils.findRequiredViewAsType(source, R.id.sdv_lock, "field 'sdvlock'", ImageView.class);
    target.sdvcrushloaded = Utils.findRequiredViewAsType(source, R.id.sdv_crush_loaded, "field 'sdvcrushloaded'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomLensMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping the row's views alive after unbinding.
    target.sdvMenu = null;
    target.sdvloading = null;
    target.sdverror = null;
    target.sdvnew = null;
    target.sdvdownload = null;
    target.sdvsel = null;
    target.sdvlock = null;
    target.sdvcrushloaded = null;
  }
}
