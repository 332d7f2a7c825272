/*
 * Turns friend data from the server into sorted BoomojiFriendInfo lists, caches them as JSON in
 * shared preferences and hands them to the view, and downloads and unpacks profile archives.
 * getAnonymousList fetches the star list on an IO thread, parses it on the main thread and passes
 * it to saveWHFriend, which only stores it under SELECT_WH_LIST. saveBoomojiFriend and
 * saveAnonyMatchFriend convert BoomojiList entries the same way, the latter dropping the
 * registered phone and blank booids, and every list builder orders its output with sortByLetter.
 * downProfile either reports the user's own profile at once or fetches pro.zip, unzips it and
 * reports each .json file found.
 */
package com.telmetia.boomoji.video.vrfilm;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.telmetia.boomoji.friend.service.FriendService;
import com.telmetia.boomoji.friend.service.model.BoomojiFriendInfo;
import com.telmetia.boomoji.friend.service.model.BoomojiList;
import com.telmetia.boomoji.friend.service.model.FriendInfo;
import com.telmetia.boomoji.friend.service.model.WhdataRes;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.management.BundlePathManager;
import com.telmetia.boomoji.management.utils.BooException;
import com.telmetia.boomoji.management.utils.JSONUtils;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.StringUtils;
import com.telmetia.boomoji.util.AppUtil;
import com.telmetia.boomoji.util.fileutils.ZipUtils;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.drakeet.multitype.Items;

import okhttp3.Call;
import okhttp3.Response;

public class BoomojiFriendPresenter extends BoomojiFriendContract.Presenter {

  /**
   * Shared-preference keys under which the converted lists are cached as JSON strings.
   */
  public static final String SELECT_NEW_VRFILM_FRIEND = "select_new_virfilm_friend";
  public static final String SELECT_WH_LIST           = "select_f_list";
  public static final String SELECT_UPLOAD_CONTACT = "select_anonymous_friend_contact";
  public static final String SELECT_UPLOAD_VRFILM_CONTACT = "select_anonymous_virfilm_friend_contact";

  private static int                       countFriend;
  private final  BoomojiFriendContract.View view;
  /**
   * Holds the star-list subscription created in getAnonymousList.
   */
  private        CompositeDisposable       compositeDisposable;
  private        FriendService             friendService;
  private List<BoomojiList> mBoomojiInviteList;
  private List<BoomojiList> mBoomojiCrushList;

  private int friendsCount = 0;

  public BoomojiFriendPresenter(BoomojiFriendContract.View view) {
    this.view = view;
    compositeDisposable = new CompositeDisposable();
    friendService = new FriendService();
  }


