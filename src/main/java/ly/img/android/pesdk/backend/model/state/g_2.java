/*
 * Registers LoadState's callbacks: EditorShowState.IS_READY and LoadSettings.SOURCE map to d_2
 * indices 4 and 5 as synchronous calls, and the main-thread and worker maps stay empty.
 */
package ly.img.android.pesdk.backend.model.state;

import java.util.Map;
import java.util.TreeMap;

public final class g_2 implements ly.img.android.pesdk.backend.model.g_2 {

    public static final TreeMap a = new TreeMap<>();

    public static final TreeMap b;

    public static final TreeMap c;
    public static final d_2 d;

    static {
        a.put(
                "EditorShowState.IS_READY",
                new d_2(4)
        );
        a.put(
                "LoadSettings.SOURCE",
                new d_2(5)
        );
        b = new TreeMap<>();
        c = new TreeMap<>();
        // Index 6 replays both synchronous entries with a single loadSourceInfo when either name
        // is already present.
        d = new d_2(6);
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

}
