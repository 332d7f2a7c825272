/*
 * Serializable holder for a share action: an integer open type and a share description string,
 * each read and written through plain accessors.
 */
package com.telmetia.boomoji.discover.share.bean;

import java.io.Serializable;

public class BoomojiShareInfo implements Serializable{
    private int openType;
    private String shareDes;
    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getShareDes() {
        return shareDes;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }
}