  /*
   * 转换为好友列表,按字母排序后保存并显示
   * */
  private void saveBoomojiFriend(List<BoomojiList> list) {
    // A null input leaves result empty, which skips the cache write but still reaches
    // showBoomojiFriend.
    List<BoomojiFriendInfo> result = new ArrayList<>();
    if (null != list) {
      List<BoomojiFriendInfo> bindList = new ArrayList<>();

      if (null != list && list.size() > 0) {
        for (int i = 0; i < list.size(); i++) {
          BoomojiFriendInfo friendInfo = new BoomojiFriendInfo();
          // Both branches build identical entries, so the registered user's own entry, matched by
          // phone, is kept alongside every other entry.
          if (PreferenceManager.getInstance().getRegisterPhone().equals(list.get(i).getPhone())) {
            friendInfo.setSex(list.get(i).getSex());
            friendInfo.setUsername(list.get(i).getUsername());
            // Display name prefers the nickname and falls back to the username when the nickname
            // is empty.
            if (!list.get(i).getNickname().equals("")) {
              friendInfo.setBooname(list.get(i).getNickname());
            } else {
              friendInfo.setBooname(list.get(i).getUsername());
            }
            if (list.get(i).getMoji().getIcon() != null && !list.get(i).getMoji().getIcon().equals("")) {
              friendInfo.setAvatar(list.get(i).getMoji().getIcon());
            } else {
              friendInfo.setAvatar("");
            }
            // Index letter: the upper-cased first character when StringUtils.check accepts it,
            // otherwise the upper-cased pinyin initial of the name when it starts with a Chinese
            // character, otherwise '#'.
            String c = "" + friendInfo.getBooname().toUpperCase().charAt(0);
            String pinyinC = "#";
            if (StringUtils.check(c)) {
              pinyinC = c;
            } else if (StringUtils.isChineseChar(c)) {
              //有可能是汉字
              pinyinC = "" + StringUtils.getPinYinHeadChar(friendInfo.getBooname()).toUpperCase().charAt(0);
            }
            friendInfo.setIsLetter(pinyinC);
            friendInfo.setBooid(list.get(i).getBooid());
            friendInfo.setMcc(list.get(i).getMcc());
            friendInfo.setNickname(list.get(i).getNickname());
            friendInfo.setPhone(list.get(i).getPhone());
            friendInfo.setJson(list.get(i).getMoji().getAvatar_3d_url());
            friendInfo.setNewFriend(0);
            friendInfo.setJsonChange(0);
            bindList.add(friendInfo);
          } else {
            friendInfo.setSex(list.get(i).getSex());
            friendInfo.setUsername(list.get(i).getUsername());
            if (!list.get(i).getNickname().equals("")) {
              friendInfo.setBooname(list.get(i).getNickname());
            } else {
              friendInfo.setBooname(list.get(i).getUsername());
            }
            if (list.get(i).getMoji().getIcon() != null && !list.get(i).getMoji().getIcon().equals("")) {
              friendInfo.setAvatar(list.get(i).getMoji().getIcon());
            } else {
              friendInfo.setAvatar("");
            }
            String c = "" + friendInfo.getBooname().toUpperCase().charAt(0);
            String pinyinC = "#";
            if (StringUtils.check(c)) {
              pinyinC = c;
            } else if (StringUtils.isChineseChar(c)) {
              //有可能是汉字
              pinyinC = "" + StringUtils.getPinYinHeadChar(friendInfo.getBooname()).toUpperCase().charAt(0);
            }
            friendInfo.setIsLetter(pinyinC);
            friendInfo.setBooid(list.get(i).getBooid());
            friendInfo.setMcc(list.get(i).getMcc());
            friendInfo.setNickname(list.get(i).getNickname());
            friendInfo.setPhone(list.get(i).getPhone());
            friendInfo.setJson(list.get(i).getMoji().getAvatar_3d_url());
            friendInfo.setNewFriend(0);
            friendInfo.setJsonChange(0);
            bindList.add(friendInfo);
          }
        }
      }
      //靠着字母排序
      sortByLetter(bindList);
      result = bindList;
    }
    if (result.size() > 0) {
      String s = JSON.toJSONString(result);
      LogUtil.d("boomoji好友 保存选中用户的数据 : " + s);
      // The key is first cleared to an empty string and then overwritten with the JSON; an empty
      // result never reaches here, so the previously cached value stays.
      SharedPreferencesUtil.share().save(SELECT_NEW_VRFILM_FRIEND, "");
      if (!s.equals("")) {
        SharedPreferencesUtil.share().save(SELECT_NEW_VRFILM_FRIEND, s);
      }
    }
    view.showBoomojiFriend(result);
  }

