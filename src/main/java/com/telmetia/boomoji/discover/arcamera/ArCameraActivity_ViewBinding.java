/*
 * Binds four views of an ArCameraActivity by id and later clears them through ButterKnife's
 * Unbinder contract. Construction assigns the activity's view fields, and unbind nulls them once.
 */
package com.telmetia.boomoji.discover.arcamera;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class ArCameraActivity_ViewBinding implements Unbinder {
  private ArCameraActivity target;

  @UiThread
  public ArCameraActivity_ViewBinding(ArCameraActivity target) {
    // Views are searched from the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArCameraActivity_ViewBinding(ArCameraActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.rlUnityCamera = Utils.findRequiredViewAsType(source, R.id.rl_unity_camera, "field 'rlUnityCamera'", RelativeLayout.class);
    target.cameraEffect = Utils.findRequiredViewAsType(source, R.id.camera_effect, "field 'cameraEffect'", FrameLayout.class);
    target.rlBgViews = Utils.findRequiredViewAsType(source, R.id.rl_bg_views, "field 'rlBgViews'", RelativeLayout.class);
    target.rvmask = Utils.findRequiredViewAsType(source, R.id.rv_mask, "field 'rvmask'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArCameraActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlUnityCamera = null;
    target.cameraEffect = null;
    target.rlBgViews = null;
    target.rvmask = null;
  }
}
