/*
 * Wraps a caller's list of photo detail records in a public final field, keeping the same list
 * reference the constructor receives.
 */
package com.telmetia.boomoji.photo.itemInfo;

import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class PhotoRecommend47Item {

    @NonNull
    public final List<PhotoDbDetailInfo> mInsStarBean;

    public PhotoRecommend47Item(@NonNull List<PhotoDbDetailInfo> starBean) {
        mInsStarBean = starBean;

    }

}
