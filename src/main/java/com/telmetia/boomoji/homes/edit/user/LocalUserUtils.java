/*
 * Keeps one shared helper that reads the stored local users from LocalUserManage and picks out a
 * user id for different screens. Most getters clear the shared `userlist` and refill it from
 * LocalUserManage first. Some of them create and store a default selected user when the list is
 * empty. They then scan the list, and the last match wins. getHomeFirstUserId also deletes users
 * whose Character.json file is missing or whose type is empty, and it re-picks the selection among
 * the users that remain. getUserList is a separate path that parses the JSON list in shared
 * preferences into `userlist` and `mLocaluser`.
 */
package com.telmetia.boomoji.homes.edit.user;

import android.content.Context;

import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.management.BundlePathManager;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalUserUtils {

    /**
     * Created on the first call to newInstance and returned on every later call.
     */
    private static LocalUserUtils localUserManage;

    /**
     * Set only by getUserList, to the last parsed entry whose issel is true.
     */
    private Localuser mLocaluser;
    /**
     * Scratch list shared by the getters; each one clears and refills it before reading, so its
     * content reflects only the most recent call.
     */
    private List<Localuser> userlist = new ArrayList<>();
    private String mcurrentEditUser = "";
    /**
     * Only stored and returned here, through setNewAdd and isNewAdd.
     */
    private boolean isNewAdd = false;

    public Localuser getmLocaluser() {
        return mLocaluser;
    }

    public boolean isNewAdd() {
        return isNewAdd;
    }

    public void setNewAdd(boolean newAdd) {
        isNewAdd = newAdd;
    }

    /**
     * The context argument is not read; the instance comes from the static field.
     */
    public static LocalUserUtils newInstance(Context context) {
        if (localUserManage == null) {
            localUserManage = new LocalUserUtils();
        }

        return localUserManage;
    }

    /**
     * Refills the list, then returns the id of the last user that is selected and has type "1", or
     * "" if none matches. For example, with [A selected "1", B selected "1"] it returns B's id.
     */
    public synchronized String getUserId() {
        String userId = "";
        userlist.clear();
        userlist.addAll(LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList());
        // With no stored users, a default user is built, selected, given type "1" and inserted. If
        // currentTimeMillis gave 12345, its id would be "bemoji12345".
        if (userlist.size() <= 0) {
            Localuser mlocaluser = new Localuser();
            userId = "bemoji" + System.currentTimeMillis();
            mlocaluser.setUserid(userId);
            mlocaluser.setIssel(true);
            mlocaluser.setUserType("1");
            userlist.add(mlocaluser);
            LocalUserManage.newInstance(BooMojiApplication.getAppContext()).insertUser(mlocaluser);
        }

        if (userlist.size() > 0) {
            for (Localuser localuser : userlist) {
                if (localuser != null && localuser.isIssel() && localuser.getUserType().equals("1")) {
                    userId = localuser.getUserid();
                }
            }
        }
        return userId;
    }

    /**
     * Makes sure at least one user exists, prunes users without a character file when there are
     * two or more, and returns the id of the selected type "1" user, or "".
     */
    public synchronized String getHomeFirstUserId() {
        String userId = "";
        userlist.clear();
        userlist.addAll(LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList());
        if (userlist.size() <= 0) {
            Localuser mlocaluser = new Localuser();
            userId = "bemoji" + System.currentTimeMillis();
            mlocaluser.setUserid(userId);
            mlocaluser.setIssel(true);
            mlocaluser.setUserType("1");
            userlist.add(mlocaluser);
            LocalUserManage.newInstance(BooMojiApplication.getAppContext()).insertUser(mlocaluser);
        }

        // Reloads from LocalUserManage, so a default user inserted just above is read back from
        // storage.
        userlist.clear();
        userlist.addAll(LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList());
        // With zero or one user no pruning happens; only the selection scan below runs.
        if (userlist.size() > 1) {
            // Users without a character file or without a type are removed
            List<Localuser> localDeleteList = new ArrayList<>();
            BundlePathManager pathManager = new BundlePathManager();
            for (Localuser localuser : userlist) {
                // The character file is looked up under the per-user info path returned for that
                // user id.
                String userPath = pathManager.getUserInfoJsonPath(localuser.getUserid()) + "/Character.json";
                if (!new File(userPath).exists() || localuser.getUserType().equalsIgnoreCase("")) {
                    localDeleteList.add(localuser);
                }
            }
            // On this path users were deleted, and `userId` is taken from the users that remain.
            if (localDeleteList.size() > 0) {
                LogUtil.d("localDeleteList==dateList=" + localDeleteList.size());
                for (Localuser localuser : localDeleteList) {
                    LocalUserManage.newInstance(BooMojiApplication.getAppContext()).deleteUser(localuser);
                    // The user is also removed from the in-memory list, so the selection scans
                    // below see only kept users.
                    userlist.remove(localuser);
                }
                // If every user was deleted, the method returns "".
                if (!userlist.isEmpty()) {
                    boolean hasSel = false;
                    for (Localuser localuser : userlist) {
                        if (localuser.isIssel() && localuser.getUserType().equals("1")) {
                            hasSel = true;
                        }
                    }
                    // When no kept user is selected with type "1", every user is unselected and
                    // the first is selected. The id is then returned only if that first user has
                    // type "1"; for example, [A type "2", B type "1"] gives "".
                    if (!hasSel) {
                        for (Localuser localuser : userlist) {
                            localuser.setIssel(false);
                        }
                        userlist.get(0).setIssel(true);
                    }
                    for (Localuser localuser : userlist) {
                        if (localuser.isIssel() && localuser.getUserType().equals("1")) {
                            userId = localuser.getUserid();
                        }
                    }
                }
            } else {
                boolean isSel = false;
                for (Localuser localuser : userlist) {
                    if (localuser.isIssel() && localuser.getUserType().equals("1")) {
                        isSel = true;
                    }
                }
                if (isSel) {
                    for (Localuser localuser : userlist) {
                        if (localuser != null && localuser.isIssel() && localuser.getUserType().equals("1")) {
                            userId = localuser.getUserid();
                        }
                    }
                } else {
                    // Selects the first user without clearing other flags, then scans again; the
                    // result is that user's id only if its type is "1".
                    userlist.get(0).setIssel(true);
                    for (Localuser localuser : userlist) {
                        if (localuser != null && localuser.isIssel() && localuser.getUserType().equals("1")) {
                            userId = localuser.getUserid();
                        }
                    }
                }
            }

        } else {
            for (Localuser localuser : userlist) {
                if (localuser != null && localuser.isIssel() && localuser.getUserType().equals("1")) {
                    userId = localuser.getUserid();
                }
            }
        }

        return userId;
    }

    /**
     * Does not create a default user and ignores the selection flag: it returns the id of the last
     * user with type "1", or "" for an empty list.
     */
    public synchronized String getCropUserId() {
        String userId = "";
        userlist.clear();
        userlist.addAll(LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList());

        if (userlist.size() > 0) {
            for (Localuser localuser : userlist) {
                if (localuser != null && localuser.getUserType().equals("1")) {
                    userId = localuser.getUserid();
                }
            }
        }

        return userId;
    }

    /**
     * Same scan as getUserId, but with no default user created, so an empty store gives "".
     */
    public synchronized String getHomeUserId() {
        String userId = "";
        userlist.clear();
        userlist.addAll(LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList());

        if (userlist.size() > 0) {

            for (Localuser localuser : userlist) {
                if (localuser != null && localuser.isIssel() && localuser.getUserType().equals("1")) {
                    userId = localuser.getUserid();
                }
            }
        }
        return userId;
    }
    /**
     * Creates a default user when none is stored, then returns the last type "1" id without
     * checking the selection flag.
     */
    public synchronized String getPresonUserId() {
        String userId = "";
        userlist.clear();
        userlist.addAll(LocalUserManage.newInstance(BooMojiApplication.getAppContext()).getUserJsonList());
        if (userlist.size() <= 0) {
            Localuser mlocaluser = new Localuser();
            userId = "bemoji" + System.currentTimeMillis();
            mlocaluser.setUserid(userId);
            mlocaluser.setIssel(true);
            mlocaluser.setUserType("1");
            userlist.add(mlocaluser);
            LocalUserManage.newInstance(BooMojiApplication.getAppContext()).insertUser(mlocaluser);
        }

        if (userlist.size() > 0) {
            for (Localuser localuser : userlist) {
                if (localuser != null && localuser.getUserType().equals("1")) {
                    userId = localuser.getUserid();
                }
            }
        }
        return userId;
    }

    /**
     * Replaces `userlist` with a fresh list, then parses the BEMOJI_USER_LIST preference string as
     * a JSON array of objects with "userid", "issel" and "userType".
     */
    public void getUserList() {
        userlist = new ArrayList<>();
        String user = SharedPreferencesUtil.share().getString(SharedPreferencesUtil.BEMOJI_USER_LIST);
        // A missing preference leaves the list empty and `mLocaluser` unchanged.
        if (user == null) {
            return;
        }
        JSONArray userListObject = null;
        try {
            userListObject = new JSONArray(user);
            for (int i = 0; i < userListObject.length(); i++) {
                JSONObject userJsonObj = userListObject.getJSONObject(i);

                Localuser locluser = new Localuser();
                locluser.setUserid(userJsonObj.getString("userid"));
                locluser.setIssel(userJsonObj.getBoolean("issel"));
                locluser.setUserType(userJsonObj.getString("userType"));

                // A later selected entry overwrites an earlier one, so the last selected entry is
                // kept.
                if (locluser.isIssel()) {
                    mLocaluser = locluser;
                }

                userlist.add(locluser);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
