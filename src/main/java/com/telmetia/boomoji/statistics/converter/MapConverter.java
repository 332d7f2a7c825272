/*
 * Stores a string-keyed map as a fastjson JSON string and reads it back; null or empty input on
 * either side becomes null.
 */
package com.telmetia.boomoji.statistics.converter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import io.objectbox.converter.PropertyConverter;

import java.util.Map;

public class MapConverter implements PropertyConverter<Map<String, Object>, String> {

    @Override
    public Map<String, Object> convertToEntityProperty(String databaseValue) {
        // A map saved while empty was stored as null, so it comes back as null rather than as an
        // empty map.
        return TextUtils.isEmpty(databaseValue) ? null : JSON.parseObject(databaseValue, Map.class);
    }

    @Override
    public String convertToDatabaseValue(Map<String, Object> entityProperty) {
        return entityProperty == null || entityProperty.isEmpty() ? null : JSON.toJSONString(entityProperty);
    }

}
