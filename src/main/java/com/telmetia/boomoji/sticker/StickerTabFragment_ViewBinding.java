/*
 * Binds the fragment's RecyclerView field to the view with id m_recycler_view and clears it again
 * on unbind.
 */
package com.telmetia.boomoji.sticker;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class StickerTabFragment_ViewBinding implements Unbinder {
  private StickerTabFragment target;

  @UiThread
  public StickerTabFragment_ViewBinding(StickerTabFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the layout has no such view or it is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerTabFragment target = this.target;
    // Unbinding works once; a second call throws because the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
