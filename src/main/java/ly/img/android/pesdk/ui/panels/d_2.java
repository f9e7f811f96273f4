/*
 * Holds a static event table with one main-thread entry, for a colour pipette colour change. The
 * synchrony and worker-thread maps stay empty, and getInitCall returns the shared static d.
 */
package ly.img.android.pesdk.ui.panels;

import java.util.Map;
import java.util.TreeMap;

public final class d_2  implements ly.img.android.pesdk.backend.model.g_2 {
    public static final TreeMap a;
    public static final TreeMap b;
    public static final TreeMap c;
    public static final ly.img.android.pesdk.ui.activity.a d;

    static {
        a = new TreeMap();
        b = new TreeMap();
        // The event call is built with kind 24 and the init call with kind 25; both are created
        // once, when the class loads.
        b.put("ColorPipetteState.COLOR", new ly.img.android.pesdk.ui.activity.a(24));
        c = new TreeMap();
        d = new ly.img.android.pesdk.ui.activity.a(25);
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
