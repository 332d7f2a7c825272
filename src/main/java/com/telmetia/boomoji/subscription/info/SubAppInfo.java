package com.telmetia.boomoji.subscription.info;

/**
 * Body of the app check (api/app_check). No field of it is read or set in the app.
 */
public class SubAppInfo {
}
