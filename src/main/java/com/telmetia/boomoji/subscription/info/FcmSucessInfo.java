package com.telmetia.boomoji.subscription.info;

/**
 * Answer of the push token upload; the app only needs it to arrive. No field of it is read or set in the app.
 */
public class FcmSucessInfo {
}
