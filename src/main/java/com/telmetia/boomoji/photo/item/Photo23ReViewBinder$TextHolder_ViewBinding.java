/*
 * Connects a Photo23ReViewBinder.TextHolder to its row layout. The constructor fills inviteRecycle
 * from the view with id ins_star_recycle, and unbind clears both that field and the held target.
 */
package com.telmetia.boomoji.photo.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class Photo23ReViewBinder$TextHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until the first unbind. unbind reads null here as "already
   * cleared" and throws on a second call.
   */
  private Photo23ReViewBinder.TextHolder target;

  @UiThread
  public Photo23ReViewBinder$TextHolder_ViewBinding(Photo23ReViewBinder.TextHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if source has no view with this id or that view is not a
    // RecyclerView. The field name is given so the error message can name it.
    target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Photo23ReViewBinder.TextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecycle = null;
  }
}
