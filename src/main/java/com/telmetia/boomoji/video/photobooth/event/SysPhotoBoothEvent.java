/*
 * Event holding one PhotoBoothModel in a final field, set at construction and read back through
 * getPhotoBoothModel.
 */
package com.telmetia.boomoji.video.photobooth.event;

import com.telmetia.boomoji.video.photobooth.model.PhotoBoothModel;

public class SysPhotoBoothEvent {
    private final PhotoBoothModel photoBoothModel;

    public SysPhotoBoothEvent(PhotoBoothModel model) {
        photoBoothModel = model;
    }

    public PhotoBoothModel getPhotoBoothModel() {
        return photoBoothModel;
    }
}
