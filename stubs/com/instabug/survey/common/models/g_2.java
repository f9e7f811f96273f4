/*
 * Stand-in for com.instabug.survey.common.models.g_2 (in no file), R8's name of the bug-report SDK's target
 * audience of a survey or announcement: its conditions on plain values (e), on custom user attributes (c) and on
 * user events (g), and how often it may show (f: the days between two showings); read from and kept as JSON.
 */
package com.instabug.survey.common.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class g_2 implements Serializable {
    private ArrayList<c_2> primitiveTypes = new ArrayList<>();
    private ArrayList<c_2> customAttributes = new ArrayList<>();
    private ArrayList<c_2> userEvents = new ArrayList<>();
    private final Frequency frequency = new Frequency();

    public ArrayList<c_2> e() {
        return primitiveTypes;
    }

    public ArrayList<c_2> c() {
        return customAttributes;
    }

    public ArrayList<c_2> g() {
        return userEvents;
    }

    public Frequency f() {
        return frequency;
    }

    public void fromJson(String text) throws JSONException {
        if (text == null) {
            return;
        }
        JSONObject json = new JSONObject(text);
        primitiveTypes = c_2.fromJson(json.optJSONArray("primitive_types"));
        customAttributes = c_2.fromJson(json.optJSONArray("custom_attributes"));
        userEvents = c_2.fromJson(json.optJSONArray("user_events"));
        JSONObject frequencyJson = json.optJSONObject("frequency");
        frequency.showingInterval = frequencyJson == null ? 0 : frequencyJson.optInt("showing_surveys_interval");
    }

    public String toJson() throws JSONException {
        return new JSONObject()
                .put("primitive_types", c_2.toJson(primitiveTypes))
                .put("custom_attributes", c_2.toJson(customAttributes))
                .put("user_events", c_2.toJson(userEvents))
                .put("frequency", new JSONObject().put("showing_surveys_interval", frequency.showingInterval))
                .toString();
    }

    /** How often it may show: the days between two showings (a). */
    public static final class Frequency implements Serializable {
        private int showingInterval;

        public int a() {
            return showingInterval;
        }
    }
}
