/*
 * Holds one PhotoDetailBigBean fixed at construction, plus a public belongType that starts at 0
 * and is separate from the bean's own belongType.
 */
package com.telmetia.boomoji.photo.bean;

import io.reactivex.annotations.NonNull;

public class PhotoBigItem {

    @NonNull
    public final PhotoDetailBigBean photoDbDetailInfo;

    public int belongType;

    public PhotoBigItem(@NonNull PhotoDetailBigBean photoDbDetailInfo) {
        this.photoDbDetailInfo = photoDbDetailInfo;
    }
}
