/*
 * Registers LayerListSettings' callbacks: EditorShowState.IMAGE_RECT maps to d_2 index 2 as a
 * main-thread call, the synchronous and worker maps stay empty, and index 3 replays the entry at
 * init. Every caller gets these same static objects.
 */
package ly.img.android.pesdk.backend.model.state;

import java.util.Map;
import java.util.TreeMap;

public final class f_2 implements ly.img.android.pesdk.backend.model.g_2 {

    public static final TreeMap a = new TreeMap<>();

    public static final TreeMap b = new TreeMap<>();

    public static final TreeMap c;
    public static final d_2 d;

    static {
        b.put(
                "EditorShowState.IMAGE_RECT",
                new d_2(2)
        );
        c = new TreeMap<>();
        d = new d_2(3);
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
