/*
 * Stand-in for the photo editor SDK's generated call table of its show state (EditorShowState; R8's, in no file of the
 * tree), with the calls of the layers' merged call class (LayerStateHandler) it names: a new view size or a new
 * source's info places the image anew at once (kinds 25, 26), a flip or rotation applies the crop again on the main
 * thread (23, 24); its init call (27). The revert's delayed trigger (kind 22, on EditorShowStateTrigger, in no file)
 * is not in it.
 */
package ly.img.android.pesdk.backend.model.state;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.layer.LayerStateHandler;

public final class EditorStateHandlers implements ly.img.android.pesdk.backend.model.g_2 {
    public static final TreeMap a = new TreeMap();
    public static final TreeMap b = new TreeMap();
    public static final TreeMap c = new TreeMap();
    public static final LayerStateHandler d = new LayerStateHandler(27);

    static {
        a.put("EditorShowState.CHANGE_SIZE", new LayerStateHandler(25));
        a.put("LoadState.SOURCE_INFO", new LayerStateHandler(26));
        b.put("TransformSettings.HORIZONTAL_FLIP", new LayerStateHandler(23));
        b.put("TransformSettings.ROTATION", new LayerStateHandler(24));
    }

    @Override
    public Map getSynchronyCalls() {
        return a;
    }

    @Override
    public Map getMainThreadCalls() {
        return b;
    }

    @Override
    public Map getWorkerThreadCalls() {
        return c;
    }

    @Override
    public ly.img.android.pesdk.backend.model.f_2 getInitCall() {
        return d;
    }
}
