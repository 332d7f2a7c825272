package com.telmetia.boomoji.video.photobooth.event;

import com.telmetia.boomoji.video.photobooth.model.PhotoBoothModel;

/**
 * Event wrapping one PhotoBoothModel, which the getter returns unchanged.
 */
public class SysPhotoBoothEvent {
    private final PhotoBoothModel ProfileModel;

    public SysPhotoBoothEvent(PhotoBoothModel model) {
        ProfileModel = model;
    }

    public PhotoBoothModel getBoomojiProfileModel() {
        return ProfileModel;
    }
}
