package com.telmetia.boomoji.homes.camera.bean;

/**
 * Request body of the camera download call.
 */
public class UploadBean {
}
