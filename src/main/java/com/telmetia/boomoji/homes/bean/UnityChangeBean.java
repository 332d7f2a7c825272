/*
 * Read-only holder of one change entry: a resource key and value, its lock status and its suit
 * type. Each reads as null when never filled.
 */
package com.telmetia.boomoji.homes.bean;

/**
 * One changed feature in the list Unity reports after a change.
 */
public class UnityChangeBean {

    private String res_key;
    private String res_value;
    private String lockStatus;
    private String suit_type;

    public String getRes_key() {
        return res_key;
    }

    public String getRes_value() {
        return res_value;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public String getSuit_type() {
        return suit_type;
    }
}
