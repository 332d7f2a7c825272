/*
 * Shares two id strings, Friendid and Booid, through one lazily created instance returned by
 * getInstance. Both start as empty strings rather than null, and each getter returns whatever a
 * caller last set.
 */
package com.telmetia.boomoji.sticker.model;

public class UserStickerModel   {

    private static UserStickerModel INSTANCE;

    private String Friendid = "";
    private String Booid = "";

    private UserStickerModel(){};

    public static UserStickerModel getInstance(){
        if(INSTANCE==null){
            INSTANCE = new UserStickerModel();
        }
        return INSTANCE;
    }

    public void setFriendid(String id){
        this.Friendid = id;
    }

    public String getFriendid(){
        return Friendid;
    }

    public void setBooid(String id){
        this.Booid = id;
    }

    public String getBooid(){
        return Booid;
    }
}
