package com.telmetia.boomoji.photo.select.bean;

import java.util.List;

/**
 * photo_edit_types.json: frames, colours, backgrounds and filters of the photo editor.
 */
public class PhotoEditTypeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<FramesBean> frames;
        private List<ColorsBean> colors;
        private List<BackgroundsBean> backgrounds;
        private List<FiltersBean> filters;

        public List<FramesBean> getFrames() {
            return frames;
        }

        public void setFrames(List<FramesBean> frames) {
            this.frames = frames;
        }

        public List<ColorsBean> getColors() {
            return colors;
        }

        public void setColors(List<ColorsBean> colors) {
            this.colors = colors;
        }

        public List<BackgroundsBean> getBackgrounds() {
            return backgrounds;
        }

        public void setBackgrounds(List<BackgroundsBean> backgrounds) {
            this.backgrounds = backgrounds;
        }

        public List<FiltersBean> getFilters() {
            return filters;
        }

        public void setFilters(List<FiltersBean> filters) {
            this.filters = filters;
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

            public void setRes_id(String res_id) {
                this.res_id = res_id;
            }

            public String getRes_name() {
                return res_name;
            }

            public void setRes_name(String res_name) {
                this.res_name = res_name;
            }

            public String getRes_url() {
                return res_url;
            }

            public void setRes_url(String res_url) {
                this.res_url = res_url;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public int getHave_color() {
                return have_color;
            }

            public void setHave_color(int have_color) {
                this.have_color = have_color;
            }

            public int getLock() {
                return lock;
            }

            public void setLock(int lock) {
                this.lock = lock;
            }

            public int getOrder() {
                return order;
            }

            public void setOrder(int order) {
                this.order = order;
            }
        }

        public static class ColorsBean {
            private String name;
            private String rgb;
            private int alpha;
            private int lock;
            private int order;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRgb() {
                return rgb;
            }

            public void setRgb(String rgb) {
                this.rgb = rgb;
            }

            public int getAlpha() {
                return alpha;
            }

            public void setAlpha(int alpha) {
                this.alpha = alpha;
            }

            public int getLock() {
                return lock;
            }

            public void setLock(int lock) {
                this.lock = lock;
            }

            public int getOrder() {
                return order;
            }

            public void setOrder(int order) {
                this.order = order;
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

            public void setRes_id(String res_id) {
                this.res_id = res_id;
            }

            public String getRes_name() {
                return res_name;
            }

            public void setRes_name(String res_name) {
                this.res_name = res_name;
            }

            public String getRes_url() {
                return res_url;
            }

            public void setRes_url(String res_url) {
                this.res_url = res_url;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public int getLock() {
                return lock;
            }

            public void setLock(int lock) {
                this.lock = lock;
            }

            public int getOrder() {
                return order;
            }

            public void setOrder(int order) {
                this.order = order;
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

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public int getLock() {
                return lock;
            }

            public void setLock(int lock) {
                this.lock = lock;
            }

            public int getOrder() {
                return order;
            }

            public void setOrder(int order) {
                this.order = order;
            }
        }
    }
}
