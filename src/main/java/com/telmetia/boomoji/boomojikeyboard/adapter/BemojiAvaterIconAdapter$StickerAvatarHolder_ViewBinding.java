/*
 * Butter Knife binding for StickerAvatarHolder. The constructor finds R.id.boomoji_keyboard_avatar
 * in the item view and assigns it to the holder's field, and fails if the view is missing or is
 * not an ImageView.
 */
package com.telmetia.boomoji.boomojikeyboard.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public final class BemojiAvaterIconAdapter$StickerAvatarHolder_ViewBinding implements Unbinder {
  private BemojiAvaterIconAdapter.StickerAvatarHolder target;

  @UiThread
  public BemojiAvaterIconAdapter$StickerAvatarHolder_ViewBinding(
      BemojiAvaterIconAdapter.StickerAvatarHolder target, View source) {
    this.target = target;

    target.boomoji_keyboard_avatar =
        Utils.findRequiredViewAsType(source, R.id.boomoji_keyboard_avatar, "field 'boomoji_keyboard_avatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    BemojiAvaterIconAdapter.StickerAvatarHolder target = this.target;
    // The first call nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boomoji_keyboard_avatar = null;
  }
}
