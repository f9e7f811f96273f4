/*
 * Holds an announcement's id, title, description and icon URL, and converts it to and from JSON
 * strings, singly or as arrays. fromJsonArray re-serializes each array element and parses it
 * through fromJson, while toJsonArray parses each instance's toJson output back into a JSONObject.
 * The constructor is private, so within this class fromJsonArray is the only place shown that
 * builds instances.
 */
package com.instabug.survey.announcements.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cache.JsonConvertible;

public class Announcement implements Serializable, JsonConvertible {

    private long id;
    private String title;
    private String description;
    private String iconUrl;

    private Announcement() {
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public long getId() {
        return id;
    }

    private void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        // A missing id becomes -1, a missing title or description leaves that field unchanged, and
        // a missing icon_url becomes an empty string.
        setId(jsonObject.has("id") ? jsonObject.getLong("id") : -1);
        if (jsonObject.has("title")) {
            setTitle(jsonObject.getString("title"));
        }
        if (jsonObject.has("description")) {
            setDescription(jsonObject.getString("description"));
        }
        setIconUrl(jsonObject.optString("icon_url", ""));
    }

    @Override
    public String toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put with a null value removes the key, so a null title, description or icon
        // URL is left out of the output.
        jsonObject
                .put("id", getId())
                .put("title", title)
                .put("description", description)
                .put("icon_url", iconUrl);
        return jsonObject.toString();
    }

    public static ArrayList<Announcement> fromJsonArray(JSONArray jsonArray) throws JSONException {
        ArrayList<Announcement> announcements = new ArrayList<>();
        // Each element must be a JSON object, otherwise getJSONObject throws JSONException and no
        // list is returned.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            Announcement announcement = new Announcement();
            announcement.fromJson(jsonObject.toString());
            announcements.add(announcement);
        }
        return announcements;
    }

    public static JSONArray toJsonArray(ArrayList<Announcement> announcements) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        // A null list yields an empty array instead of an exception.
        if (announcements == null) return jsonArray;

        for (Announcement announcement : announcements) {
            JSONObject jsonObject = new JSONObject(announcement.toJson());
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }

}
