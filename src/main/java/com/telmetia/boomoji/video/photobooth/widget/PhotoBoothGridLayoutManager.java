/*
 * GridLayoutManager with the base class's default vertical orientation, adding nothing else.
 */
package com.telmetia.boomoji.video.photobooth.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Vertical grid of photo booth and film cards, spanCount cards a row.
 */
public class PhotoBoothGridLayoutManager extends GridLayoutManager {

    public PhotoBoothGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
