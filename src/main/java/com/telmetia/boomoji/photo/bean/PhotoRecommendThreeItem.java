/*
 * Wraps one PhotoDbDetailInfo list in a final field; an empty list is accepted, since the
 * constructor stores its argument without checks.
 */
package com.telmetia.boomoji.photo.bean;

import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class PhotoRecommendThreeItem {

    @NonNull
    public final List<PhotoDbDetailInfo> mInsStarBean;

    public PhotoRecommendThreeItem(@NonNull List<PhotoDbDetailInfo> mInsStarBean) {
        this.mInsStarBean = mInsStarBean;
    }
}
