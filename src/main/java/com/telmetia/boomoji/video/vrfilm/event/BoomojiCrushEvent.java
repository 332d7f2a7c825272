/*
 * Wraps one BoomojiFriendInfo as an immutable, serializable event payload whose field is set once
 * by the constructor.
 */
package com.telmetia.boomoji.video.vrfilm.event;

import com.telmetia.boomoji.friend.service.model.BoomojiFriendInfo;

import java.io.Serializable;

public class BoomojiCrushEvent implements Serializable {

    /**
     * No null check is made, and serializing the event works only if BoomojiFriendInfo is itself
     * serializable.
     */
    private final BoomojiFriendInfo localContactsInfo;


    public BoomojiCrushEvent(BoomojiFriendInfo localContactsInfo) {
        this.localContactsInfo = localContactsInfo;
    }


    public BoomojiFriendInfo getLocalContactsInfo() {
        return localContactsInfo;
    }

}
