/*
 * Static routing tables for editor activity events, built once and shared by all instances. The
 * synchrony map holds a single save-click entry, the main-thread map holds the export, load,
 * orientation and menu events, the worker map is empty, and there is one init handler. The getters
 * hand out these same map objects, so changes made through one caller are visible to every other.
 */
package ly.img.android.pesdk.ui.activity;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.operator.operations.RoxStateHandler;

public final class EditorCallRegistry implements ly.img.android.pesdk.backend.model.g_2 {
    public static final TreeMap synchronyCalls = new TreeMap<>();
    public static final TreeMap mainThreadCalls;
    public static final TreeMap workerThreadCalls;
    public static final RoxStateHandler initCall;

    static {
        // Only the save click goes in the synchrony map; the accept, cancel and close clicks go in
        // the main-thread map instead.
        synchronyCalls.put("UiStateMenu.SAVE_CLICKED", new RoxStateHandler(23));
        mainThreadCalls = new TreeMap<>();
        mainThreadCalls.put("EditorSaveState.EXPORT_START_IN_BACKGROUND", new RoxStateHandler(27));
        mainThreadCalls.put("EditorShowState.IMAGE_RECT", new RoxStateHandler(28));
        mainThreadCalls.put("LoadState.IS_READY", new RoxStateHandler(29));
        // Editor-specific handlers numbered 0 to 5 use the merged call class a; the others share
        // RoxStateHandler codes.
        mainThreadCalls.put("LoadState.SOURCE_IS_BROKEN", new a(0));
        mainThreadCalls.put("LoadState.SOURCE_IS_UNSUPPORTED", new a(1));
        mainThreadCalls.put("UIConfigScreenOrientation.ORIENTATION_MODE_CHANGE", new a(2));
        mainThreadCalls.put("UiStateMenu.ACCEPT_CLICKED", new a(3));
        mainThreadCalls.put("UiStateMenu.CANCEL_CLICKED", new a(4));
        mainThreadCalls.put("UiStateMenu.CLOSE_CLICKED", new a(5));
        mainThreadCalls.put("UiStateMenu.ENTER_GROUND", new RoxStateHandler(24));
        mainThreadCalls.put("UiStateMenu.LEAVE_TOOL", new RoxStateHandler(25));
        // No worker-thread calls are registered for the editor.
        workerThreadCalls = new TreeMap<>();
        initCall = new RoxStateHandler(26);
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
    public final ly.img.android.pesdk.backend.model.f_2 getInitCall() {
        return initCall;
    }
}
