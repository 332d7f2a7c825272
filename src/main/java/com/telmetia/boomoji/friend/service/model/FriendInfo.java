/*
 * Read-only model of one entry in the stars reply, pairing a UserBean with a MojiBean. It has no
 * setters, and every getter returns null for a field that was never filled.
 */
package com.telmetia.boomoji.friend.service.model;

/**
 * One featured user: account data and avatar.
 */
public class FriendInfo {

    private UserBean user;
    private MojiBean moji;

    public UserBean getUser() {
        return user;
    }

    public MojiBean getMoji() {
        return moji;
    }

    public static class UserBean {
        private String sex;
        private String username;
        private String nickname;
        private String booid;
        private String mcc;
        private String phone;

        public String getSex() {
            return sex;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getBooid() {
            return booid;
        }

        public String getMcc() {
            return mcc;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * A separate type from EaseUser.MojiBean: its fields have no empty-string defaults and it is
     * not Serializable.
     */
    public static class MojiBean {
        private String icon;
        private String avatar_3d_url;

        public String getIcon() {
            return icon;
        }

        public String getavatar_3d_url() {
            return avatar_3d_url;
        }
    }
}
