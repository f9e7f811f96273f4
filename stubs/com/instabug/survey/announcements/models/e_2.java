/*
 * Stand-in for R8's merged name com.instabug.survey.announcements.models.e_2 (in no file), a feature of an
 * announcement of the bug-report SDK: its id (its image asset's), title and description; read from and kept as JSON.
 */
package com.instabug.survey.announcements.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class e_2 implements Serializable {
    private long id;
    private String title;
    private String description;

    public long c() {
        return id;
    }

    public String d() {
        return title;
    }

    public String a() {
        return description;
    }

    static ArrayList<e_2> fromJson(JSONArray array) throws JSONException {
        ArrayList<e_2> features = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            e_2 feature = new e_2();
            feature.id = json.optLong("id");
            feature.title = json.optString("title", null);
            feature.description = json.optString("description", null);
            features.add(feature);
        }
        return features;
    }

    static JSONArray toJson(ArrayList<e_2> features) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; features != null && i < features.size(); i++) {
            e_2 feature = features.get(i);
            array.put(new JSONObject().put("id", feature.id).put("title", feature.title)
                    .put("description", feature.description));
        }
        return array;
    }
}
