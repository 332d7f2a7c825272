/*
 * Declares an empty class with no fields or methods, so an instance carries nothing but its type.
 */
package com.telmetia.boomoji.sticker.newsticker.event;

public class BemojNewPhotoEvent {
}
