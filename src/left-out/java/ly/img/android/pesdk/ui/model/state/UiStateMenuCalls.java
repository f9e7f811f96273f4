package ly.img.android.pesdk.ui.model.state;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventCallProvider;
import ly.img.android.pesdk.backend.model.InitCall;
import ly.img.android.pesdk.ui.activity.EventCallHandler;

/**
 * Static event tables for the menu state: only the tool stack change is registered.
 */
public final class UiStateMenuCalls implements EventCallProvider {

    public static final TreeMap synchronyCalls;
    public static final TreeMap mainThreadCalls;
    public static final TreeMap workerThreadCalls;
    public static final EventCallHandler initCall;

    static {
        synchronyCalls = new TreeMap();
        // Registered as synchronous, so it runs in the caller's thread, not on the main or worker
        // thread.
        synchronyCalls.put("UiStateMenu.TOOL_STACK_CHANGED", new EventCallHandler(9));
        mainThreadCalls = new TreeMap();
        workerThreadCalls = new TreeMap();
        initCall = new EventCallHandler(10);
    }

    public UiStateMenuCalls()
    {
    }

    @Override
    public final InitCall getInitCall()
    {
        return initCall;
    }

    @Override
    public final Map getMainThreadCalls()
    {
        return mainThreadCalls;
    }

    @Override
    public final Map getSynchronyCalls()
    {
        return synchronyCalls;
    }

    @Override
    public final Map getWorkerThreadCalls()
    {
        return workerThreadCalls;
    }
}
