/*
 * Holds one PhotoDbDetailInfo list fixed at construction; the reference is final, but the list it
 * points to stays mutable.
 */
package com.telmetia.boomoji.photo.bean;

import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class Ins48StarItem {

    @NonNull
    public final List<PhotoDbDetailInfo> mInsStarBean;

    public Ins48StarItem(@NonNull List<PhotoDbDetailInfo> mInsStarBean) {
        this.mInsStarBean = mInsStarBean;
    }
}
