/*
 * Carries a PhotoDbDetailInfo list as a distinct type. NonNull is only an annotation here, so a
 * null argument is stored unchanged.
 */
package com.telmetia.boomoji.photo.bean;

import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class Ins24StarItem {

    @NonNull
    public final List<PhotoDbDetailInfo> mInsStarBean;

    public Ins24StarItem(@NonNull List<PhotoDbDetailInfo> mInsStarBean) {
        this.mInsStarBean = mInsStarBean;
    }
}
