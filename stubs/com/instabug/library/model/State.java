/*
 * Stand-in for the bug-report SDK's report state (com.instabug.library.model.State; the tree's copy of the SDK lacks
 * it, not served): when the report was made and the state items known before the SDK finished starting, which
 * the tree's app/crash EarlyCrashJsonConverter copies into an early crash; a report's state read back from its state
 * file (a JSON object, its entries the state's items), as the terminations' AttachmentsLoader reads it; a new
 * state of the running app (getState(Context): when, app version, OS) that the fatal hang detector
 * fills (user events, tags, console log, user data, SDK log, user attributes, steps) and writes as JSON (toJson).
 * The SDK's user event, console log and steps recorders are in no file: their items are empty lists.
 */
package com.instabug.library.model;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class State {
    private final List<StateItem> earlyStateItems = new ArrayList<>();
    private long reportedAt;

    /** A state of the app as it runs now; null without a context. */
    public static State getState(Context context) {
        if (context == null) {
            return null;
        }
        State state = new State();
        state.reportedAt = System.currentTimeMillis();
        state.put("reported_at", state.reportedAt);
        state.put("app_version", com.instabug.library.util.InstabugUtils.getAppVersion(context));
        state.put("os", com.instabug.library.util.InstabugUtils.getOsLevel());
        return state;
    }

    public void put(String key, Object value) {
        for (int i = 0; i < earlyStateItems.size(); i++) {
            if (earlyStateItems.get(i).getKey().equals(key)) {
                earlyStateItems.set(i, new StateItem(key, value));
                return;
            }
        }
        earlyStateItems.add(new StateItem(key, value));
    }

    public void updateUserEvents() throws org.json.JSONException {
        put("user_events", new org.json.JSONArray().toString());
    }

    public void setTags(String tags) {
        put("tags", tags);
    }

    public void updateConsoleLog() {
        put("console_log", new org.json.JSONArray().toString());
    }

    public void setUserData(String userData) {
        put("user_data", userData);
    }

    public void setInstabugLog(String log) {
        put("instabug_log", log);
    }

    public void setUserAttributes(String attributes) {
        put("user_attributes", attributes);
    }

    public void updateVisualUserSteps() {
        put("user_repro_steps", new org.json.JSONArray().toString());
    }

    /** The state's items as a JSON object. */
    public String toJson() throws org.json.JSONException {
        JSONObject json = new JSONObject();
        for (StateItem item : earlyStateItems) {
            json.put(item.getKey(), item.getValue());
        }
        return json.toString();
    }

    public List<StateItem> getEarlyStateItems() {
        return earlyStateItems;
    }

    public long getReportedAt() {
        return reportedAt;
    }

    /** The state kept in the file the URI names; null when there is none or it can't be read. */
    public static State getState(Context context, Uri stateUri) {
        if (stateUri == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(stateUri)) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
            State state = new State();
            state.reportedAt = json.optLong("reported_at");
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                state.earlyStateItems.add(new StateItem(key, json.get(key)));
            }
            return state;
        } catch (Exception e) {
            android.util.Log.w("IBG-Core", "Can't read the report's state", e);
            return null;
        }
    }

    public static class StateItem {
        private final String key;
        private final Object value;

        public StateItem(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }
    }
}
