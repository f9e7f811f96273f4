/*
 * Supplies a fixed table of state calls: for the event UiStateMenu.TOOL_STACK_CHANGED on the main
 * thread g_2 with id 0, and as init call g_2 with id 1, while the synchronous and worker-thread
 * tables stay empty.
 */
package ly.img.android.pesdk.ui.widgets;

import java.util.Map;
import java.util.TreeMap;

/**
 * Provides the state calls of the widgets, grouped by the thread they are performed in.
 */
public final class h_2 implements ly.img.android.pesdk.backend.model.g_2 {
    /**
     * The maps are filled once in the static block and returned as they are, so every caller
     * shares them.
     */
    public static final TreeMap a;
    public static final TreeMap b;
    public static final TreeMap c;
    public static final g_2 d;

    public h_2() {
    }

    @Override
    public final Map getSynchronyCalls() {
        return a;
    }

    @Override
    public final Map getMainThreadCalls() {
        return b;
    }

    @Override
    public final Map getWorkerThreadCalls() {
        return c;
    }

    @Override
    public final ly.img.android.pesdk.backend.model.f_2 getInitCall() {
        return d;
    }

    static {
        a = new TreeMap();
        b = new TreeMap();
        b.put("UiStateMenu.TOOL_STACK_CHANGED", new g_2(0));
        c = new TreeMap();
        d = new g_2(1);
    }
}
