/*
 * Carries a PhotoDbDetailInfo list fixed at construction; apart from its class name, it is
 * identical to the other list holders in this package.
 */
package com.telmetia.boomoji.photo.bean;

import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class PhotoRecommendTwoItem {

    @NonNull
    public final List<PhotoDbDetailInfo> mInsStarBean;

    public PhotoRecommendTwoItem(@NonNull List<PhotoDbDetailInfo> mInsStarBean) {
        this.mInsStarBean = mInsStarBean;
    }
}
