/*
 * A checked exception for a disabled camera, carrying no message or cause.
 */
package com.telmetia.boomoji.homes.camera.exception;

public class CameraDisabledException extends Exception {} // 禁用摄像头
