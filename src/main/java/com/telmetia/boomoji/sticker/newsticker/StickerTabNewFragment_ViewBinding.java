/*
 * Finds the tab fragment's RecyclerView in its layout, stores it in the fragment's field, and
 * clears that field on unbind.
 */
package com.telmetia.boomoji.sticker.newsticker;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class StickerTabNewFragment_ViewBinding implements Unbinder {
  private StickerTabNewFragment target;

  @UiThread
  public StickerTabNewFragment_ViewBinding(StickerTabNewFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerTabNewFragment target = this.target;
    // Nulling target below makes a repeated unbind throw here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference stops the fragment from holding the view after it has been torn down.
    target.mRecyclerView = null;
  }
}
