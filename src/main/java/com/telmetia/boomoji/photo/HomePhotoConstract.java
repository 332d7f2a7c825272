package com.telmetia.boomoji.photo;

/**
 * Pairs a view that shows load success or error with a presenter that starts a version check and
 * stops.
 */
public interface HomePhotoConstract {
    interface View {
        void showError();

        void showSucess();
    }

    abstract class Presenter {

        abstract protected void getCheckVersion();

        abstract protected void onstop();
    }
}
