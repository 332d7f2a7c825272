/*
 * Immutable carrier of one StickerModel, set once in the constructor and read back through
 * getBoomojiStickerModel.
 */
package com.telmetia.boomoji.sticker.event;

import com.telmetia.boomoji.sticker.model.StickerModel;

public class GifEvent {
    private final StickerModel stickerModel;

    public GifEvent(StickerModel stickerModel) {
        this.stickerModel = stickerModel;
    }

    public StickerModel getBoomojiStickerModel() {
        return stickerModel;
    }
}
