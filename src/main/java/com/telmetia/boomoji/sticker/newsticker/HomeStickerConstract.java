/*
 * Pairs a view interface with two result callbacks and an abstract presenter whose subclasses must
 * supply three protected operations.
 */
package com.telmetia.boomoji.sticker.newsticker;

public interface HomeStickerConstract {
    interface View {

        void onStickerSucess();

        void onStickerError();

    }

    abstract class Presenter {


        protected abstract void getStickerTag();

        protected abstract void getCheckVersion();
        protected abstract void onstop();
    }
}
