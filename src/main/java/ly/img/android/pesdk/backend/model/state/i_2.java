/*
 * Registers VideoCompositionSettings' callbacks: LoadSettings.SOURCE maps to d_2 index 9 as a
 * synchronous call and LoadState.SOURCE_INFO to index 10 on the main thread. Index 11 replays each
 * call on its own path.
 */
package ly.img.android.pesdk.backend.model.state;

import java.util.Map;
import java.util.TreeMap;

public final class i_2 implements ly.img.android.pesdk.backend.model.g_2 {

	public static final TreeMap a = new TreeMap<>();

	public static final TreeMap b;

	public static final TreeMap c;
	public static final d_2 d;

	static {
		a.put(
				"LoadSettings.SOURCE",
				new d_2(9)
		);
		b = new TreeMap<>();
		b.put(
				"LoadState.SOURCE_INFO",
				new d_2(10)
		);
		c = new TreeMap<>();
		d = new d_2(11);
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
