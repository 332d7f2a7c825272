/*
 * Holds the decoded reply; both times come from the server, so comparing expiry_time with
 * server_time does not depend on the device clock.
 */
package com.telmetia.boomoji.subscription.info;

/**
 * Answer of the subscription calls, {code, data:{expiry_time, server_time}}; the subscription is
 * active while expiry_time is after server_time.
 */
public class SubSucessInfo {
    private int code;
    /**
     * Stays null unless set.
     */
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
        /**
         * Unset times stay 0, so a reply without them reads as expiry 0 and server 0; 0 is not
         * after 0, so the subscription counts as inactive.
         */
        private long expiry_time;
        private long server_time;

        public long getExpiry_time() {
            return expiry_time;
        }

        public void setExpiry_time(long expiry_time) {
            this.expiry_time = expiry_time;
        }

        public long getServer_time() {
            return server_time;
        }

        public void setServer_time(long server_time) {
            this.server_time = server_time;
        }
    }
}
