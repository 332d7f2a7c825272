/*
 * Holds one String set by the constructor; the final field keeps that value for the object's
 * lifetime.
 */
package com.telmetia.boomoji.photo.bean;

import io.reactivex.annotations.NonNull;

public class PhotoShowTypeOne {

    @NonNull
    public final String mInsStarBean;

    public PhotoShowTypeOne(@NonNull String mInsStarBean) {
        this.mInsStarBean = mInsStarBean;
    }
}
