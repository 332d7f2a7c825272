/*
 * Connects a PhotoReViewBinder.TextHolder to the RecyclerView in its row layout. The constructor
 * looks the view up by id and stores it in the holder; unbind clears it again and works only once.
 */
package com.telmetia.boomoji.photo.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoReViewBinder$TextHolder_ViewBinding implements Unbinder {
  private PhotoReViewBinder.TextHolder target;

  @UiThread
  public PhotoReViewBinder$TextHolder_ViewBinding(PhotoReViewBinder.TextHolder target, View source) {
    this.target = target;

    // Throws at once if the layout has no RecyclerView with this id.
    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoReViewBinder.TextHolder target = this.target;
    // After the first unbind, target is null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
