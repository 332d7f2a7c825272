/*
 * Treats null and zero-length texts, collections, maps and arrays alike, so callers need one check
 * for any type; anything else counts as present.
 */
package com.telmetia.boomoji.subscription.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Null and emptiness checks for any object.
 */
public class EmptyUtil {

    /**
     * True for null, and for an empty text, collection, map or array.
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            // Only the length counts, so a text of spaces is not empty.
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        // Array.getLength covers primitive arrays too, so new int[0] is empty.
        if (object.getClass().isArray()) {
            return Array.getLength(object) == 0;
        }
        // Any other object, a zero Integer included, counts as not empty.
        return false;
    }

    public static boolean isNotEmpty(Object object) {
        return !isEmpty(object);
    }
}
