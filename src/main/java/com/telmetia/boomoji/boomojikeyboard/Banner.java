package com.telmetia.boomoji.boomojikeyboard;

/**
 * The footer item at the end of a keyboard sticker page; BannerViewBinder draws it.
 */
public class Banner {
}
