/*
 * Plain holder for one user's type, nickname, id, avatar path and clicked position, with one
 * getter and one setter per field.
 */
package com.telmetia.boomoji.homes.edit.user;

public class LocalUserInfo {
    /**
     * Both int fields start at zero until a setter changes them; the three strings start as null.
     */
    private int userType = 0;
    private String NickName;
    private String user_id;
    private String avatar_path;
    private int clickPosition = 0;

    public int getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }



    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar_path() {
        return avatar_path;
    }

    public void setAvatar_path(String avatar_path) {
        this.avatar_path = avatar_path;
    }
}
