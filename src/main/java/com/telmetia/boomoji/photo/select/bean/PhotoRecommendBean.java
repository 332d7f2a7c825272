/*
 * Holds a list of recommendation groups, each a read-only DataBean of strings and ints; with no
 * setters, unset fields stay null or 0.
 */
package com.telmetia.boomoji.photo.select.bean;

import java.util.List;

/**
 * photo_recomend.json: the recommendation groups; resouces lists photo res names separated by "|".
 */
public class PhotoRecommendBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String des;
        private String icon_url;
        private String res_type;
        private int show_type;
        private String resouces;
        private int order;

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getRes_type() {
            return res_type;
        }

        public int getShow_type() {
            return show_type;
        }

        /**
         * Returns the whole joined string; splitting it on the separator is left to callers, and
         * it is null if never set.
         */
        public String getResouces() {
            return resouces;
        }

        public int getOrder() {
            return order;
        }
    }
}
