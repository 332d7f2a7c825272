/*
 * Event holding one PhotoBoothItemModel in a final field, set at construction and read back
 * through getItemModel.
 */
package com.telmetia.boomoji.video.photobooth.event;

import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel;

public class PhotoBoothBundleEvent {
    private final PhotoBoothItemModel itemModel;

    public PhotoBoothBundleEvent(PhotoBoothItemModel model) {
        itemModel = model;
    }

    public PhotoBoothItemModel getItemModel() {
        return itemModel;
    }
}
