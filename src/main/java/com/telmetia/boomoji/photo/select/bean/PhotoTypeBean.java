/*
 * Describes a two-level catalogue: data is a list of types, and each type carries its display
 * fields and its own list of PhotosBean entries. All fields are private, with getters only, so
 * anything not filled stays null, 0 or 0.0. The photo fields share their names with
 * PhotoDbDetailInfo, and the type's icon_url, show_name, type_id and order correspond to that
 * entity's typeIcon_url, show_name, type_id and typeOrder. A photo and its type together therefore
 * supply every field of that entity except id and the two local paths.
 */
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

    public static class DataBean {
        private String type_id;
        private String show_name;
        private String icon_url;
        private int order;
        private List<PhotosBean> photos;

        public String getType_id() {
            return type_id;
        }

        public String getShow_name() {
            return show_name;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public int getOrder() {
            return order;
        }

        /**
         * Returns the type's own list, not a copy; it is null if it was never filled.
         */
        public List<PhotosBean> getPhotos() {
            return photos;
        }

        public static class PhotosBean {
            private String uid;
            private String icon_url;
            private int lock;
            private String res_id;
            private String res_name;
            private String res_url;
            /**
             * ratio is the only floating-point field and reads 0.0 when unset.
             */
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

            public String getIcon_url() {
                return icon_url;
            }

            public int getLock() {
                return lock;
            }

            public String getRes_id() {
                return res_id;
            }

            public String getRes_name() {
                return res_name;
            }

            public String getRes_url() {
                return res_url;
            }

            public double getRatio() {
                return ratio;
            }

            public int getMax_user() {
                return max_user;
            }

            public int getIs_video() {
                return is_video;
            }

            public String getTag_1() {
                return tag_1;
            }

            public String getTag_2() {
                return tag_2;
            }

            public String getTag_3() {
                return tag_3;
            }

            public int getOrder() {
                return order;
            }
        }
    }
}
