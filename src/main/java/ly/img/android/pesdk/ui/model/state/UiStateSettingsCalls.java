/*
 * Supplies static call tables keyed by event names: two main-thread entries, empty synchrony and
 * worker-thread tables, and one init call, all returned directly by the getters.
 */
package ly.img.android.pesdk.ui.model.state;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.ui.activity.a;

public final class UiStateSettingsCalls implements ly.img.android.pesdk.backend.model.g_2 {
  public static final TreeMap synchronyCalls = new TreeMap();
  public static final TreeMap mainThreadCalls = new TreeMap();
  public static final TreeMap workerThreadCalls;
  public static final a initCall;

	static {
    // Static initializers run in textual order, so mainThreadCalls, created at its declaration,
    // already exists before these puts.
    mainThreadCalls.put("LayerListSettings.SELECTED_LAYER", new a(6));
		mainThreadCalls.put("LoadSettings.SOURCE", new a(7));
		workerThreadCalls = new TreeMap();
		initCall = new a(8);
	}
	
	@Override
	public final ly.img.android.pesdk.backend.model.f_2 getInitCall() {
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
