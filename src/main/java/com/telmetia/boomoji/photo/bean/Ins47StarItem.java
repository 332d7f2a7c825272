/*
 * Wraps a PhotoDbDetailInfo list in a final field that holds the caller's list itself, so later
 * edits to that list show through.
 */
package com.telmetia.boomoji.photo.bean;

import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class Ins47StarItem {

    @NonNull
    public final List<PhotoDbDetailInfo> mInsStarBean;

    public Ins47StarItem(@NonNull List<PhotoDbDetailInfo> mInsStarBean) {
        this.mInsStarBean = mInsStarBean;
    }
}
