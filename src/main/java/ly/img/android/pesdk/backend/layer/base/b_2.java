/*
 * Has the same wiring shape as class a, built once statically and shared by all instances, but
 * with handlers 20 and 21 in their places.
 */
package ly.img.android.pesdk.backend.layer.base;

import java.util.Map;
import java.util.TreeMap;

public final class b_2 implements ly.img.android.pesdk.backend.model.g_2 {
    public static final TreeMap a;
    public static final TreeMap b;
    public static final TreeMap c;
    public static final ly.img.android.pesdk.backend.layer.LayerStateHandler d;

    static {
        TreeMap treeMap = new TreeMap();
        a = treeMap;
        b = new TreeMap();

        // Here TRANSFORMATION is put in the map that getSynchronyCalls returns, and the
        // main-thread map stays empty.
        treeMap.put("EditorShowState.TRANSFORMATION", new ly.img.android.pesdk.backend.layer.LayerStateHandler(20));
        c = new TreeMap();
        d = new ly.img.android.pesdk.backend.layer.LayerStateHandler(21);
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
