/*
 * Groups constants for saving a picture: a file name and a directory path. It also holds request
 * codes 1, 2 and 3, which let result handling tell a photo capture, a gallery pick and a cut
 * result apart.
 */
package com.telmetia.boomoji.homes.camera.tools.config;

public class Configs {
    public class SystemPicture {
        /**
         * 保存头像名称
         */
        public static final String SAVE_PIC_NAME = "head.jpg";
        /**
         * 保存目录
         */
        public static final String SAVE_DIRECTORY = "/mike";
        /**
         * 拍照
         */
        public static final int PHOTO_REQUEST_TAKEPHOTO = 1;
        /**
         * 从相册中选择
         */
        public static final int PHOTO_REQUEST_GALLERY = 2;
        /**
         * 结果
         */
        public static final int PHOTO_REQUEST_CUT = 3;
    }
}
