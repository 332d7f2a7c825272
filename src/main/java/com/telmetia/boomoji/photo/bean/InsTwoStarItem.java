/*
 * Wraps a PhotoDbDetailInfo list with the same shape as the other holders; the field keeps the
 * passed list, not a copy.
 */
package com.telmetia.boomoji.photo.bean;

import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class InsTwoStarItem {

    @NonNull
    public final List<PhotoDbDetailInfo> mInsStarBean;

    public InsTwoStarItem(@NonNull List<PhotoDbDetailInfo> mInsStarBean) {
        this.mInsStarBean = mInsStarBean;
    }
}
