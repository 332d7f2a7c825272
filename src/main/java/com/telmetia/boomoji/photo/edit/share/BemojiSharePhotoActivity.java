package com.telmetia.boomoji.photo.edit.share;

/**
 * Share screen for a finished photo, opened for users without a subscription. It is the
 * subscriber screen with the same views and share targets; its binding leaves out the ad
 * container, which the screen fills on resume for users without a subscription.
 */
public class BemojiSharePhotoActivity extends BemojiShareSubPhotoActivity {
}
