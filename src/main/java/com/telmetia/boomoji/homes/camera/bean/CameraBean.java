package com.telmetia.boomoji.homes.camera.bean;

/**
 * Request body of the camera JSON call.
 */
public class CameraBean {
}
