/*
 * Holds one StickerDbInfo record, fixed in a final field at construction, and its getter returns
 * that same reference unchanged.
 */
package com.telmetia.boomoji.sticker.newsticker.event;

import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;

public class BemojiGifEvent {
    private final StickerDbInfo stickerModel;

    public BemojiGifEvent(StickerDbInfo boomojiStickerModel) {
        super();
        this.stickerModel = boomojiStickerModel;
    }

    public StickerDbInfo getBoomojiStickerModel() {
        return stickerModel;
    }
}
