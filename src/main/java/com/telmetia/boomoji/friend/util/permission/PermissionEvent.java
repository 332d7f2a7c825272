/*
 * Permission result with one mutable flag: the constructor fixes the permission and the grant, and
 * setSetting can mark the event afterwards. Because setting is neither final nor set by the
 * constructor, it starts false.
 */
package com.telmetia.boomoji.friend.util.permission;

/**
 * EventBus message with the answer to a permission request, or, with setting set, the return from
 * the app's settings page.
 */
public class PermissionEvent {
    private final String permission;
    private final boolean granted;
    private boolean setting;

    public PermissionEvent(String permission, boolean granted) {
        this.permission = permission;
        this.granted = granted;
    }

    public boolean isGranted() {
        return granted;
    }

    public boolean isSetting() {
        return setting;
    }

    public void setSetting(boolean setting) {
        this.setting = setting;
    }
}
