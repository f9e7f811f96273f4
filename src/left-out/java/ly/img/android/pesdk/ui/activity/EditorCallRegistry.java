package ly.img.android.pesdk.ui.activity;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.CallProvider;
import ly.img.android.pesdk.backend.model.StateCallback;
import ly.img.android.pesdk.backend.operator.operations.RoxStateHandler;

public final class EditorCallRegistry implements CallProvider {
    public static final TreeMap synchronyCalls = new TreeMap<>();
    public static final TreeMap mainThreadCalls;
    public static final TreeMap workerThreadCalls;
    public static final RoxStateHandler initCall;

    static {
        // The save click is handled synchronously on the dispatching thread.
        synchronyCalls.put("UiStateMenu.SAVE_CLICKED", new RoxStateHandler(23));
        mainThreadCalls = new TreeMap<>();
        mainThreadCalls.put("EditorSaveState.EXPORT_START_IN_BACKGROUND", new RoxStateHandler(27));
        mainThreadCalls.put("EditorShowState.IMAGE_RECT", new RoxStateHandler(28));
        mainThreadCalls.put("LoadState.IS_READY", new RoxStateHandler(29));
        // Editor-specific handlers numbered 0 to 5 use EditorStateHandler; the others share
        // RoxStateHandler codes.
        mainThreadCalls.put("LoadState.SOURCE_IS_BROKEN", new EditorStateHandler(0));
        mainThreadCalls.put("LoadState.SOURCE_IS_UNSUPPORTED", new EditorStateHandler(1));
        mainThreadCalls.put("UIConfigScreenOrientation.ORIENTATION_MODE_CHANGE", new EditorStateHandler(2));
        mainThreadCalls.put("UiStateMenu.ACCEPT_CLICKED", new EditorStateHandler(3));
        mainThreadCalls.put("UiStateMenu.CANCEL_CLICKED", new EditorStateHandler(4));
        mainThreadCalls.put("UiStateMenu.CLOSE_CLICKED", new EditorStateHandler(5));
        mainThreadCalls.put("UiStateMenu.ENTER_GROUND", new RoxStateHandler(24));
        mainThreadCalls.put("UiStateMenu.LEAVE_TOOL", new RoxStateHandler(25));
        // There are no worker-thread handlers, so this map stays empty.
        workerThreadCalls = new TreeMap<>();
        // Handler that runs once when the registry is bound.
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
    public final StateCallback getInitCall() {
        return initCall;
    }
}
