/*
 * Declares an empty class with no fields or methods; an instance carries nothing beyond its type.
 */
package com.telmetia.boomoji.sticker.tools;

public class HideStickerSaveBus {
}
