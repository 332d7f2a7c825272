/*
 * Pairs a view that receives a StickerNewDetail result or an error with a presenter offering a
 * version check and a stop hook.
 */
package com.telmetia.boomoji.homes.unity;

import com.telmetia.boomoji.homes.unity.model.StickerNewDetail;

public interface HomeUnityConstract {
    interface View{
        void showSucessInfo(StickerNewDetail stickerNewDetail);

        void onError();
    }

    abstract class Presenter {
        protected abstract void getCheckVersion();
        protected abstract void onstop();
    }
}
