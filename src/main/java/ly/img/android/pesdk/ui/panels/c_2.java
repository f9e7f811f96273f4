/*
 * Holds a static event table, filled once at class load, that the four getters return. One event,
 * the end of a layer touch, goes to the synchrony map. Six go to the main-thread map: brush
 * colour, history created, redo and undo, and layer list and selected layer changes. The
 * worker-thread map stays empty.
 */
package ly.img.android.pesdk.ui.panels;

import java.util.Map;
import java.util.TreeMap;

public final class c_2  implements ly.img.android.pesdk.backend.model.g_2 {
    /**
     * Field a is a callback built with kind 2 and is exposed only as a public field. The getters
     * return b, c, d and e, so the field letters here are shifted one place against the other
     * tables.
     */
    public static final ly.img.android.pesdk.backend.model.state.a a;
    public static final TreeMap b;
    public static final TreeMap c;
    public static final TreeMap d;
    public static final ly.img.android.pesdk.ui.activity.a e;

    static {
        a = new ly.img.android.pesdk.backend.model.state.StateActionCallback(2);
        b = new TreeMap();
        // The synchrony map has exactly one entry, while the main-thread map below has six,
        // numbered 17 to 22.
        b.put("EditorShowState.LAYER_TOUCH_END", new ly.img.android.pesdk.ui.activity.a(16));
        c = new TreeMap();
        c.put("BrushSettings.COLOR", new ly.img.android.pesdk.ui.activity.a(17));
        c.put("HistoryState.HISTORY_CREATED", new ly.img.android.pesdk.ui.activity.a(18));
        c.put("HistoryState.REDO", new ly.img.android.pesdk.ui.activity.a(19));
        c.put("HistoryState.UNDO", new ly.img.android.pesdk.ui.activity.a(20));
        c.put("LayerListSettings.LAYER_LIST", new ly.img.android.pesdk.ui.activity.a(21));
        c.put("LayerListSettings.SELECTED_LAYER", new ly.img.android.pesdk.ui.activity.a(22));
        d = new TreeMap();
        e = new ly.img.android.pesdk.ui.activity.a(23);
    }

    @Override
    public final ly.img.android.pesdk.backend.model.f_2 getInitCall() {
        return e;
    }

    @Override
    public final Map getMainThreadCalls() {
        return c;
    }

    @Override
    public final Map getSynchronyCalls() {
        return b;
    }

    @Override
    public final Map getWorkerThreadCalls() {
        return d;
    }
}
