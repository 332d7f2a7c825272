/*
 * Keeps one process-wide list of local users, each with an id, a selected flag and a type string,
 * mirrored as a JSON array in shared preferences. Loading parses that array, keeps only entries of
 * type "1", and remembers the selected entry in mLocaluser. The methods that insert, update,
 * select or delete users write the whole list back right away. Other methods look up ids or avatar
 * bundle paths by position and delete folders on disk.
 */
package com.telmetia.boomoji.homes.edit.user;

import android.content.Context;

import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.management.BundlePathManager;
import com.telmetia.boomoji.util.fileutils.AbFileUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalUserManage {
    /**
     * Single shared instance, built on the first newInstance call and returned by every later
     * call.
     */
    private static LocalUserManage localUserManage;
    private List<Localuser> userlist;
    private Localuser mLocaluser;
    private boolean isNewAdd=false;

    public Localuser getmLocaluser() {
        return mLocaluser;
    }

    /**
     * Starts as an empty string rather than null, so getcurrentEditUser returns "" before any id
     * is set.
     */
    private String mcurrentEditUser="";

    public boolean isNewAdd() {
        return isNewAdd;
    }

    public void setNewAdd(boolean newAdd) {
        isNewAdd = newAdd;
    }

    private LocalUserManage() {
        userlist = new ArrayList<>();
        getUserList();
    }

    public static LocalUserManage newInstance(Context context) {
        if (localUserManage == null)
            localUserManage = new LocalUserManage();
        return localUserManage;
    }

    /**
     * Replaces the in-memory list from storage; a null or empty string leaves it empty. A parse
     * error stops the loop but keeps the entries read so far. Only type "1" entries join the list,
     * yet a selected entry of any type becomes mLocaluser. mLocaluser keeps its old value when no
     * stored entry is selected.
     */
    public void getUserList() {
        userlist = new ArrayList<>();
        String saveListString = SharedPreferencesUtil.share().getString(SharedPreferencesUtil.BEMOJI_USER_LIST);
        if(saveListString == null)
            return;
        if (!saveListString.equals("")) {
            try {
                JSONArray array = new JSONArray(saveListString);
                for (int m = 0; m < array.length(); m++) {
                    JSONObject indexObj = array.getJSONObject(m);
                    Localuser localuser = new Localuser();
                    localuser.setUserid(indexObj.getString("userid"));
                    localuser.setIssel(indexObj.getBoolean("issel"));
                    localuser.setUserType(indexObj.getString("userType"));
                    if(localuser.isIssel()){
                        mLocaluser=localuser;
                    }
                    if(localuser.getUserType().equals("1"))
                        userlist.add(localuser);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public List<Localuser> getUserJsonList() {
        return userlist;
    }

    /**
     * Returns the first selected index, or 0 when nothing is selected or the list is empty, so 0
     * also stands for no selection.
     */
    public int getSelindex() {
        for (int m = 0; m < userlist.size(); m++) {
            if (userlist.get(m).isIssel())
                return m;
        }
        return 0;
    }

    /**
     * Selects exactly the entry at sel and saves. An out-of-range sel clears every flag and leaves
     * mLocaluser unchanged.
     */
    public void setSel(int sel) {
        for (int m = 0; m < userlist.size(); m++) {
            if (m == sel) {
                userlist.get(m).setIssel(true);
                mLocaluser=userlist.get(m);
            } else
                userlist.get(m).setIssel(false);
        }
        saveUserList();
    }

    /**
     * Clears every selected flag but still points mLocaluser at entry sel, then saves. After this,
     * getSelindex returns 0 while getcurrentUserId returns the id at sel.
     */
    public void setCameraPosition(int sel) {
        for (int m = 0; m < userlist.size(); m++) {
            if (m == sel) {
                userlist.get(m).setIssel(false);
                mLocaluser=userlist.get(m);
            } else
                userlist.get(m).setIssel(false);
        }
        saveUserList();
    }

    /**
     * Writes an array of {"userid","issel","userType"} objects in list order. An entry whose put
     * fails is left out and the rest are still saved.
     */
    public void saveUserList() {
        JSONArray array = new JSONArray();
        for (int m = 0; m < userlist.size(); m++) {
            Localuser localuser = userlist.get(m);
            JSONObject obj = new JSONObject();
            try {
                obj.put("userid", localuser.getUserid());
                obj.put("issel", localuser.isIssel());
                obj.put("userType", localuser.getUserType());
                array.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        SharedPreferencesUtil.share().save(SharedPreferencesUtil.BEMOJI_USER_LIST, array.toString());
    }

    /**
     * New users go to the front, so every existing index shifts up by one. A selected newcomer
     * first clears all other flags and becomes mLocaluser.
     */
    public void insertUser(Localuser localuser) {
        if(localuser.isIssel()) {
            for (int m = 0; m < userlist.size(); m++) {
                userlist.get(m).setIssel(false);
            }
            mLocaluser=localuser;

        }
        userlist.add(0, localuser);
        saveUserList();
    }

    /**
     * Adds at the front like insertUser but leaves selection flags and mLocaluser untouched.
     */
    public void insertSexUser(Localuser localuser){
        LogUtil.d("userid==userID=localuser= "+localuser.getUserid());
        userlist.add(0, localuser);
        saveUserList();
    }

    /**
     * Copies the incoming flag and type onto every entry with the same id. If the incoming user is
     * selected, all other entries are deselected and mLocaluser becomes the passed object itself,
     * not the list entry. An empty list leaves mLocaluser unchanged.
     */
    public void updateUser(Localuser localuser) {
        boolean isSel = localuser.isIssel();
        String userID = localuser.getUserid();
        String userType = localuser.getUserType();
        for (int m = 0; m < userlist.size(); m++) {
            if(localuser.isIssel()){
                mLocaluser=localuser;
            }
            if (userlist.get(m).getUserid().equals(userID)) {
                LogUtil.d("userid==userID===loads ===更新的 localuser=getUserid  "+userID);
                userlist.get(m).setIssel(isSel);
                userlist.get(m).setUserid(userID);
                userlist.get(m).setUserType(userType);
            } else {
                if (localuser.isIssel())
                    userlist.get(m).setIssel(false);
            }
        }
        saveUserList();
    }

    /**
     * Removes only the first entry with that id, and saves even when none matches.
     */
    public void deleteUserID(String userID) {
        for (int m = 0; m < userlist.size(); m++) {
            if (userlist.get(m).getUserid().equals(userID)) {
                userlist.remove(m);
                break;
            }
        }
        saveUserList();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public String getUserIdIndex(int position){
       return userlist.get(position).getUserid();
    }

    /**
     * Decides on the passed object's flag. If it is selected, the selection moves to the next
     * entry, or wraps to index 0 when the match is last; e.g. removing index 2 of 3 selects index
     * 0. mLocaluser is reassigned only in that wrap case.
     */
    public void deleteUser(Localuser localuser) {
        for (int m = 0; m < userlist.size(); m++) {
            if (userlist.get(m).getUserid().equals(localuser.getUserid())) {
                if (localuser.isIssel()) {
                    if((userlist.size() - 1) == m){
                        userlist.get(0).setIssel(true);
                        mLocaluser=userlist.get(0);
                    }
                    else{
                        userlist.get(m+1).setIssel(true);
                    }
                }
                userlist.remove(m);
                break;
            }
        }
        saveUserList();
    }


    /**
     * Null until loading, selecting, inserting or updating has set mLocaluser.
     */
    public String getcurrentUserId(){
        if(mLocaluser!=null){
            return mLocaluser.getUserid();
        }
        return null;
    }

    /**
     * Empties the folder at uri: subfolders go through AbFileUtil.deleteDirectory and files are
     * deleted directly. The folder itself stays, and a path that is not a directory is ignored.
     */
    public void deleteOldInfo(String uri) {
        File file = new File(uri);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                if (f.isDirectory()) {
                    Logger.d("delete old version info: gddddddd"+f.getName());
                    AbFileUtil.deleteDirectory(f.getAbsolutePath());
                } else {
                    if (f.exists()) {
                        f.delete();
                    }
                }
            }
        }
    }

    /**
     * Deletes depth first, clearing each subfolder before removing it, because File.delete removes
     * only empty directories.
     */
    public static void deleteDirWihtFile(String path) {
        File dir = new File(path);
        if (!dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete();
            else if (file.isDirectory())
                deleteDirWihtFile(file.getAbsolutePath());
        }
        dir.delete();
    }

    /**
     * An index at or past the end returns "" instead of throwing; a negative position still
     * reaches get and throws.
     */
    public String getAvatar(int position){
        if(userlist.size()>position){
            return new BundlePathManager().getUserBudlePath(userlist.get(position).getUserid());
        }
        return "";
    }
    public void setcurrentEditUser(String userId){
        mcurrentEditUser=userId;
    }

    public String getcurrentEditUser(){
        return mcurrentEditUser;
    }

}
