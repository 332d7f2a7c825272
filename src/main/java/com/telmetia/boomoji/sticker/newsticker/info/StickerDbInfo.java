/*
 * Holds one sticker record as a plain mutable object with a nullable id, many optional strings and
 * several primitive numbers. Callers build it with the 36-argument constructor or the empty one
 * plus setters, and each getter returns exactly what was last set. Nothing here checks or converts
 * values, so any meaning of the numbers or paths is fixed by the code that sets and reads them.
 */
package com.telmetia.boomoji.sticker.newsticker.info;

/**
 * Entity for table STICKER_DB_INFO; the fields keep the column order of StickerDbInfoDao.
 */
public class StickerDbInfo {

    /**
     * The only boxed number; null means no key has been assigned yet.
     */
    private Long id;
    private String uid;
    /**
     * A String here, while the separate type field below is an int; the two are independent
     * values.
     */
    private String stickerType;
    /**
     * The int and long fields default to 0 when built with the empty constructor and never set, so
     * a stored 0 is indistinguishable from "unset".
     */
    private int size;
    private int type;
    private String icon_url;
    private String show_name;
    /**
     * Kept as a String, so any version comparison on it is textual unless the caller parses it.
     */
    private String last_sup_app_version;
    private String download_url;
    private int sex;
    private String res_name;
    private String res_version;
    private int lock_type;
    private String tag_1;
    private String tag_2;
    private String tag_3;
    private String res_id;
    private int order;
    private String name;
    /**
     * Spelled as it stands; any name-based mapping must use the same spelling.
     */
    private String share_sucess;
    /**
     * A long, unlike the int fields, so it can hold values past the int range.
     */
    private long use_sticker_time;
    /**
     * The local path fields are plain strings with no check that the file exists or that the paths
     * agree with each other.
     */
    private String localPath;
    private String localZipPath;
    private String localGifPath;
    private String localSequencePath;
    private String firstSequencePath;
    private int status;
    /**
     * A long and separate from the int order field; setting one does not change the other.
     */
    private long showOrder;
    /**
     * user_id and sticker_user_id are separate fields, each set only by its own setter or the
     * constructor.
     */
    private String user_id;
    private String sticker_user_id;
    /**
     * The six temp fields are untyped String slots with no meaning given in this class.
     */
    private String temp1;
    private String temp2;
    private String temp3;
    private String temp4;
    private String temp5;
    private String temp6;

    /**
     * Leaves every reference field null and every number 0.
     */
    public StickerDbInfo() {
    }

    /**
     * Arguments are positional and many neighbours share a type, so swapping two String or two int
     * arguments still compiles and silently stores values in the wrong fields. Only references are
     * stored, with no validation or defaults.
     */
    public StickerDbInfo(Long id, String uid, String stickerType, int size, int type, String icon_url, String show_name, String last_sup_app_version, String download_url, int sex, String res_name, String res_version, int lock_type, String tag_1, String tag_2, String tag_3, String res_id, int order, String name, String share_sucess, long use_sticker_time, String localPath, String localZipPath, String localGifPath, String localSequencePath, String firstSequencePath, int status, long showOrder, String user_id, String sticker_user_id, String temp1, String temp2, String temp3, String temp4, String temp5, String temp6) {
        this.id = id;
        this.uid = uid;
        this.stickerType = stickerType;
        this.size = size;
        this.type = type;
        this.icon_url = icon_url;
        this.show_name = show_name;
        this.last_sup_app_version = last_sup_app_version;
        this.download_url = download_url;
        this.sex = sex;
        this.res_name = res_name;
        this.res_version = res_version;
        this.lock_type = lock_type;
        this.tag_1 = tag_1;
        this.tag_2 = tag_2;
        this.tag_3 = tag_3;
        this.res_id = res_id;
        this.order = order;
        this.name = name;
        this.share_sucess = share_sucess;
        this.use_sticker_time = use_sticker_time;
        this.localPath = localPath;
        this.localZipPath = localZipPath;
        this.localGifPath = localGifPath;
        this.localSequencePath = localSequencePath;
        this.firstSequencePath = firstSequencePath;
        this.status = status;
        this.showOrder = showOrder;
        this.user_id = user_id;
        this.sticker_user_id = sticker_user_id;
        this.temp1 = temp1;
        this.temp2 = temp2;
        this.temp3 = temp3;
        this.temp4 = temp4;
        this.temp5 = temp5;
        this.temp6 = temp6;
    }

