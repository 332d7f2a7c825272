/*
 * Pairs a view that is told when a frame or background download has finished with a presenter that
 * starts those downloads and can be stopped.
 */
package com.telmetia.boomoji.photo.edit.activity;

import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbBackground;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbFrame;

public interface BemojiPhotoBgConstract {
    interface View{
        void  onShowFramesucess(PhotoDbFrame photBgFrameCooperationInfo);
        void  onShowBgsucess(PhotoDbBackground photBgFrameCooperationInfo);
    }
    abstract class Presenter{
        protected abstract void  getDownloadFrame(PhotoDbFrame photBgFrameCooperationInfo);
        protected abstract void  getDownloadBg(PhotoDbBackground photBgFrameCooperationInfo);
        protected abstract void  onstop();
    }


}
