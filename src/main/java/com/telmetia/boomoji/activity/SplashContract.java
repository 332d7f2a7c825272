/*
 * Pairs the splash view with its presenter. View adds nothing to BaseView, and because Presenter
 * is an abstract class its four steps can stay protected.
 */
package com.telmetia.boomoji.activity;

import com.telmetia.boomoji.app.BasePresenter;
import com.telmetia.boomoji.app.BaseView;

/**
 * Contract between the splash screen and its presenter, which syncs the catalogs and uploads the
 * ads id.
 */
public interface SplashContract {
    interface View extends BaseView {
    }

    abstract class Presenter implements BasePresenter {
        protected abstract void updateGoogleAdsID();

        protected abstract void getStickerTag();

        protected abstract void getStickerCheckVersion();

        protected abstract void onstop();
    }
}
