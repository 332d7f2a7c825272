/*
 * Pairs success and error view callbacks, each taking a long time value, with an abstract
 * presenter that fetches a photo zip and can be stopped.
 */
package com.telmetia.boomoji.photo.select;

import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;

public interface BemojiSelectConstract {
    interface View{
        void showSucess(long sysnTime);
        void showError(long sysnTime);
    }

     abstract class Presenter{
        protected abstract void getDownloadZip(PhotoDbDetailInfo photoDbDetailInfo, long sysTime);

        protected abstract  void onstop();

    }
}
