package ly.img.android.pesdk.ui.model.state;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventCallProvider;
import ly.img.android.pesdk.backend.model.InitCall;
import ly.img.android.pesdk.ui.activity.EventCallHandler;

/**
 * Static event tables mapping "Class.EVENT" keys to handlers, grouped by the thread they run on.
 */
public final class UiStateSettingsCalls implements EventCallProvider {
  public static final TreeMap synchronyCalls = new TreeMap();
  public static final TreeMap mainThreadCalls = new TreeMap();
  public static final TreeMap workerThreadCalls;
  public static final EventCallHandler initCall;

	static {
    // Both settings events are dispatched on the main thread; the synchronous and worker tables
    // stay empty.
    mainThreadCalls.put("LayerListSettings.SELECTED_LAYER", new EventCallHandler(6));
		mainThreadCalls.put("LoadSettings.SOURCE", new EventCallHandler(7));
		workerThreadCalls = new TreeMap();
		// The number given to each handler tells apart which call it stands for.
		initCall = new EventCallHandler(8);
	}
	
	@Override
	public final InitCall getInitCall() {
    return initCall;
	}

	@Override
	public final Map getMainThreadCalls() {
    return mainThreadCalls;
	}

	@Override
	public final Map getSynchronyCalls() {
    return synchronyCalls;
	}

	@Override
	public final Map getWorkerThreadCalls() {
    return workerThreadCalls;
	}
}
