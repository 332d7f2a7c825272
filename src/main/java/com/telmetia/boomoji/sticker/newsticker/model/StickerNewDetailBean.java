/*
 * Data holder for the sticker catalog response: a list of types, each with its display fields and
 * its list of stickers. There are only getters, so values arrive by deserialization. Object fields
 * stay null and int fields stay 0 for anything that was never filled.
 */
package com.telmetia.boomoji.sticker.newsticker.model;

import java.util.List;

/**
 * Sticker catalog: the sticker types, each with its stickers.
 */
public class StickerNewDetailBean {

    /**
     * Stays null if the response carried no list, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One sticker type. Its uid, type, sex, normal_icon, pressed_icon and order are the same
     * fields StickerDbTypeInfo stores, while items has no column there.
     */
    public static class DataBean {
        private String uid;
        private String type;
        private int sex;
        private String normal_icon;
        private String pressed_icon;
        private int order;
        private List<ItemsBean> items;

        public String getUid() {
            return uid;
        }

        public String getType() {
            return type;
        }

        public int getSex() {
            return sex;
        }

        public String getNormal_icon() {
            return normal_icon;
        }

        public String getPressed_icon() {
            return pressed_icon;
        }

        public int getOrder() {
            return order;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * One sticker within a type, with its download and resource fields, lock type, up to three
         * tags and an order.
         */
        public static class ItemsBean {
            private String uid;
            private int size;
            private int type;
            private String icon_url;
            private String show_name;
            private String last_sup_app_version;
            private String download_url;
            private int sex;
            private String res_name;
            private String res_version;
            private int lock_type;
            private String tag_1;
            private String tag_2;
            private String tag_3;
            private String res_id;
            private String name;
            private int order;

            public String getUid() {
                return uid;
            }

            public int getSize() {
                return size;
            }

            public int getType() {
                return type;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public String getShow_name() {
                return show_name;
            }

            public String getLast_sup_app_version() {
                return last_sup_app_version;
            }

            public String getDownload_url() {
                return download_url;
            }

            public int getSex() {
                return sex;
            }

            public String getRes_name() {
                return res_name;
            }

            public String getRes_version() {
                return res_version;
            }

            public int getLock_type() {
                return lock_type;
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

            public String getRes_id() {
                return res_id;
            }

            public String getName() {
                return name;
            }

            public int getOrder() {
                return order;
            }
        }
    }
}