  /*
   * 转换为匿名好友列表(排除自己),按字母排序后保存并显示
   * */
  private void saveAnonyMatchFriend(List<BoomojiList> list) {
    List<BoomojiFriendInfo> result = new ArrayList<>();

    List<BoomojiFriendInfo> otherFriends = new ArrayList<>();

    List<BoomojiFriendInfo> bindList = new ArrayList<>();
    if (null != list && list != null && list.size() > 0) {
      for (int i = 0; i < list.size(); i++) {
        // Entries with an empty booid are skipped, and so is the entry whose phone matches the
        // registered phone.
        if (!list.get(i).getBooid().equals("")) {
          BoomojiFriendInfo friendInfo = new BoomojiFriendInfo();
          if (!PreferenceManager.getInstance().getRegisterPhone().equals(list.get(i).getPhone())) {
            friendInfo.setSex(list.get(i).getSex());
            friendInfo.setUsername(list.get(i).getUsername());
            if (!list.get(i).getNickname().equals("")) {
              friendInfo.setBooname(list.get(i).getNickname());
            } else {
              friendInfo.setBooname(list.get(i).getUsername());
            }
            if (list.get(i).getMoji().getIcon() != null && !list.get(i).getMoji().getIcon().equals("")) {
              friendInfo.setAvatar(list.get(i).getMoji().getIcon());
            } else {
              friendInfo.setAvatar("");
            }
            String c = "" + friendInfo.getBooname().toUpperCase().charAt(0);
            String pinyinC = "#";
            if (StringUtils.check(c)) {
              pinyinC = c;
            } else if (StringUtils.isChineseChar(c)) {
              //有可能是汉字
              pinyinC = "" + StringUtils.getPinYinHeadChar(friendInfo.getBooname()).toUpperCase().charAt(0);
            }
            friendInfo.setIsLetter(pinyinC);
            friendInfo.setBooid(list.get(i).getBooid());
            friendInfo.setMcc(list.get(i).getMcc());
            friendInfo.setNickname(list.get(i).getNickname());
            friendInfo.setPhone(list.get(i).getPhone());
            friendInfo.setJson(list.get(i).getMoji().getAvatar_3d_url());
            friendInfo.setNewFriend(0);
            friendInfo.setJsonChange(0);
            otherFriends.add(friendInfo);
          }
        }
      }
    }
    //靠着字母排序
    bindList.addAll(otherFriends);
    sortByLetter(bindList);
    result = bindList;
    if (result.size() > 0) {
      String s = JSON.toJSONString(result);
      LogUtil.d("boomoji好友 保存选中用户的数据 : " + s);
      // Same clear-then-write step as saveBoomojiFriend, under SELECT_UPLOAD_VRFILM_CONTACT.
      SharedPreferencesUtil.share().save(SELECT_UPLOAD_VRFILM_CONTACT, "");
      if (!s.equals("")) {
        SharedPreferencesUtil.share().save(SELECT_UPLOAD_VRFILM_CONTACT, s);
      }
    }
    view.showCrushBoomojiFriend(result);
  }


  /**
   * Orders by index letter with '#' entries after all others, and within one letter by booname
   * using String.compareTo, which is case-sensitive. Example: letters 'B', '#', 'A' sort to 'A',
   * 'B', '#'.
   */
  private void sortByLetter(List<BoomojiFriendInfo> sortList) {
    Collections.sort(sortList, new Comparator<BoomojiFriendInfo>() {
      public int compare(BoomojiFriendInfo o1, BoomojiFriendInfo o2) {
        if (o1.getIsLetter().equals(o2.getIsLetter())) {
          return o1.getBooname().compareTo(o2.getBooname());
        } else {
          if ("#".equals(o1.getIsLetter())) {
            return 1;
          } else if ("#".equals(o2.getIsLetter())) {
            return -1;
          }
          return o1.getIsLetter().compareTo(o2.getIsLetter());
        }
      }
    });
  }

