/*
 * Connects SixFragment's three view fields to views found by id in the inflated layout, and nulls
 * them again in unbind.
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

public class SixFragment_ViewBinding implements Unbinder {
  private SixFragment target;

  @UiThread
  public SixFragment_ViewBinding(SixFragment target, View source) {
    this.target = target;

    // This throws if the id is not found or the view is not a ScalableVideoView, and the message
    // names the field.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mVideoView'", ScalableVideoView.class);
    target.image_sub = Utils.findRequiredViewAsType(source, R.id.image_sub, "field 'image_sub'", ImageView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SixFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so calling unbind twice throws at the check above.
    this.target = null;

    target.mVideoView = null;
    target.image_sub = null;
    target.textMessage = null;
  }
}
