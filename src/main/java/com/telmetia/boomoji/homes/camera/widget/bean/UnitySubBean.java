/*
 * A read-only bean filled from JSON with a type code and a list of icon strings; with no setters,
 * only a parser that writes private fields can fill it.
 */
package com.telmetia.boomoji.homes.camera.widget.bean;

import java.util.List;

/**
 * Locked feature Unity asks a subscription for: type 0 character, 1 suit, 2 avatar.
 */
public class UnitySubBean {

    private int type;
    private List<String> subscribeIcons;

    public int getType() {
        return type;
    }

    public List<String> getSubscribeIcons() {
        return subscribeIcons;
    }
}
