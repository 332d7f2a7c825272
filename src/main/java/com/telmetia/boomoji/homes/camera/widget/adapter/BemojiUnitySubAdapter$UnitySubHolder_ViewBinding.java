/*
 * Looks up the holder's image view and relative layout in an item view and stores them on the
 * holder, and unbind clears them again. The constructor throws if either id is absent or holds the
 * wrong view type, and unbind may run only once.
 */
package com.telmetia.boomoji.homes.camera.widget.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public final class BemojiUnitySubAdapter$UnitySubHolder_ViewBinding implements Unbinder {
  private BemojiUnitySubAdapter.UnitySubHolder target;

  @UiThread
  public BemojiUnitySubAdapter$UnitySubHolder_ViewBinding(BemojiUnitySubAdapter.UnitySubHolder target, View source) {
    this.target = target;

    target.imageUnity = Utils.findRequiredViewAsType(source, R.id.image_unity, "field 'imageUnity'", ImageView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BemojiUnitySubAdapter.UnitySubHolder target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUnity = null;
    target.rlLayout = null;
  }
}
