/*
 * Wraps a reply body. success() is false when the success field is missing, and getData gives the
 * data object or null.
 */
package net.duohuo.core.net;

import com.alibaba.fastjson.JSONObject;

public class Result {
    private final JSONObject json;

    Result(JSONObject json) {
        this.json = json;
    }

    public boolean success() {
        return json.getBooleanValue("success");
    }

    public JSONObject getData() {
        return json.getJSONObject("data");
    }
}
