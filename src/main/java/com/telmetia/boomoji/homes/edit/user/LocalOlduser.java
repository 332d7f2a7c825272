package com.telmetia.boomoji.homes.edit.user;

/**
 * A user saved by an older version of the app. No field of it is read or set in this version.
 */
public class LocalOlduser {
}
