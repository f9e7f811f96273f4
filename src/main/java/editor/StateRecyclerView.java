/*
 * Provides a RecyclerView base that resolves the editor StateHandler once, in its constructor, and
 * registers for settings events while attached to a window. Edit mode gets a new handler. Outside
 * it, a missing handler throws a RuntimeException, so a constructed instance always holds a
 * handler.
 */
package editor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerProvider;

public abstract class StateRecyclerView extends RecyclerView implements StateHandlerProvider
{

	public final StateHandler stateHandler;

	/**
	 * Starts at the display density and can be replaced through setUiDensity.
	 */
	public float uiDensity;

	@Override
	public StateHandler getStateHandler()
	{
		return this.stateHandler;
	}

	@Override
	public final void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		this.getStateHandler();
		this.getStateHandler().registerSettingsEventListener(this);
	}

	/**
	 * Not final; an override should call super so that the unregistering still happens.
	 */
	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		this.getStateHandler().unregisterSettingsEventListener(this);
		this.getStateHandler();
	}

	public final float getUiDensity()
	{
		return this.uiDensity;
	}

	public final void setUiDensity(float uiDensity)
	{
		this.uiDensity = uiDensity;
	}

	public StateRecyclerView(Context context, AttributeSet attr, int defStyleAttr)
	{
		super(context, attr, defStyleAttr);
		StateHandler handler;
		if (this.isInEditMode())
		{
			handler = new StateHandler(context);
		}
		else
		{
			try {
				handler = StateHandler.findInViewContext(context);
			} catch (StateHandler.StateHandlerNotFoundException e) {
				// The lookup exception is wrapped, so construction fails instead of leaving the
				// handler null.
				throw new RuntimeException(e);
			}
		}

		this.stateHandler = handler;
		uiDensity = this.getResources().getDisplayMetrics().density;
	}

}
