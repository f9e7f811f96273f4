/*
 * Supplies fixed call tables through its interface getters: one synchrony entry keyed by an event
 * name, empty main-thread and worker-thread tables, and one init call. The tables are static
 * TreeMaps built once in the static block. Every instance therefore returns the same map objects,
 * ordered by key.
 */
package ly.img.android.pesdk.ui.model.state;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.ui.activity.a;

public final class UiStateMenuCalls implements ly.img.android.pesdk.backend.model.g_2 {

    public static final TreeMap synchronyCalls;
    public static final TreeMap mainThreadCalls;
    public static final TreeMap workerThreadCalls;
    public static final a initCall;

    static {
        synchronyCalls = new TreeMap();
        synchronyCalls.put("UiStateMenu.TOOL_STACK_CHANGED", new a(9));
        mainThreadCalls = new TreeMap();
        workerThreadCalls = new TreeMap();
        initCall = new a(10);
    }

    public UiStateMenuCalls()
    {
    }

    @Override
    public final ly.img.android.pesdk.backend.model.f_2 getInitCall()
    {
        return initCall;
    }

    @Override
    public final Map getMainThreadCalls()
    {
        // Returns the shared static map itself, so changes made through it are seen by every
        // instance.
        return mainThreadCalls;
    }

    @Override
    public final Map getSynchronyCalls()
    {
        return synchronyCalls;
    }

    @Override
    public final Map getWorkerThreadCalls()
    {
        return workerThreadCalls;
    }
}