    public Long getId() {
        return id;
    }

    /**
     * Passing null clears the key.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getStickerType() {
        return stickerType;
    }

    public void setStickerType(String stickerType) {
        this.stickerType = stickerType;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }

    /**
     * No range is enforced for the int setters; any int, including negatives, is kept as given.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public String getLast_sup_app_version() {
        return last_sup_app_version;
    }

    public void setLast_sup_app_version(String last_sup_app_version) {
        this.last_sup_app_version = last_sup_app_version;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getRes_name() {
        return res_name;
    }

    public void setRes_name(String res_name) {
        this.res_name = res_name;
    }

    public String getRes_version() {
        return res_version;
    }

    public void setRes_version(String res_version) {
        this.res_version = res_version;
    }

    public int getLock_type() {
        return lock_type;
    }

    public void setLock_type(int lock_type) {
        this.lock_type = lock_type;
    }

    public String getTag_1() {
        return tag_1;
    }

    public void setTag_1(String tag_1) {
        this.tag_1 = tag_1;
    }

    public String getTag_2() {
        return tag_2;
    }

    public void setTag_2(String tag_2) {
        this.tag_2 = tag_2;
    }

    public String getTag_3() {
        return tag_3;
    }

    public void setTag_3(String tag_3) {
        this.tag_3 = tag_3;
    }

    public String getRes_id() {
        return res_id;
    }

    public void setRes_id(String res_id) {
        this.res_id = res_id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShare_sucess() {
        return share_sucess;
    }

    public void setShare_sucess(String share_sucess) {
        this.share_sucess = share_sucess;
    }

    public long getUse_sticker_time() {
        return use_sticker_time;
    }

    /**
     * Accepts any long, including 0 and negatives.
     */
    public void setUse_sticker_time(long use_sticker_time) {
        this.use_sticker_time = use_sticker_time;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalZipPath() {
        return localZipPath;
    }

    public void setLocalZipPath(String localZipPath) {
        this.localZipPath = localZipPath;
    }

    public String getLocalGifPath() {
        return localGifPath;
    }

    public void setLocalGifPath(String localGifPath) {
        this.localGifPath = localGifPath;
    }

    public String getLocalSequencePath() {
        return localSequencePath;
    }

    public void setLocalSequencePath(String localSequencePath) {
        this.localSequencePath = localSequencePath;
    }

    public String getFirstSequencePath() {
        return firstSequencePath;
    }

    public void setFirstSequencePath(String firstSequencePath) {
        this.firstSequencePath = firstSequencePath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getShowOrder() {
        return showOrder;
    }

    /**
     * Changing showOrder leaves order untouched, and the reverse is also true.
     */
    public void setShowOrder(long showOrder) {
        this.showOrder = showOrder;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSticker_user_id() {
        return sticker_user_id;
    }

    public void setSticker_user_id(String sticker_user_id) {
        this.sticker_user_id = sticker_user_id;
    }

    public String getTemp1() {
        return temp1;
    }

    public void setTemp1(String temp1) {
        this.temp1 = temp1;
    }

    public String getTemp2() {
        return temp2;
    }

    public void setTemp2(String temp2) {
        this.temp2 = temp2;
    }

    public String getTemp3() {
        return temp3;
    }

    public void setTemp3(String temp3) {
        this.temp3 = temp3;
    }

    public String getTemp4() {
        return temp4;
    }

    public void setTemp4(String temp4) {
        this.temp4 = temp4;
    }

    public String getTemp5() {
        return temp5;
    }

    public void setTemp5(String temp5) {
        this.temp5 = temp5;
    }

    public String getTemp6() {
        return temp6;
    }

    public void setTemp6(String temp6) {
        this.temp6 = temp6;
    }
}
