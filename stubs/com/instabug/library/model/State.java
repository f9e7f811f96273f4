/*
 * Stand-in for the bug-report SDK's report state (com.instabug.library.model.State; the tree's copy of the SDK lacks
 * it, not served): when the report was made and the state items known before the SDK finished starting, which
 * the tree's app/crash EarlyCrashJsonConverter copies into an early crash.
 */
package com.instabug.library.model;

import java.util.ArrayList;
import java.util.List;

public class State {
    private final List<StateItem> earlyStateItems = new ArrayList<>();
    private long reportedAt;

    public List<StateItem> getEarlyStateItems() {
        return earlyStateItems;
    }

    public long getReportedAt() {
        return reportedAt;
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