  /**
   * 获取网红接口
   */
  @Override
  protected void getAnonymousList() {
    // The request runs on the IO scheduler and its result is delivered on the main thread. The
    // error handler is empty, so a failed request leaves the cached star list unchanged and the
    // view is not told.
    compositeDisposable.add(
        friendService.getFriendApi()
            .getBoomojiStars()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<String>() {
              @Override
              public void accept(String response) throws Exception {
                LogUtil.d("#############friendsPresenter#############获取网红列表=" + response);
                // If parsing yields null nothing is saved.
                WhdataRes responseBody = JSONUtils.fromJson(response, WhdataRes.class);
                List items = new Items();
                if (null != responseBody) {
                  List<FriendInfo> list = responseBody.getData();
                  saveWHFriend(list);
                }
              }
            }, new BooException() {
              @Override
              protected void handleException(Throwable e) {
              }
            })
    );
  }

  /**
   * @param list http 获取先存入本地
   */
  private void savefriendsWH(List<FriendInfo> list) {
    LogUtil.d("清空网红 保存选中用户的数据 size : " + list.size());

    String s = JSON.toJSONString(list);
    LogUtil.d("网红 保存选中用户的数据 : " + s);
    SharedPreferencesUtil.share().save(SELECT_WH_LIST, s);
  }

  /**
   * Unlike the other builders, user fields come from getUser() and avatar data from getMoji(), and
   * the result is only persisted, never passed to the view.
   */
  private void saveWHFriend(List<FriendInfo> list) {
    List<BoomojiFriendInfo> result = new ArrayList<>();
    if (null != list) {
      List<BoomojiFriendInfo> bindList = new ArrayList<>();

      if (null != list && list.size() > 0) {
        for (int i = 0; i < list.size(); i++) {
          BoomojiFriendInfo friendInfo = new BoomojiFriendInfo();

          friendInfo.setSex(list.get(i).getUser().getSex());
          friendInfo.setUsername(list.get(i).getUser().getUsername());
          if (!list.get(i).getUser().getNickname().equals("")) {
            friendInfo.setBooname(list.get(i).getUser().getNickname());
          } else {
            friendInfo.setBooname(list.get(i).getUser().getUsername());
          }
          if (list.get(i).getMoji().getIcon() != null && !list.get(i).getMoji().getIcon().equals("")) {
            friendInfo.setAvatar(list.get(i).getMoji().getIcon());
          } else {
            friendInfo.setAvatar("");
          }
          String c = "" + friendInfo.getBooname().toUpperCase().charAt(0);
          String pinyinC = "#";
          if (StringUtils.check(c)) {
            pinyinC = c;
          } else if (StringUtils.isChineseChar(c)) {
            //有可能是汉字
            pinyinC = "" + StringUtils.getPinYinHeadChar(friendInfo.getBooname()).toUpperCase().charAt(0);
          }
          friendInfo.setIsLetter(pinyinC);
          friendInfo.setBooid(list.get(i).getUser().getBooid());
          friendInfo.setMcc(list.get(i).getUser().getMcc());
          friendInfo.setNickname(list.get(i).getUser().getNickname());
          friendInfo.setPhone(list.get(i).getUser().getPhone());
          friendInfo.setJson(list.get(i).getMoji().getavatar_3d_url());
          friendInfo.setNewFriend(0);
          friendInfo.setJsonChange(0);
          bindList.add(friendInfo);
        }
      }
      //靠着字母排序
      sortByLetter(bindList);
      result = bindList;
    }
    // Only a non-empty list is written, and there is no clearing step before the write.
    if (result.size() > 0) {
      LogUtil.d("清空网红 保存选中用户的数据 size : " + result.size());
      String s = JSON.toJSONString(result);
      LogUtil.d("网红 保存选中用户的数据 : " + s);
      SharedPreferencesUtil.share().save(SELECT_WH_LIST, s);
    }
  }

  /**
   * 下载pro
   */
  @Override
  protected void downProfile(String resUrl, final String mBooId, final int position) {
    LogUtil.d("#############user详情=---" + resUrl);
    final String currentId = PreferenceManager.getInstance().getRegisterBooId();
    Log.e("downProfile", "SendParamToUnity: " + currentId);
    String filedirPath = AppUtil.getFileOrDir("/");
    // Unzip target: userInfoPath plus the current booid, with '/' and mBooId appended when a
    // friend booid is given. For example current id u1 and friend id f2 give userInfoPath +
    // "u1/f2".
    final String upZipPath;
    if (mBooId.equals("")) {
      upZipPath = BundlePathManager.userInfoPath + currentId;
    } else {
      upZipPath = BundlePathManager.userInfoPath + currentId + "/" + mBooId;
    }
    // When mBooId equals the current booid the download is skipped and the URL goes straight to
    // showLoadMeSuccess; an empty mBooId is downloaded unless the current booid is also empty.
    if (!mBooId.equals(currentId)) {
      OkGo.get(resUrl).tag(this)
          .execute(new FileCallback(filedirPath, "pro.zip") {
            @Override
            public void onSuccess(File file, Call call, Response response) {
              LogUtil.d("#############user详情=---downProfileSuccess");
              try {
                // After unzipping, every .json file in the target directory is reported at this
                // position, so the view may get several success calls or none. An IOException is
                // only printed, and showLoadFail is not called.
                ZipUtils.upZipFile(file, upZipPath);
                File fileDir = new File(upZipPath);
                File[] files = fileDir.listFiles();
                for (File file1 : files) {
                  String path = file1.getAbsolutePath();
                  Log.e("showLoadFail", "#############user详情=---downProfilePath:"+path);
                  if (path.endsWith(".json")) {
                    view.showLoadSuccess(new File(path), position);
                  }
                }
              } catch (IOException e) {
                e.printStackTrace();
              }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
              super.onError(call, response, e);
              // Network or HTTP failures report the position to the view so it can mark that item
              // as failed.
              view.showLoadFail(position);
              LogUtil.d("#############user详情=---下载失败");
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }

          });
    } else {
     view.showLoadMeSuccess(resUrl,position,mBooId);
    }
  }
}
