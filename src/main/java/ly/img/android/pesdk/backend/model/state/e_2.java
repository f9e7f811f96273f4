/*
 * Registers HistoryState's callbacks: LoadSettings.SOURCE maps to d_2 index 0 in the main-thread
 * map, the synchronous and worker maps stay empty, and index 1 is the init call. The getters
 * return these static objects themselves, so every caller shares them.
 */
package ly.img.android.pesdk.backend.model.state;

import java.util.Map;
import java.util.TreeMap;

public final class e_2 implements ly.img.android.pesdk.backend.model.g_2 {

    public static final TreeMap a = new TreeMap<>();

    public static final TreeMap b = new TreeMap<>();

    public static final TreeMap c;
    public static final d_2 d;

    static {
        b.put(
                "LoadSettings.SOURCE",
                new d_2(0)
        );
        c = new TreeMap<>();
        d = new d_2(1);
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
