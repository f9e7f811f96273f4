/*
 * Provides a FrameLayout base that resolves the editor StateHandler lazily and registers for
 * settings events while attached to a window. In edit mode a new handler is created. Otherwise the
 * handler is looked up from the context, and a failed lookup only prints the stack trace and
 * leaves the handler null. On attach the view also adds an empty, invisible title view.
 */
package editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerProvider;
import ly.img.android.pesdk.ui.widgets.ImgLyTitleBar;

public abstract class StateFrameLayout extends FrameLayout implements StateHandlerProvider
{

	public StateHandler stateHandler;

	@Override
	public StateHandler getStateHandler()
	{
		// The lookup is cached, so it runs only until a handler has been found.
		if (this.stateHandler == null)
		{
			if (this.isInEditMode())
			{
				this.stateHandler = new StateHandler(this.getContext());
			}
			else
			{
				try
				{
					// lets the catch clause below compile
					if (false)
					{
						throw (StateHandler.StateHandlerNotFoundException) null;
					}
					this.stateHandler = StateHandler.findInViewContext(this.getContext());
				}
				catch (StateHandler.StateHandlerNotFoundException e)
				{
					e.printStackTrace();
				}
			}
		}

		return this.stateHandler;
	}

	@Override
	public final void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// The instance must also be an ImgLyTitleBar, or this cast throws ClassCastException when
		// the view is attached.
		TextView titleView = ((ImgLyTitleBar) this).addTitleView(true);
		titleView.setText("");
		titleView.setVisibility(View.INVISIBLE);
		this.stateHandler.registerSettingsEventListener(this);
	}

	@Override
	public final void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		this.stateHandler.unregisterSettingsEventListener(this);
	}

	public StateFrameLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		// The handler is resolved eagerly so the attach and detach methods can use the field
		// directly.
		this.stateHandler = this.getStateHandler();
		float uiDensity = this.getResources().getDisplayMetrics().density;
		EditorShowState uiStateModel = this.stateHandler.getStateModel(EditorShowState.class);
	}

}
