/*
 * Models the editor type data as a tree: one DataBean under data, holding four lists, one per kind
 * of editor resource, each element a read-only bean. Nothing in these classes writes a field, so
 * each keeps Java's default (null for strings and lists, 0 for ints) unless it is filled from
 * outside. Frames and backgrounds share the res_id, res_name, res_url and icon_url fields, and
 * frames add have_color. Colours carry rgb and alpha instead of resource URLs, filters have only a
 * name and an icon, and every element has lock and order ints.
 */
package com.telmetia.boomoji.photo.select.bean;

import java.util.List;

/**
 * photo_edit_types.json: frames, colours, backgrounds and filters of the photo editor.
 */
public class PhotoEditTypeBean {

    private DataBean data;

    /**
     * Returns the field itself, which is null if data was never filled; check it before reaching
     * any of the four lists.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FramesBean> frames;
        private List<ColorsBean> colors;
        private List<BackgroundsBean> backgrounds;
        private List<FiltersBean> filters;

        /**
         * Each list getter hands back the stored list, not a copy, so a caller that edits it
         * changes this bean; a list that was never filled is null rather than empty.
         */
        public List<FramesBean> getFrames() {
            return frames;
        }

        public List<ColorsBean> getColors() {
            return colors;
        }

        public List<BackgroundsBean> getBackgrounds() {
            return backgrounds;
        }

        public List<FiltersBean> getFilters() {
            return filters;
        }

        public static class FramesBean {
            private String res_id;
            private String res_name;
            private String res_url;
            private String icon_url;
            private int have_color;
            private int lock;
            private int order;

            public String getRes_id() {
                return res_id;
            }

            public String getRes_name() {
                return res_name;
            }

            public String getRes_url() {
                return res_url;
            }

            public String getIcon_url() {
                return icon_url;
            }

            /**
             * have_color is an int, not a boolean; this class neither checks nor limits its value.
             */
            public int getHave_color() {
                return have_color;
            }

            public int getLock() {
                return lock;
            }

            public int getOrder() {
                return order;
            }
        }

        public static class ColorsBean {
            private String name;
            /**
             * The colour is kept as text in rgb, with alpha as a separate int; no parsing or range
             * check happens here.
             */
            private String rgb;
            private int alpha;
            private int lock;
            private int order;

            public String getName() {
                return name;
            }

            public String getRgb() {
                return rgb;
            }

            public int getAlpha() {
                return alpha;
            }

            public int getLock() {
                return lock;
            }

            public int getOrder() {
                return order;
            }
        }

        public static class BackgroundsBean {
            private String res_id;
            private String res_name;
            private String res_url;
            private String icon_url;
            private int lock;
            private int order;

            public String getRes_id() {
                return res_id;
            }

            public String getRes_name() {
                return res_name;
            }

            public String getRes_url() {
                return res_url;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public int getLock() {
                return lock;
            }

            public int getOrder() {
                return order;
            }
        }

        public static class FiltersBean {
            private String name;
            private String icon_url;
            private int lock;
            private int order;

            public String getName() {
                return name;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public int getLock() {
                return lock;
            }

            public int getOrder() {
                return order;
            }
        }
    }
}
