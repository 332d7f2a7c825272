/*
 * Same shape as PhotoBigItem: a final PhotoDetailBigBean reference and a mutable belongType that
 * the constructor does not take from the bean.
 */
package com.telmetia.boomoji.photo.bean;

import io.reactivex.annotations.NonNull;

public class PhotoTwoBigItem {

    @NonNull
    public final PhotoDetailBigBean photoDbDetailInfo;

    public int belongType;

    public PhotoTwoBigItem(@NonNull PhotoDetailBigBean photoDbDetailInfo) {
        this.photoDbDetailInfo = photoDbDetailInfo;
    }
}
