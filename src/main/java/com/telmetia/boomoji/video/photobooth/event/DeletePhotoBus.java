/*
 * Event object carrying a PhotoBoothModel and a list position. Both are set once in the
 * constructor and read back through getters.
 */
package com.telmetia.boomoji.video.photobooth.event;

import com.telmetia.boomoji.video.photobooth.model.PhotoBoothModel;

public class DeletePhotoBus {
    private final PhotoBoothModel photoBoothModel;
    private int position;

    public DeletePhotoBus(PhotoBoothModel model, int pos) {
        this.photoBoothModel = model;
        position = pos;
    }

    public PhotoBoothModel getPhotoBoothModel() {
        return photoBoothModel;
    }

    public int getPosition() {
        return position;
    }
}
