/*
 * Data holder for the catalog version response, whose data wraps a single version string.
 */
package com.telmetia.boomoji.sticker.newsticker.model;

/**
 * Version file of the photo and sticker catalogs; the version is a number in a string.
 */
public class StickerVersionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version;

        public String getVersion() {
            return version;
        }
    }
}
