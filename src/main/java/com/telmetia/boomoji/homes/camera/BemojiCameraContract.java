/*
 * Callbacks that BemojiCameraPresenter makes on the main thread during the photo-to-avatar flow.
 * For a good photo, showUploadSucess comes first, then either showDownLoadSucess or getMojiError.
 * mType is the stamp passed to uploadPhoto; showUploadSucess and getMojiError carry no stamp.
 */
package com.telmetia.boomoji.homes.camera;

/**
 * The screens that turn a photo into an avatar, as the camera presenter reports to them. Every
 * result carries the stamp of the upload it answers.
 */
public interface BemojiCameraContract {
    interface View {
        /**
         * The avatar's Character.json content made from the photo.
         */
        void showDownLoadSucess(String json, long mType);

        /**
         * The face analysis of the uploaded photo, as the server sent it.
         */
        void showUploadSucess(String json);

        /**
         * code 0: the upload failed; 1: the server found no usable face.
         */
        void showUploadError(int code, String msg, String errorType, long mType);

        /**
         * The avatar parts could not be fetched for an analysed photo.
         */
        void getMojiError(int code, String failure);
    }
}
