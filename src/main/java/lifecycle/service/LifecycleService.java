package lifecycle.service;

import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ServiceLifecycleDispatcher;

import base.BaseService;

/**
 * A {@link BaseService} that implements {@link LifecycleOwner}
 * to provide easy access to the {@link Lifecycle} of a service.
 */
public abstract class LifecycleService extends BaseService
	implements LifecycleOwner
{

	public abstract ServiceLifecycleDispatcher getDispatcher();

	/**
	 * Dispatches the {@link Lifecycle.Event#ON_START} event; binding is not supported.
	 */
	@Override
	public final IBinder onBind(Intent intent)
	{
		// Binding returns no binder, but a bind still counts as a start for observers of the
		// lifecycle.
		getDispatcher().onServicePreSuperOnBind();
		return null;
	}

	/**
	 * Dispatches the {@link Lifecycle.Event#ON_CREATE} event and then calls the parent method.
	 */
	@Override
	public final void onCreate()
	{
		// The event goes out before the parent method, so observers see the creation first.
		getDispatcher().onServicePreSuperOnCreate();
		super.onCreate();
	}

	/**
	 * Dispatches the {@link Lifecycle.Event#ON_STOP} and {@link Lifecycle.Event#ON_DESTROY} events,
	 * and then calls the parent method.
	 */
	@Override
	public final void onDestroy()
	{
		// ON_STOP goes out before ON_DESTROY, so observers always see a stop first, even when the
		// service is destroyed without being stopped.
		getDispatcher().onServicePreSuperOnDestroy();
		super.onDestroy();
	}

	/**
	 * Dispatches the {@link Lifecycle.Event#ON_START} event and then calls the parent method.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		getDispatcher().onServicePreSuperOnStart();
		// Every start command dispatches ON_START again, so observers may see it more than once.
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Returns the Lifecycle of this service.
	 *
	 */
	@Override
	public final Lifecycle getLifecycle()
	{
		return getDispatcher().getLifecycle();
	}
}
