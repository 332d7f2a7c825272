/*
 * Keeps one PhotoDbDetailInfo in a final field. NonNull is only an annotation, so the constructor
 * stores whatever it gets.
 */
package com.telmetia.boomoji.photo.bean;

import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;

import io.reactivex.annotations.NonNull;

/**
 * One photo cell inside a horizontal strip row.
 */
public class BemojiStarItem {

    @NonNull
    public final PhotoDbDetailInfo mInsStarBean;

    public BemojiStarItem(@NonNull PhotoDbDetailInfo mInsStarBean) {
        this.mInsStarBean = mInsStarBean;
    }
}
