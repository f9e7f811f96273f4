/*
 * Binds event names to calls: one transformation event goes in the synchronous table, and four
 * focus-setting keys (gradient radius, intensity, mode, position) go in the main-thread table. The
 * worker-thread table stays empty, and a separate init call is exposed. All four values are
 * static, so every instance returns the same shared tables.
 */
package ly.img.android.pesdk.backend.layer;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.f_2;
import ly.img.android.pesdk.backend.model.g_2;

public final class c_2 implements g_2 {
    public static final TreeMap a = new TreeMap<>();
    public static final TreeMap b;
    public static final TreeMap c;
    public static final ly.img.android.opengl.egl.EglCall d;

    @Override
    public final f_2 getInitCall() {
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

    static {
        a.put("EditorShowState.TRANSFORMATION", new ly.img.android.opengl.egl.EglCall(12));
        b = new TreeMap<>();
        b.put("FocusSettings.GRADIENT_RADIUS", new ly.img.android.opengl.egl.EglCall(13));
        b.put("FocusSettings.INTENSITY", new ly.img.android.opengl.egl.EglCall(14));
        b.put("FocusSettings.MODE", new ly.img.android.opengl.egl.EglCall(15));
        b.put("FocusSettings.POSITION", new ly.img.android.opengl.egl.EglCall(16));
        c = new TreeMap<>();
        d = new ly.img.android.opengl.egl.EglCall(17);
    }
}
