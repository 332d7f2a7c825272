/*
 * Binds AlbumPhotoActivity's five views by id and clears them on unbind. The one-argument
 * constructor looks the views up under the window's decor view. Like the other bindings, it can be
 * unbound only once.
 */
package com.telmetia.boomoji.photo.edit.activity.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class AlbumPhotoActivity_ViewBinding implements Unbinder {
  private AlbumPhotoActivity target;

  @UiThread
  public AlbumPhotoActivity_ViewBinding(AlbumPhotoActivity target) {
    // Views are searched under the decor view, so the content view must already be set; onCreate
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumPhotoActivity_ViewBinding(AlbumPhotoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the named class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumPhotoActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.mRecyclerView = null;
    target.tvNoData = null;
  }
}
