/*
 * A single mutable int position, written through the setter and read back through the getter; it
 * is 0 until set.
 */
package com.telmetia.boomoji.video.vrfilm.event;

/**
 * EventBus event: a film role slot was tapped.
 */
public class VirFileEvent {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
