/*
 * Declares an empty OpenAdsDialog class with no fields or methods.
 */
package com.telmetia.boomoji.video.photobooth.dialog;

public class OpenAdsDialog {
}
