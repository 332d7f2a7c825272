/*
 * Keeps a single StickerDbInfo passed to the constructor in a final field; nothing checks it, so a
 * null argument comes back as null from the getter.
 */
package com.telmetia.boomoji.sticker.newsticker.event;

import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;

/**
 * boomoji软键盘的子分类  信息接受类
 */
public class BemojiKeyboardSubEvent {
    private final StickerDbInfo stickerModel;

    public BemojiKeyboardSubEvent(StickerDbInfo boomojiStickerModel) {
        super();
        this.stickerModel = boomojiStickerModel;
    }

    public StickerDbInfo getBoomojiStickerModel() {
        return stickerModel;
    }
}
