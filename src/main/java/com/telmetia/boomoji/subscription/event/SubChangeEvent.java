/*
 * Holds a single boolean flag, false until setAvatarPath runs, exposed through a plain getter and
 * setter.
 */
package com.telmetia.boomoji.subscription.event;

public class SubChangeEvent {
    private boolean avatarPath;

    public boolean isAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(boolean avatarPath) {
        this.avatarPath = avatarPath;
    }
}
