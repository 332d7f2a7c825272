package com.telmetia.boomoji.friend.service.model;

/**
 * A contact row of the friend pickers.
 */
public class LocalContactsInfo {
}
