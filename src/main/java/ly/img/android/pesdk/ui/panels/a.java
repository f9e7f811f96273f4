/*
 * Holds one fixed event table and hands it out through the four getters, which return the same
 * static maps built once at class load, so every caller shares them. Four event names map to
 * main-thread calls: colour adjustment revert, and history created, redo and undo. The synchrony
 * and worker-thread maps stay empty, and getInitCall returns the single object d.
 */
package ly.img.android.pesdk.ui.panels;

import java.util.Map;
import java.util.TreeMap;

public final class a
        implements ly.img.android.pesdk.backend.model.g_2 {
    public static final TreeMap a;
    public static final TreeMap b;
    public static final TreeMap c;
    public static final ly.img.android.pesdk.ui.activity.a d;

    static {
        a = new TreeMap();
        b = new TreeMap();
        // Each key is the state class name and event constant joined by a dot. Each event gets its
        // own instance, numbered 11 to 14.
        b.put("ColorAdjustmentSettings.STATE_REVERTED", new ly.img.android.pesdk.ui.activity.a(11));
        b.put("HistoryState.HISTORY_CREATED", new ly.img.android.pesdk.ui.activity.a(12));
        b.put("HistoryState.REDO", new ly.img.android.pesdk.ui.activity.a(13));
        b.put("HistoryState.UNDO", new ly.img.android.pesdk.ui.activity.a(14));
        c = new TreeMap();
        d = new ly.img.android.pesdk.ui.activity.a(15);
    }

    @Override
    public final ly.img.android.pesdk.backend.model.f_2 getInitCall() {
        return d;
    }

    @Override
    public final Map getMainThreadCalls() {
        return b;
    }

    @Override
    public final Map getSynchronyCalls() {
        return a;
    }

    @Override
    public final Map getWorkerThreadCalls() {
        return c;
    }
}
