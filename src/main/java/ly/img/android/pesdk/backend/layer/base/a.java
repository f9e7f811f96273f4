/*
 * Supplies the event wiring of one layer type through the four getters. The wiring is built once
 * in the static block and shared by every instance, since each getter returns the same map object.
 */
package ly.img.android.pesdk.backend.layer.base;

import java.util.Map;
import java.util.TreeMap;

public final class a implements ly.img.android.pesdk.backend.model.g_2 {
    public static final TreeMap a;
    public static final TreeMap b;
    public static final TreeMap c;
    public static final ly.img.android.pesdk.backend.layer.LayerStateHandler d;

    static {
        TreeMap treeMap = new TreeMap();
        a = treeMap;
        TreeMap treeMap2 = new TreeMap();
        b = treeMap2;

        // This is the only entry in any map: a TRANSFORMATION event runs handler 18 from the
        // main-thread map, while the synchronous and worker maps stay empty.
        treeMap2.put("EditorShowState.TRANSFORMATION", new ly.img.android.pesdk.backend.layer.LayerStateHandler(18));
        c = new TreeMap();
        d = new ly.img.android.pesdk.backend.layer.LayerStateHandler(19);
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
