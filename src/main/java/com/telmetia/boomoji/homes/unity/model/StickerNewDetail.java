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

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ActionBean action;

        public ActionBean getAction() {
            return action;
        }

        public void setAction(ActionBean action) {
            this.action = action;
        }

        public static class ActionBean {
            private List<FemaleBean> female;
            private List<MaleBean> male;

            public List<FemaleBean> getFemale() {
                return female;
            }

            public void setFemale(List<FemaleBean> female) {
                this.female = female;
            }

            public List<MaleBean> getMale() {
                return male;
            }

            public void setMale(List<MaleBean> male) {
                this.male = male;
            }

            public static class FemaleBean {
                private String id;
                private String name;
                private String url;
                private String version;
                private int order;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getVersion() {
                    return version;
                }

                public void setVersion(String version) {
                    this.version = version;
                }

                public int getOrder() {
                    return order;
                }

                public void setOrder(int order) {
                    this.order = order;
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

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getVersion() {
                    return version;
                }

                public void setVersion(String version) {
                    this.version = version;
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
}
