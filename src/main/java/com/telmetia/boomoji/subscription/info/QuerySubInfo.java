package com.telmetia.boomoji.subscription.info;

/**
 * Body of the subscription query (sub/v1/sub/get). No field of it is read or set in the app.
 */
public class QuerySubInfo {
}
