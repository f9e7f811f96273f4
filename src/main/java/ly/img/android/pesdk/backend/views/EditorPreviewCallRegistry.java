/*
 * Static lookup tables that route named state events to handlers: one map returned as the
 * synchrony calls, one as the main-thread calls, an empty worker-thread map and a single init
 * handler. The static initializer builds the maps once, and the getters return those same shared
 * instances, so every caller sees the same entries.
 */
package ly.img.android.pesdk.backend.views;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.f_2;
import ly.img.android.pesdk.backend.model.g_2;
import ly.img.android.pesdk.backend.operator.operations.RoxStateHandler;

public final class EditorPreviewCallRegistry implements g_2 {
    /**
     * TreeMap keeps its keys in string order, so iterating over the entries goes alphabetically by
     * event name whatever the insertion order.
     */
    public static final TreeMap synchronyCalls = new TreeMap<>();
    public static final TreeMap mainThreadCalls;
    public static final TreeMap workerThreadCalls;
    public static final RoxStateHandler initCall;

    static {
        synchronyCalls.put("EditorShowState.PAUSE", new RoxStateHandler(7));
        synchronyCalls.put("EditorShowState.PREVIEW_DIRTY", new RoxStateHandler(12));
        synchronyCalls.put("EditorShowState.RESUME", new RoxStateHandler(13));
        synchronyCalls.put("EditorShowState.TRANSFORMATION", new RoxStateHandler(14));
        synchronyCalls.put("LayerListSettings.BACKGROUND_COLOR", new RoxStateHandler(15));
        synchronyCalls.put("LayerListSettings.LAYER_LIST", new RoxStateHandler(16));
        synchronyCalls.put("LayerListSettings.PREVIEW_DIRTY", new RoxStateHandler(17));
        synchronyCalls.put("LoadState.SOURCE_INFO", new RoxStateHandler(18));
        synchronyCalls.put("TransformSettings.CROP_RECT_TRANSLATE", new RoxStateHandler(19));
        mainThreadCalls = new TreeMap<>();
        mainThreadCalls.put("EditorShowState.PREVIEW_IS_READY", new RoxStateHandler(20));
        mainThreadCalls.put("EditorShowState.STAGE_OVERLAP", new RoxStateHandler(8));
        // TRANSFORMATION appears in both maps with separate handler instances, so removing it from
        // one map leaves the other entry in place.
        mainThreadCalls.put("EditorShowState.TRANSFORMATION", new RoxStateHandler(9));
        mainThreadCalls.put("EditorShowState.UI_OVERLAY_INVALID", new RoxStateHandler(10));
        // Left empty, so this registry routes no event to the worker-thread map.
        workerThreadCalls = new TreeMap<>();
        initCall = new RoxStateHandler(11);
    }

    @Override
    public final Map getSynchronyCalls() {
        return synchronyCalls;
    }

    @Override
    public final Map getMainThreadCalls() {
        return mainThreadCalls;
    }

    @Override
    public final Map getWorkerThreadCalls() {
        return workerThreadCalls;
    }

    @Override
    public final f_2 getInitCall() {
        return initCall;
    }
}
