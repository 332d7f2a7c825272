/*
 * Gson fills the private fields by name, so they must match the reply's JSON keys; the class has
 * getters only.
 */
package com.telmetia.boomoji.controllers.appUpdataControllers;

/**
 * The update check's answer, read with Gson.
 */
public class UpadaModel {
    /**
     * Stays null when the reply has no data object, so callers must check before reading it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Newest version name; must and upgrade ask for a forced or an optional update.
         */
        private String version;
        private String link;
        private String title;
        private String btitle;
        private String content;
        /**
         * A flag the reply leaves out stays false.
         */
        private boolean must;
        private boolean upgrade;

        public String getVersion() {
            return version;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getBtitle() {
            return btitle;
        }

        public String getContent() {
            return content;
        }

        public boolean isMust() {
            return must;
        }

        public boolean isUpgrade() {
            return upgrade;
        }
    }
}
