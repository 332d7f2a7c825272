/*
 * Butter Knife binding that finds the R.id.text_symbol TextView in a StickerTagHolder's item view
 * and stores it in text_tag. unbind clears that field and throws IllegalStateException on a second
 * call.
 */
package com.telmetia.boomoji.boomojikeyboard.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public final class BemojiStickerKeyboardAdapter$StickerTagHolder_ViewBinding implements Unbinder {
  private BemojiStickerKeyboardAdapter.StickerTagHolder target;

  @UiThread
  public BemojiStickerKeyboardAdapter$StickerTagHolder_ViewBinding(
      BemojiStickerKeyboardAdapter.StickerTagHolder target, View source) {
    this.target = target;

    // The view id text_symbol differs from the field name text_tag; the quoted string only feeds
    // the error message.
    target.text_tag =
        Utils.findRequiredViewAsType(source, R.id.text_symbol, "field 'text_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    BemojiStickerKeyboardAdapter.StickerTagHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_tag = null;
  }
}
