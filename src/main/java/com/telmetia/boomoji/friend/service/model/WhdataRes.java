/*
 * Wraps the reply's data array. getData returns null, not an empty list, when the field was never
 * filled.
 */
package com.telmetia.boomoji.friend.service.model;

import java.util.List;

/**
 * Reply of /v1/boomoji/stars: the featured users.
 */
public class WhdataRes {

    private List<FriendInfo> data;

    public List<FriendInfo> getData() {
        return data;
    }
}
