/*
 * Holds a PhotoDbDetailInfo list, set once in the constructor; callers that modify the passed list
 * afterwards change what this item exposes.
 */
package com.telmetia.boomoji.photo.bean;

import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class PhotoRecommendItem {

    @NonNull
    public final List<PhotoDbDetailInfo> mInsStarBean;

    public PhotoRecommendItem(@NonNull List<PhotoDbDetailInfo> mInsStarBean) {
        this.mInsStarBean = mInsStarBean;
    }
}
