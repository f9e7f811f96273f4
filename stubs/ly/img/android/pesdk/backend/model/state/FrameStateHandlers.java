/*
 * Stand-in for the photo editor SDK's generated call table of its frame settings (FrameSettings; R8's, in no file of
 * the tree), with the calls of the layers' merged call class (LayerStateHandler) it names: a new crop aspect makes the
 * frame fit it again (kind 28); its init call does the same if the aspect is among its events (29).
 */
package ly.img.android.pesdk.backend.model.state;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.layer.LayerStateHandler;

public final class FrameStateHandlers implements ly.img.android.pesdk.backend.model.g_2 {
    public static final TreeMap calls = new TreeMap();
    public static final TreeMap mainThreadCalls = new TreeMap();
    public static final TreeMap workerThreadCalls = new TreeMap();
    public static final LayerStateHandler initCall = new LayerStateHandler(29);

    static {
        calls.put("TransformSettings.ASPECT", new LayerStateHandler(28));
    }

    @Override
    public Map getSynchronyCalls() {
        return calls;
    }

    @Override
    public Map getMainThreadCalls() {
        return mainThreadCalls;
    }

    @Override
    public Map getWorkerThreadCalls() {
        return workerThreadCalls;
    }

    @Override
    public ly.img.android.pesdk.backend.model.f_2 getInitCall() {
        return initCall;
    }
}
