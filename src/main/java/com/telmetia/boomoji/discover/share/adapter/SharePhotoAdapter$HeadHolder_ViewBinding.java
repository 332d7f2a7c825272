/*
 * Looks up a share row's icon and label views under the row's root and assigns them to a
 * SharePhotoAdapter.HeadHolder; unbind clears both fields and throws if it is called again.
 */
package com.telmetia.boomoji.discover.share.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class SharePhotoAdapter$HeadHolder_ViewBinding implements Unbinder {
  private SharePhotoAdapter.HeadHolder target;

  /**
   * Only a constructor with an explicit source exists because a view holder is not itself a View;
   * HeadHolder passes its item view here.
   */
  @UiThread
  public SharePhotoAdapter$HeadHolder_ViewBinding(SharePhotoAdapter.HeadHolder target, View source) {
    this.target = target;

    target.friendHeadicon = Utils.findRequiredViewAsType(source, R.id.friend_headicon, "field 'friendHeadicon'", ImageView.class);
    target.friendName = Utils.findRequiredViewAsType(source, R.id.friend_name, "field 'friendName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePhotoAdapter.HeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendHeadicon = null;
    target.friendName = null;
  }
}
