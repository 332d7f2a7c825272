/*
 * Contract between the photo booth screen and its presenter: the presenter fetches, saves and
 * deletes booth entries by string key, either for the user alone or together with a friend, and
 * reports each outcome through one View callback.
 */
package com.telmetia.boomoji.video.photobooth.presenter;

import com.telmetia.boomoji.app.BaseView;

import java.util.List;

public interface PhotoBoothJsonManager {
    interface View extends BaseView {

        void showSelfJsonList(List<String> jsonList);

        void showEmptyView();

        void showPhotoBoothJsonError();

        void uploadSuccess();

        void uploadError();

        void deleteSuccess();

        void deleteError();
    }

    abstract class Presenter {

        public abstract void deleteDoublePhoto(String key, String friedId);

        public abstract void deleteSelfPhoto(String key);

        public abstract void saveDoublePhoto(String key, String friedId);

        public abstract void saveSelfPhoto(String key);

        abstract void getSelfJsonList();

        abstract void getDoubleJsonList(String friendId);
    }
}
