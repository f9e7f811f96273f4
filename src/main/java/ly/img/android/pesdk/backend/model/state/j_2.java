/*
 * Registers VideoState's callbacks: seven synchronous names map to d_2 indices 12 to 18, the
 * main-thread and worker maps stay empty, and index 19 replays them at init.
 */
package ly.img.android.pesdk.backend.model.state;

import java.util.Map;
import java.util.TreeMap;

public final class j_2 implements ly.img.android.pesdk.backend.model.g_2 {

	public static final TreeMap a = new TreeMap<>();

	public static final TreeMap b;

	public static final TreeMap c;
	public static final d_2 d;

	static {
		// TreeMap keeps its keys in string order, so the order of these puts does not affect
		// iteration.
		a.put(
				"EditorSaveState.EXPORT_START",
				new d_2(12)
		);
		a.put(
				"LoadSettings.SOURCE",
				new d_2(13)
		);
		a.put(
				"LoadState.SOURCE_INFO",
				new d_2(14)
		);
		a.put(
				"TrimSettings.END_TIME",
				new d_2(15)
		);
		a.put(
				"TrimSettings.MAX_TIME",
				new d_2(16)
		);
		a.put(
				"TrimSettings.MIN_TIME",
				new d_2(17)
		);
		a.put(
				"TrimSettings.START_TIME",
				new d_2(18)
		);
		b = new TreeMap<>();
		c = new TreeMap<>();
		d = new d_2(19);
	}

	@Override
	public final Map getSynchronyCalls() {
		return a;
	}

	@Override
	public final Map getMainThreadCalls() {
		return b;
	}

	@Override
	public final Map getWorkerThreadCalls() {
		return c;
	}

	@Override
	public final ly.img.android.pesdk.backend.model.f_2 getInitCall() {
		return d;
	}

}
