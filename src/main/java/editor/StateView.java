/*
 * Provides a View base that resolves the StateHandler lazily, calls that resolution from its
 * constructor, and registers for settings events while attached to a window. Outside edit mode a
 * failed lookup prints the stack trace and leaves the field null, so getStateHandler returns null
 * and retries the lookup on each later call.
 */
package editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerProvider;

public abstract class StateView extends View implements StateHandlerProvider
{

	public StateHandler stateHandler = null;

	/**
	 * Display density read once at construction.
	 */
	public final float density;

	@Override
	public final StateHandler getStateHandler()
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
				e.printStackTrace();
			}
		}

		return this.stateHandler;
	}

	/**
	 * Subclass hook called after the view unregisters from settings events on detach.
	 */
	public void onStateHandlerDetached(StateHandler stateHandler)
	{
	}

	/**
	 * Not final; an override should call super so that registration still happens.
	 */
	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		this.stateHandler.registerSettingsEventListener(this);
	}

	@Override
	public final void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		this.stateHandler.unregisterSettingsEventListener(this);
		this.onStateHandlerDetached(this.stateHandler);
	}

	public StateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		this.stateHandler = this.getStateHandler();
		this.density = this.getResources().getDisplayMetrics().density;
	}

}
