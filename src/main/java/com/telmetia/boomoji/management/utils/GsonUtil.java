/*
 * Holds one Gson for the whole app; Gson is thread-safe, so every thread can reuse it.
 */
package com.telmetia.boomoji.management.utils;

import com.google.gson.Gson;

/**
 * One shared Gson instance.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson get() {
        return GSON;
    }
}
