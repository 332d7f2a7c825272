/*
 * Holds the parsed version reply: a missing data object leaves getData null, and a missing version
 * reads as 0.
 */
package com.telmetia.boomoji.homes.unity.model;

/**
 * android_version.json: version of the avatar action catalog.
 */
public class StickerVersionModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int version;

        public int getVersion() {
            return version;
        }
    }
}
