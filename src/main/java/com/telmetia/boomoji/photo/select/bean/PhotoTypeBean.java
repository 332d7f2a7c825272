package com.telmetia.boomoji.photo.select.bean;

import java.util.List;

/**
 * photo_android_types.json: the photo types, each with its photos.
 */
public class PhotoTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String type_id;
        private String show_name;
        private String icon_url;
        private int order;
        private List<PhotosBean> photos;

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getShow_name() {
            return show_name;
        }

        public void setShow_name(String show_name) {
            this.show_name = show_name;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public List<PhotosBean> getPhotos() {
            return photos;
        }

        public void setPhotos(List<PhotosBean> photos) {
            this.photos = photos;
        }

        public static class PhotosBean {
            private String uid;
            private String icon_url;
            private int lock;
            private String res_id;
            private String res_name;
            private String res_url;
            private double ratio;
            private int max_user;
            private int is_video;
            private String tag_1;
            private String tag_2;
            private String tag_3;
            private int order;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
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

            public double getRatio() {
                return ratio;
            }

            public void setRatio(double ratio) {
                this.ratio = ratio;
            }

            public int getMax_user() {
                return max_user;
            }

            public void setMax_user(int max_user) {
                this.max_user = max_user;
            }

            public int getIs_video() {
                return is_video;
            }

            public void setIs_video(int is_video) {
                this.is_video = is_video;
            }

            public String getTag_1() {
                return tag_1;
            }

            public void setTag_1(String tag_1) {
                this.tag_1 = tag_1;
            }

            public String getTag_2() {
                return tag_2;
            }

            public void setTag_2(String tag_2) {
                this.tag_2 = tag_2;
            }

            public String getTag_3() {
                return tag_3;
            }

            public void setTag_3(String tag_3) {
                this.tag_3 = tag_3;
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
