/*
 * Sets OneFragment's three view fields from views found by id, and clears them on unbind. Each
 * lookup throws if its id is missing or the view has a different type.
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

public class OneFragment_ViewBinding implements Unbinder {
  private OneFragment target;

  @UiThread
  public OneFragment_ViewBinding(OneFragment target, View source) {
    this.target = target;

    // The quoted label only names the field in the failure message.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mVideoView'", ScalableVideoView.class);
    target.image_sub = Utils.findRequiredViewAsType(source, R.id.image_sub, "field 'image_sub'", ImageView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.mVideoView = null;
    target.image_sub = null;
    target.textMessage = null;
  }
}
