/*
 * Holds the parsed reply of the action catalog: a code, then data.action with a female list and a
 * male list of packs, each pack with an id, name, url, version and order. Every class is a nested
 * static with private fields and getters only, so only a JSON parser that writes fields directly
 * can fill them, and a key missing from the JSON leaves null or 0.
 */
package com.telmetia.boomoji.homes.unity.model;

import java.util.List;

/**
 * android_api.json: the avatar action bundles per gender; code 200 means the data is valid.
 */
public class StickerNewDetail {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The class is static so that a parser can create it without an outer instance.
     */
    public static class DataBean {
        private ActionBean action;

        public ActionBean getAction() {
            return action;
        }

        public static class ActionBean {
            private List<FemaleBean> female;
            private List<MaleBean> male;

            public List<FemaleBean> getFemale() {
                return female;
            }

            public List<MaleBean> getMale() {
                return male;
            }

            /**
             * FemaleBean and MaleBean have the same fields but no common type, so code that walks
             * both lists must handle each class separately.
             */
            public static class FemaleBean {
                private String id;
                private String name;
                private String url;
                /**
                 * The version here is a string, while StickerVersionModel carries an int version.
                 */
                private String version;
                private int order;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }

                public String getVersion() {
                    return version;
                }

                public int getOrder() {
                    return order;
                }
            }

            public static class MaleBean {
                private String id;
                private String name;
                private String url;
                private String version;
                private int order;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }

                public String getVersion() {
                    return version;
                }

                public int getOrder() {
                    return order;
                }
            }
        }
    }
}
