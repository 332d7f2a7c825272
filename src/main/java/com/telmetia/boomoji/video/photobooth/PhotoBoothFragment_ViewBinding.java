/*
 * Binds the fragment's grid: the constructor looks up the RecyclerView by id and fails if it is
 * absent, and unbind clears it.
 */
package com.telmetia.boomoji.video.photobooth;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoBoothFragment_ViewBinding implements Unbinder {
  private PhotoBoothFragment target;

  @UiThread
  public PhotoBoothFragment_ViewBinding(PhotoBoothFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoBoothFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
