/*
 * Data holder for the sticker tag list, where each entry has tag text, a colour, an order and a
 * show flag.
 */
package com.telmetia.boomoji.sticker.newsticker.model;

import java.util.List;

/**
 * Sticker search tags; show 1 puts the tag among the chips.
 */
public class StickerTagJson {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String tag;
        private String color;
        private int order;
        private int show;

        public String getTag() {
            return tag;
        }

        public String getColor() {
            return color;
        }

        public int getOrder() {
            return order;
        }

        public int getShow() {
            return show;
        }
    }
}
