/*
 * Binds and releases the label view of BemojiStickerTitleAdapter.StickerTagHolder. The view is
 * found by R.id.text_symbol but stored in the field named text_tag, matching the holder's
 * @BindView.
 */
package com.telmetia.boomoji.sticker.newsticker.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public final class BemojiStickerTitleAdapter$StickerTagHolder_ViewBinding implements Unbinder {
  private BemojiStickerTitleAdapter.StickerTagHolder target;

  @UiThread
  public BemojiStickerTitleAdapter$StickerTagHolder_ViewBinding(
      BemojiStickerTitleAdapter.StickerTagHolder target, View source) {
    this.target = target;

    target.text_tag = Utils.findRequiredViewAsType(source, R.id.text_symbol, "field 'text_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    BemojiStickerTitleAdapter.StickerTagHolder target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_tag = null;
  }
}
