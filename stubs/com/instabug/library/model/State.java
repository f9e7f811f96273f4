/*
 * Stand-in for the bug-report SDK's report state (com.instabug.library.model.State; the tree's copy of the SDK lacks
 * it, not served): when the report was made and the state items known before the SDK finished starting, which
 * the tree's app/crash EarlyCrashJsonConverter copies into an early crash; a report's state read back from its state
 * file (a JSON object, its entries the state's items), as the terminations' AttachmentsLoader reads it.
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
