/*
 * Stand-in for R8's merged name com.instabug.survey.announcements.models.c_2 (in no file), an item of the
 * bug-report SDK's announcements (they and their server are not in the build; Serializable, as the announcement
 * screens pass it in their arguments): its id, its features and whether it shows them without images, which the
 * "what's new" list (app.survey.announcement.AnnouncementAdapter) reads; its options (`f`) and the answer given
 * (`a`, surveys.AnnouncementClickListener's submit); read from (a(JSONArray)) and kept as JSON (toJson).
 */
package com.instabug.survey.announcements.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class c_2 implements Serializable {
    private long id;
    private ArrayList<e_2> features;
    private boolean withoutImages;
    private ArrayList<String> options;
    private String answer;

    public long d() {
        return id;
    }

    public ArrayList<e_2> e() {
        return features;
    }

    public boolean j() {
        return withoutImages;
    }

    public ArrayList<String> f() {
        return options;
    }

    public void a(String answer) {
        this.answer = answer;
    }

    public static ArrayList<c_2> a(JSONArray array) throws JSONException {
        ArrayList<c_2> items = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            c_2 item = new c_2();
            item.id = json.optLong("id");
            item.withoutImages = json.optBoolean("without_images");
            item.features = e_2.fromJson(json.optJSONArray("features"));
            item.options = new ArrayList<>();
            JSONArray options = json.optJSONArray("options");
            for (int j = 0; options != null && j < options.length(); j++) {
                item.options.add(options.getString(j));
            }
            item.answer = json.optString("answer", null);
            items.add(item);
        }
        return items;
    }

    public static JSONArray toJson(ArrayList<c_2> items) throws JSONException {
        JSONArray array = new JSONArray();
        for (c_2 item : items) {
            array.put(new JSONObject().put("id", item.id).put("without_images", item.withoutImages)
                    .put("features", e_2.toJson(item.features))
                    .put("options", item.options == null ? new JSONArray() : new JSONArray(item.options))
                    .put("answer", item.answer));
        }
        return array;
    }
}
