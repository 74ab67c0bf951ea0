/*
 * Converts JSON text into plain Java collections by walking org.json objects recursively. toMap
 * handles objects and toList handles arrays; toValue sends nested values back to them and passes
 * scalars through unchanged.
 */
package com.example.wsq.library.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON 文字转成嵌套的 Map / List（整数为 Integer，布尔为 Boolean，JSON null 为 null）
 */
public class StringToMap {

    /**
     * 不是 JSON 对象时返回空 Map
     */
    public static Map<String, Object> onString2Map(String json) {
        try {
            return toMap(new JSONObject(json));
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }

    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        // HashMap does not keep the JSON key order.
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    private static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(toValue(array.get(i)));
        }
        return list;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) return toMap((JSONObject) value);
        if (value instanceof JSONArray) return toList((JSONArray) value);
        // JSONObject.NULL is a marker object, not Java null, so it is checked by identity and
        // swapped for null; the resulting maps and lists can therefore contain null values.
        if (value == JSONObject.NULL) return null;
        // Scalars stay as org.json parsed them, for example 3 as Integer, 5000000000 as Long, 1.5
        // as Double and text as String.
        return value;
    }
}
