/*
 * Only the nested MojiBean is shown. It is a Serializable avatar holder whose icon and 3D avatar
 * url start as empty strings, so its getters return "" rather than null when nothing assigned
 * them.
 */
package com.telmetia.boomoji.friend.service.model;

import java.io.Serializable;

/**
 * A contact of the friends list. MojiBean is the holder of its avatar pictures that BoomojiList
 * carries.
 */
public class EaseUser {

    public static class MojiBean implements Serializable {
        private String icon = "";
        private String avatar_3d_url = "";

        public String getIcon() {
            return icon;
        }

        public String getAvatar_3d_url() {
            return avatar_3d_url;
        }
    }
}
