package com.telmetia.boomoji.subscription.info;

/**
 * Body of the subscription record (sub/v1/sub/set). No field of it is read or set in the app.
 */
public class SubPurchaseInfo {
}
