/*
 * Does the same JSON round trip as MapConverter, for maps whose values are themselves string-keyed
 * maps; null or empty input becomes null either way.
 */
package com.telmetia.boomoji.statistics.converter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import io.objectbox.converter.PropertyConverter;

import java.util.Map;

public class MapInMapConverter implements PropertyConverter<Map<String, Map<String, Object>>, String> {

    @Override
    public Map<String, Map<String, Object>> convertToEntityProperty(String databaseValue) {
        // The raw Map result is assigned with no runtime check of inner value types, so those are
        // whatever fastjson builds for nested objects.
        return TextUtils.isEmpty(databaseValue) ? null : JSON.parseObject(databaseValue, Map.class);
    }

    @Override
    public String convertToDatabaseValue(Map<String, Map<String, Object>> entityProperty) {
        return entityProperty == null || entityProperty.isEmpty() ? null : JSON.toJSONString(entityProperty);
    }

}
