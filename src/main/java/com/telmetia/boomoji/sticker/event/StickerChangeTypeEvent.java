/*
 * Empty class with no fields; an instance carries only its type.
 */
package com.telmetia.boomoji.sticker.event;

public class StickerChangeTypeEvent {
}
