/*
 * Contract between the friend screen and its presenter: View receives friend lists, the friend
 * count and per-position outcomes of profile downloads, while Presenter exposes fetching the star
 * list and downloading a profile archive for a list position.
 */
package com.telmetia.boomoji.video.vrfilm;

import com.telmetia.boomoji.friend.BasePresenter;
import com.telmetia.boomoji.friend.BaseView;
import com.telmetia.boomoji.friend.service.model.BoomojiFriendInfo;

import java.io.File;
import java.util.List;

public interface BoomojiFriendContract {
  interface View extends BaseView {

    void showBoomojiFriend(List<BoomojiFriendInfo> list);

    void showCrushBoomojiFriend(List<BoomojiFriendInfo> list);

    void showLoadSuccess(File file, int position);

    void showLoadFail(int position);

    void showLoadMeSuccess(String resUrl, int position, String mBooId);

    void showFriendCount(int friendsCount);
  }

  abstract class Presenter extends BasePresenter {
    protected abstract void getAnonymousList();

    protected abstract void downProfile(String resUrl, String mBooId, int position);
  }

}
