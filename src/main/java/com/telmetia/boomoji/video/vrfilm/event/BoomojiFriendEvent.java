/*
 * Immutable, serializable event carrying a single BoomojiFriendInfo, fixed at construction and
 * readable through one getter.
 */
package com.telmetia.boomoji.video.vrfilm.event;

import com.telmetia.boomoji.friend.service.model.BoomojiFriendInfo;

import java.io.Serializable;

public class BoomojiFriendEvent implements Serializable {

    /**
     * Accepted as given, null included; Java serialization of this event needs BoomojiFriendInfo
     * to be serializable too.
     */
    private final BoomojiFriendInfo localContactsInfo;


    public BoomojiFriendEvent(BoomojiFriendInfo localContactsInfo) {
        this.localContactsInfo = localContactsInfo;
    }


    public BoomojiFriendInfo getLocalContactsInfo() {
        return localContactsInfo;
    }

}
