/*
 * Provides a RelativeLayout base that resolves the StateHandler lazily, but calls that resolution
 * from its constructor, and registers for settings events while attached to a window. Outside edit
 * mode, a missing handler throws a RuntimeException, so construction either yields a handler or
 * fails. Subclasses can hook into attach and detach through two empty callbacks.
 */
package editor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerProvider;

public abstract class StateRelativeLayout extends RelativeLayout implements StateHandlerProvider
{

	public StateHandler stateHandler = null;

	/**
	 * Fixed at the display density when the view is constructed.
	 */
	public final float uiDensity;

	@Override
	public StateHandler getStateHandler()
	{
		if (this.stateHandler == null)
		{
			try
			{
				// lets the catch clause below compile
				if (false)
				{
					throw (StateHandler.StateHandlerNotFoundException) null;
				}
				if (this.isInEditMode())
				{
					this.stateHandler = new StateHandler(this.getContext());
				}
				else
				{
					this.stateHandler = StateHandler.findInViewContext(this.getContext());
				}
			}
			catch (StateHandler.StateHandlerNotFoundException e)
			{
				throw new RuntimeException(e);
			}
		}

		return this.stateHandler;
	}

	/**
	 * Called on attach before registration. Its detach counterpart runs after unregistering, so
	 * subclasses see the steps in mirrored order.
	 */
	public void onStateHandlerAttached(StateHandler stateHandler)
	{
	}

	public void onStateHandlerDetached(StateHandler stateHandler)
	{
	}

	@Override
	public final void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		this.onStateHandlerAttached(this.stateHandler);
		this.stateHandler.registerSettingsEventListener(this);
	}

	@Override
	public final void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		this.stateHandler.unregisterSettingsEventListener(this);
		this.onStateHandlerDetached(this.stateHandler);
	}

	public StateRelativeLayout(Context context, AttributeSet attr, int defStyleAttr)
	{
		super(context, attr, defStyleAttr);
		this.stateHandler = this.getStateHandler();
		this.uiDensity = this.getResources().getDisplayMetrics().density;
	}

}
