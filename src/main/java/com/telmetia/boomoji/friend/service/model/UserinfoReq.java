package com.telmetia.boomoji.friend.service.model;

/**
 * Request body of the boomoji user info call.
 */
public class UserinfoReq {
}
