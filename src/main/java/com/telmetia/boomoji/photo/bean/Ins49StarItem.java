/*
 * Keeps a PhotoDbDetailInfo list given at construction; the constructor has no null check, so a
 * null argument would be stored as given.
 */
package com.telmetia.boomoji.photo.bean;

import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class Ins49StarItem {

    @NonNull
    public final List<PhotoDbDetailInfo> mInsStarBean;

    public Ins49StarItem(@NonNull List<PhotoDbDetailInfo> mInsStarBean) {
        this.mInsStarBean = mInsStarBean;
    }
}
