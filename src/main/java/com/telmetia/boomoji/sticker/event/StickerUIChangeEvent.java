/*
 * Declares no members, so an instance conveys nothing beyond its class.
 */
package com.telmetia.boomoji.sticker.event;

public class StickerUIChangeEvent {
}
