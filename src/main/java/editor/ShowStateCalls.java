/*
 * Static tables of state-event handlers for the editor show state, exposed through the g_2
 * interface. One handler runs synchronously on the "EditorShowState.RESUME" event, and another is
 * returned as the init call. The main-thread and worker-thread maps are never filled here.
 */
package editor;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.operator.operations.RoxStateHandler;

public final class ShowStateCalls implements ly.img.android.pesdk.backend.model.g_2
{

	/**
	 * These maps are static, so every instance returns the same tables.
	 */
	public static final TreeMap synchronyCalls = new TreeMap();

	public static final TreeMap mainThreadCalls = new TreeMap();

	public static final TreeMap workerThreadCalls = new TreeMap();

	public static final RoxStateHandler initCall;

	@Override
	public final ly.img.android.pesdk.backend.model.f_2 getInitCall()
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

	/**
	 * Runs once at class load, before any getter can be called.
	 */
	static
	{
		synchronyCalls.put("EditorShowState.RESUME", new RoxStateHandler(21));
		initCall = new RoxStateHandler(22);
	}

}
