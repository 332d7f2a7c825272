/*
 * Holds two mutable ints, both 0 until set: the slot position, which has a getter as well as a
 * setter, and a type value.
 */
package com.telmetia.boomoji.video.vrfilm.event;

/**
 * EventBus event: retry loading the role slot at position.
 */
public class VirFilePositionEvent {

    private int position;
    private int type;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }
}
