/*
 * Stand-in for com.instabug.survey.common.models.c_2 (in no file), R8's name of a targeting condition of the
 * bug-report SDK's surveys and announcements: what it reads (a: "app_version", "country", ...), how it compares
 * (b: "equal", "greater_than", ...) and the value compared with (c); kept as JSON.
 */
package com.instabug.survey.common.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class c_2 implements Serializable {
    private String key;
    private String operator;
    private String value;

    public String a() {
        return key;
    }

    public String b() {
        return operator;
    }

    public String c() {
        return value;
    }

    public static ArrayList<c_2> fromJson(JSONArray array) throws JSONException {
        ArrayList<c_2> conditions = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            c_2 condition = new c_2();
            condition.key = json.optString("key", null);
            condition.operator = json.optString("operator", null);
            condition.value = json.has("value") ? String.valueOf(json.get("value")) : null;
            conditions.add(condition);
        }
        return conditions;
    }

    public static JSONArray toJson(ArrayList<c_2> conditions) throws JSONException {
        JSONArray array = new JSONArray();
        for (c_2 condition : conditions) {
            array.put(new JSONObject().put("key", condition.key).put("operator", condition.operator)
                    .put("value", condition.value));
        }
        return array;
    }

    @Override
    public String toString() {
        return "{key: " + key + ", operator: " + operator + ", value: " + value + "}";
    }
}
