/*
 * Returns an empty string, never null, when the object is null or lacks the key.
 */
package net.duohuo.core.util;

import com.alibaba.fastjson.JSONObject;

public class SafeJsonUtil {
    public static String getString(JSONObject json, String key) {
        String value = json == null ? null : json.getString(key);
        return value == null ? "" : value;
    }
}
