/*
 * Wraps one PhotoDbTypeInfo in a final field; declaring the field below the constructor is legal
 * Java and changes nothing at run time.
 */
package com.telmetia.boomoji.photo.bean;

import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbTypeInfo;

import io.reactivex.annotations.NonNull;

public class PhotoTypeModel {

    public PhotoTypeModel(@NonNull PhotoDbTypeInfo typeInfo) {
        this.typeInfo = typeInfo;
    }

    @NonNull
    public final PhotoDbTypeInfo typeInfo;

}
