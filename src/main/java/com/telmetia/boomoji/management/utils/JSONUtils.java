/*
 * Null-returning wrappers around the shared Gson: malformed text yields null after a printed stack
 * trace, and errors other than JsonParseException still propagate.
 */
package com.telmetia.boomoji.management.utils;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

/**
 * Gson parsing that gives null for null, empty or unparsable text instead of throwing.
 */
public class JSONUtils {

    /**
     * A TypeToken keeps generic arguments that a Class cannot, e.g. new
     * TypeToken<List<Localuser>>(){} for a list.
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        try {
            return GsonUtil.get().fromJson(json, typeToken.getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GsonUtil.get().fromJson(json, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
