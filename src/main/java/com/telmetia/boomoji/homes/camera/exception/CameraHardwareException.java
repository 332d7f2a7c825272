/*
 * A checked exception that wraps a lower-level camera failure and always requires the cause.
 */
package com.telmetia.boomoji.homes.camera.exception;

public class CameraHardwareException extends Exception
{
    public CameraHardwareException(Throwable t) {
        super(t);
    }
}
