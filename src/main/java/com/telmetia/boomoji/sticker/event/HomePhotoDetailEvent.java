/*
 * Holds no fields, so an instance signals only by its type.
 */
package com.telmetia.boomoji.sticker.event;

public class HomePhotoDetailEvent {

    public HomePhotoDetailEvent() {

    }
}
