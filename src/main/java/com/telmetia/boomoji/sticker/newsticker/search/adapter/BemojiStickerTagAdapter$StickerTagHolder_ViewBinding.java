/*
 * Binds and releases the text view of BemojiStickerTagAdapter.StickerTagHolder. The constructor
 * finds R.id.text_tag in the inflated item and stores it in the holder's field, and unbind clears
 * that reference.
 */
package com.telmetia.boomoji.sticker.newsticker.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public final class BemojiStickerTagAdapter$StickerTagHolder_ViewBinding implements Unbinder {
  private BemojiStickerTagAdapter.StickerTagHolder target;

  @UiThread
  public BemojiStickerTagAdapter$StickerTagHolder_ViewBinding(
      BemojiStickerTagAdapter.StickerTagHolder target, View source) {
    this.target = target;

    target.text_tag = Utils.findRequiredViewAsType(source, R.id.text_tag, "field 'text_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    BemojiStickerTagAdapter.StickerTagHolder target = this.target;
    // The first unbind sets target to null, so a second call throws and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_tag = null;
  }
}
