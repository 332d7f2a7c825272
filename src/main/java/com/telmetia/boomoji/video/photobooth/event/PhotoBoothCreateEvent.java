/*
 * Empty event class with no fields, so an instance carries no data.
 */
package com.telmetia.boomoji.video.photobooth.event;

public class PhotoBoothCreateEvent {
}
