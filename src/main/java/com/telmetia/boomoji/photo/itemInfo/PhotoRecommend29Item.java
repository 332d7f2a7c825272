/*
 * Wraps one PhotoDbDetailInfo list in a final field, keeping the caller's list itself, so later
 * changes to it show here.
 */
package com.telmetia.boomoji.photo.itemInfo;

import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class PhotoRecommend29Item {

    @NonNull
    public final List<PhotoDbDetailInfo> mInsStarBean;

    public PhotoRecommend29Item(@NonNull List<PhotoDbDetailInfo> starBean) {
        mInsStarBean = starBean;
    }
}
