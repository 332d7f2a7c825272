/*
 * Immutable wrapper around a single boolean flag, fixed at construction and exposed by isStart.
 */
package com.telmetia.boomoji.sticker.event;

public class TaskStartEvent {
    private final boolean isStart ;

    public TaskStartEvent(boolean isStart) {
        this.isStart = isStart;
    }

    public boolean isStart() {
        return isStart;
    }
}
