/*
 * Supplies a fixed table of event bindings: one event name is mapped to a call in the synchronous
 * table, the main-thread and worker-thread tables are empty, and a separate init call is exposed.
 * Every instance returns the same static maps.
 */
package ly.img.android.pesdk.backend.layer;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.f_2;
import ly.img.android.pesdk.backend.model.g_2;

public final class a implements g_2 {
    public static final TreeMap a = new TreeMap<>();
    public static final TreeMap b;
    public static final TreeMap c;
    public static final ly.img.android.opengl.egl.EglCall d;

    @Override
    public final f_2 getInitCall() {
        return d;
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

    static {
        // Keys are event-name strings, and a TreeMap keeps them in sorted order.
        a.put("EditorShowState.IMAGE_RECT", new ly.img.android.opengl.egl.EglCall(10));
        b = new TreeMap<>();
        c = new TreeMap<>();
        d = new ly.img.android.opengl.egl.EglCall(11);
    }
}
