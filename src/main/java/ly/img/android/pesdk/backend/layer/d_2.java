/*
 * Binds seven event names to calls in the synchronous table: export completion, three
 * frame-setting changes (config, opacity, scale) and three transform-setting changes (aspect, crop
 * rect, crop translation). The main-thread and worker-thread tables stay empty, and getInitCall
 * returns a separate call. All four values are static, so every instance hands out the same maps,
 * and any change to them is seen by every caller.
 */
package ly.img.android.pesdk.backend.layer;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.f_2;
import ly.img.android.pesdk.backend.model.g_2;

public final class d_2 implements g_2 {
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
        a.put("EditorSaveState.EXPORT_DONE", new ly.img.android.opengl.egl.EglCall(18));
        a.put("FrameSettings.FRAME_CONFIG", new ly.img.android.opengl.egl.EglCall(19));
        a.put("FrameSettings.FRAME_OPACITY", new ly.img.android.opengl.egl.EglCall(20));
        a.put("FrameSettings.FRAME_SCALE", new ly.img.android.opengl.egl.EglCall(21));
        a.put("TransformSettings.ASPECT", new ly.img.android.opengl.egl.EglCall(22));
        a.put("TransformSettings.CROP_RECT", new ly.img.android.opengl.egl.EglCall(23));
        a.put("TransformSettings.CROP_RECT_TRANSLATE", new ly.img.android.opengl.egl.EglCall(24));
        b = new TreeMap<>();
        c = new TreeMap<>();
        d = new ly.img.android.opengl.egl.EglCall(25);
    }
}
