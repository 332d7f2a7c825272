/*
 * Holds a PhotoDbDetailInfo list in a final field set once by the constructor; the list itself is
 * neither copied nor checked.
 */
package com.telmetia.boomoji.photo.bean;

import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class InsStarItem {

    @NonNull
    public final List<PhotoDbDetailInfo> mInsStarBean;

    public InsStarItem(@NonNull List<PhotoDbDetailInfo> mInsStarBean) {
        this.mInsStarBean = mInsStarBean;
    }
}
