/*
 * Serializable row for a contact or friend list, holding identity, contact, relationship,
 * unread-count and school fields plus a moji image bundle. Every String starts as "" and most ints
 * start at 0; the exceptions are Type at -1 and where_friend and is_remind at 1, so an unset
 * object reads as a neutral entry. All fields carry Gson's @Expose except ten local-only ones,
 * which matters when Gson is built to require that annotation. Accessors pass values straight
 * through with no checks, and the nested MojiBean groups image URLs the same way.
 */
package com.telmetia.boomoji.friend.service.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BoomojiList implements Serializable{
    @Expose
    protected String avatar = "";
    /**
     * Separate from avatar: both start as "" and are set independently, and neither falls back to
     * the other.
     */
    @Expose
    protected String contact_avatar = "";
    @Expose
    protected int unreadMsgCount = 0;
    /**
     * Int index defaulting to 0; nothing here checks it against any list bounds.
     */
    @Expose
    protected int i_index_of_recommendation_word = 0;
    @Expose
    private String contactName = "";
    private String booname = "";
    @Expose
    private String letter = "";
    @Expose
    private String username = "";
    @Expose
    private String mcc = "";
    @Expose
    private String phone = "";
    private String nickname = "";
    @Expose
    private String remarkName = "";
    @Expose
    private String booid = "";
    /**
     * Capitalised name kept as it stands; it starts at -1 rather than 0, so a stored 0 differs
     * from never set.
     */
    private int Type = -1;
    @Expose
    private boolean inMyContacts = false;
    @Expose
    private boolean beInContacts = false;
    @Expose
    private int isPushed = 0;
    /**
     * The boolean getters for isDeleted, isFriend and isMeSelect drop the doubled prefix:
     * isDeleted(), isFriend() and isMeSelect().
     */
    @Expose
    private boolean isDeleted = false;
    @Expose
    private boolean isFriend = false;
    @Expose
    private boolean isMeSelect = false;
    /**
     * Starts at 1, unlike the neighbouring int flags, which start at 0.
     */
    @Expose
    private int where_friend = 1;
    @Expose
    private int is_boomoji_cruch = 0;
    @Expose
    private int is_boomoji = 0;
    @Expose
    private int boomojitype = 0;
    /**
     * Also starts at 1 where the surrounding flags start at 0.
     */
    @Expose
    private int is_remind = 1;
    @Expose
    private int is_contact_friend = 0;
    /**
     * Under Gson's default naming, the JSON key is the field name as spelled, so renaming this
     * field also renames its key.
     */
    @Expose
    private int phone_relation_ount = 0;
    @Expose
    private String new_school_name = "";
    /**
     * An int, not a boolean, starting at 0 like isBoo below.
     */
    @Expose
    private int isJsonChange = 0;
    @Expose
    private int isBoo = 0;

    /**
     * Accessors for newSchooleId and newSchoolGrandYear, whose fields are declared below and
     * default to "".
     */
    public String getNewSchooleId() {
        return newSchooleId;
    }

    public void setNewSchooleId(String newSchooleId) {
        this.newSchooleId = newSchooleId;
    }

    public String getNewSchoolGrandYear() {
        return newSchoolGrandYear;
    }

    public void setNewSchoolGrandYear(String newSchoolGrandYear) {
        this.newSchoolGrandYear = newSchoolGrandYear;
    }

    /**
     * The profile strings from here down start as "" and get no format check on set.
     */
    private String sex = "";
    private String birthday = "";
    private String bio = "";
    private String newSchooleId = "";
    private String newSchoolGrandYear = "";
    private String last_msg_time = "";

    /**
     * Exposed search string; nothing here derives it from the name or phone, so callers must fill
     * it in.
     */
    @Expose
    private String search = "";

    @Expose
    private int is_contact_invite = 0;

    @Expose
    private boolean is_active = false;
    /**
     * Created eagerly, so getMoji() returns a non-null bundle until setMoji(null) is called.
     */
    private EaseUser.MojiBean moji = new EaseUser.MojiBean();

    public String getNew_school_name() {
        return new_school_name;
    }

    public void setNew_school_name(String new_school_name) {
        this.new_school_name = new_school_name;
    }

    /**
     * One of two getters for is_active; isIs_active() further down returns the same field.
     */
    public boolean is_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBooid() {
        return booid;
    }

    public void setBooid(String booid) {
        this.booid = booid;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getType() {
        return Type;
    }

    public int getWhere_friend() {
        return where_friend;
    }

    public void setWhere_friend(int where_friend) {
        this.where_friend = where_friend;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    /**
     * Stored as given; a negative count is not rejected.
     */
    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public boolean isInMyContacts() {
        return inMyContacts;
    }

    public void setInMyContacts(boolean inMyContacts) {
        this.inMyContacts = inMyContacts;
    }

    public boolean isBeInContacts() {
        return beInContacts;
    }

    public void setBeInContacts(boolean beInContacts) {
        this.beInContacts = beInContacts;
    }

    public int getIsPushed() {
        return isPushed;
    }

    public void setIsPushed(int isPushed) {
        this.isPushed = isPushed;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public int getPhone_relation_ount() {
        return phone_relation_ount;
    }

    public void setPhone_relation_ount(int phone_relation_ount) {
        this.phone_relation_ount = phone_relation_ount;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public int getI_index_of_recommendation_word() {
        return i_index_of_recommendation_word;
    }

    public void setI_index_of_recommendation_word(int i_index_of_recommendation_word) {
        this.i_index_of_recommendation_word = i_index_of_recommendation_word;
    }

    public boolean isMeSelect() {
        return isMeSelect;
    }

    public void setMeSelect(boolean meSelect) {
        isMeSelect = meSelect;
    }

    public int getIs_remind() {
        return is_remind;
    }

    public void setIs_remind(int is_remind) {
        this.is_remind = is_remind;
    }

    public int getIs_contact_friend() {
        return is_contact_friend;
    }

    public void setIs_contact_friend(int is_contact_friend) {
        this.is_contact_friend = is_contact_friend;
    }

    public String getContact_avatar() {
        return contact_avatar;
    }

    public void setContact_avatar(String contact_avatar) {
        this.contact_avatar = contact_avatar;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public int getIs_contact_invite() {
        return is_contact_invite;
    }

    public void setIs_contact_invite(int is_contact_invite) {
        this.is_contact_invite = is_contact_invite;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public int getIs_boomoji() {
        return is_boomoji;
    }

    public void setIs_boomoji(int is_boomoji) {
        this.is_boomoji = is_boomoji;
    }

    public int getBoomojitype() {
        return boomojitype;
    }

    public void setBoomojitype(int boomojitype) {
        this.boomojitype = boomojitype;
    }

    /**
     * Second getter for is_active, giving the same value as is_active() above.
     */
    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_boomoji_cruch(int is_boomoji_cruch) {
        this.is_boomoji_cruch = is_boomoji_cruch;
    }

    public int getIs_boomoji_cruch() {
        return is_boomoji_cruch;
    }

    public int getIsJsonChange() {
        return isJsonChange;
    }

    public void setIsJsonChange(int isJsonChange) {
        this.isJsonChange = isJsonChange;
    }

    public int getIsBoo() {
        return isBoo;
    }

    public void setIsBoo(int isBoo) {
        this.isBoo = isBoo;
    }

    /**
     * Returns the held reference, not a copy, so changes made through it alter this entry.
     */
    public EaseUser.MojiBean getMoji() {
        return moji;
    }

    public void setMoji(EaseUser.MojiBean moji) {
        this.moji = moji;
    }

    /**
     * Timestamp kept as raw text with a "" default; no parsing or ordering happens here.
     */
    public String getLast_msg_time() {
        return last_msg_time;
    }

    public void setLast_msg_time(String last_msg_time) {
        this.last_msg_time = last_msg_time;
    }

    public static class MojiBean {
        private String me_standard_url = "";

        private String avatar_3d_url = "";

        private String me_active_url = "";

        private String me_bigstandard_url="";

        private String chat_standard_url="";

        private String icon="";

        private String me_tumble_url="";

        private String selfie="";


        public String getMe_standard_url() {
            return me_standard_url;
        }

        public void setMe_standard_url(String me_standard_url) {
            this.me_standard_url = me_standard_url;
        }

        public String getMe_tumble_url() {
            return me_tumble_url;
        }

        public void setMe_tumble_url(String me_tumble_url) {
            this.me_tumble_url = me_tumble_url;
        }

        public String getAvatar_3d_url() {
            return avatar_3d_url;
        }

        public void setAvatar_3d_url(String avatar_3d_url) {
            this.avatar_3d_url = avatar_3d_url;
        }

        public String getMe_active_url() {
            return me_active_url;
        }

        public void setMe_active_url(String me_active_url) {
            this.me_active_url = me_active_url;
        }

        public String getMe_bigstandard_url() {
            return me_bigstandard_url;
        }

        public void setMe_bigstandard_url(String me_bigstandard_url) {
            this.me_bigstandard_url = me_bigstandard_url;
        }

        public String getChat_standard_url() {
            return chat_standard_url;
        }

        public void setChat_standard_url(String chat_standard_url) {
            this.chat_standard_url = chat_standard_url;
        }

        public String getSelfie() {
            return selfie;
        }

        public void setSelfie(String selfie) {
            this.selfie = selfie;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }


    }

    /**
     * Returns "" until setBooname runs, since the field starts empty.
     */
    public String getBooname() {
        return booname;
    }

    public void setBooname(String booname) {
        this.booname = booname;
    }
}
