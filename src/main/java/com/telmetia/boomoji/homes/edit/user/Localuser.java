/*
 * A plain mutable bean of the saved avatar list; each field stays null or false until its setter
 * runs, so an entry parsed from JSON without a key reads null there.
 */
package com.telmetia.boomoji.homes.edit.user;

/**
 * One avatar in the saved user list: its id (also its folder name), whether it is the selected
 * one, and its type ("1" for the avatars the app lists).
 */
public class Localuser {
    private String userid;
    /**
     * Marks the selected entry; nothing in this class keeps the flag to one entry of a list.
     */
    private boolean issel;
    private String userType;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public boolean isIssel() {
        return issel;
    }

    public void setIssel(boolean issel) {
        this.issel = issel;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
