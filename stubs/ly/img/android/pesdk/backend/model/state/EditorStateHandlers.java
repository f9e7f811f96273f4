/*
 * Stand-in for the photo editor SDK's generated call table of its show state (EditorShowState; R8's, in no file of the
 * tree), with the calls of the layers' merged call class (LayerStateHandler) it names: a new view size or a new
 * source's info places the image anew at once (kinds 25, 26), a flip or rotation applies the crop again on the main
 * thread (23, 24); its init call (27); a revert of the transform schedules the show state's delayed trigger (22), which
 * applies the crop again once the reverts have settled.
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
    public static final EditorShowStateTrigger trigger = new EditorShowStateTrigger();

    static {
        a.put("EditorShowState.CHANGE_SIZE", new LayerStateHandler(25));
        a.put("LoadState.SOURCE_INFO", new LayerStateHandler(26));
        a.put("TransformSettings.STATE_REVERTED", new LayerStateHandler(22));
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
