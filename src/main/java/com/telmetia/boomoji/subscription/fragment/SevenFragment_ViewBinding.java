/*
 * Binds SevenFragment's three view fields to views in its inflated layout and clears them again on
 * unbind.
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

public class SevenFragment_ViewBinding implements Unbinder {
  private SevenFragment target;

  @UiThread
  public SevenFragment_ViewBinding(SevenFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and names the field in the message.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mVideoView'", ScalableVideoView.class);
    target.image_sub = Utils.findRequiredViewAsType(source, R.id.image_sub, "field 'image_sub'", ImageView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SevenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails the check above and throws
    // rather than passing quietly.
    this.target = null;

    target.mVideoView = null;
    target.image_sub = null;
    target.textMessage = null;
  }
}
