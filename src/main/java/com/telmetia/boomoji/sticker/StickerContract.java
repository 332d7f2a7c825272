/*
 * Declares a presenter contract for loading stickers by type, with an empty view contract.
 */
package com.telmetia.boomoji.sticker;

public interface StickerContract {

    interface View {
    }

    interface Presenter {
        void getStickersByType(final String type, final int i);
    }
}
