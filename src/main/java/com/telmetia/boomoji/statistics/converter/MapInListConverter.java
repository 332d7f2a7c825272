/*
 * Converts between an ObjectBox property of type List<Map<String,Object>> and one string column,
 * using fastjson in both directions.
 */
package com.telmetia.boomoji.statistics.converter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import io.objectbox.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stores a list of event maps as one JSON text.
 */
public class MapInListConverter implements PropertyConverter<List<Map<String, Object>>, String> {

    /**
     * Null or empty text yields null.
     */
    @Override
    public List<Map<String, Object>> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        // Each element of the parsed array is cast to a map; an element that is not a JSON object
        // makes the cast fail with ClassCastException.
        for (Object item : JSON.parseArray(databaseValue)) {
            list.add((Map<String, Object>) item);
        }
        return list;
    }

    /**
     * Null and empty lists are both stored as null.
     */
    @Override
    public String convertToDatabaseValue(List<Map<String, Object>> entityProperty) {
        // Because an empty list is written as null, reading it back gives null, not an empty list:
        // [] is stored as null and is read back as null.
        return entityProperty == null || entityProperty.isEmpty() ? null : JSON.toJSONString(entityProperty);
    }
}
