/*
 * Holds package name, sku and token one level down under data, so callers build a DataBean, fill
 * it, then call setData before sending.
 */
package com.telmetia.boomoji.subscription.info;

/**
 * Body of the purchase check, {data:{package_name, sku, token}}.
 */
public class SubUpdateInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Fields are named after the body keys, underscores included; any left unset stays null.
         */
        private String package_name;
        private String sku;
        private String token;

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
