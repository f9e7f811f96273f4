/*
 * Registers TransformSettings' callbacks: LoadState.SOURCE_INFO maps to d_2 index 7 as a
 * main-thread call, the other two maps stay empty, and index 8 posts the same call at init.
 */
package ly.img.android.pesdk.backend.model.state;

import java.util.Map;
import java.util.TreeMap;

public final class h_2 implements ly.img.android.pesdk.backend.model.g_2 {

	public static final TreeMap a = new TreeMap<>();

	public static final TreeMap b = new TreeMap<>();

	public static final TreeMap c;
	public static final d_2 d;

	static {
		b.put(
				"LoadState.SOURCE_INFO",
				new d_2(7)
		);
		c = new TreeMap<>();
		d = new d_2(8);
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
