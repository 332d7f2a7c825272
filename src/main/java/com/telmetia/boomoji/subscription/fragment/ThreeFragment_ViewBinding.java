/*
 * Assigns ThreeFragment's three view fields from the views with matching ids in its inflated
 * layout, and clears them in unbind.
 */
package com.telmetia.boomoji.subscription.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;
import com.yqritc.scalablevideoview.ScalableVideoView;

public class ThreeFragment_ViewBinding implements Unbinder {
  private ThreeFragment target;

  @UiThread
  public ThreeFragment_ViewBinding(ThreeFragment target, View source) {
    this.target = target;

    // If the id is absent or the view has the wrong type, this throws with a message that names
    // the field.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mVideoView'", ScalableVideoView.class);
    target.image_sub = Utils.findRequiredViewAsType(source, R.id.image_sub, "field 'image_sub'", ImageView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields means a repeated unbind fails the check above and
    // throws.
    this.target = null;

    target.mVideoView = null;
    target.image_sub = null;
    target.textMessage = null;
  }
}
