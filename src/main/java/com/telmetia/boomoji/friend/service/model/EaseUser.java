package com.telmetia.boomoji.friend.service.model;

import java.io.Serializable;

/**
 * A contact of the friends list. MojiBean is the holder of its avatar pictures that BoomojiList
 * carries.
 */
public class EaseUser {

    public static class MojiBean implements Serializable {
    }
}
