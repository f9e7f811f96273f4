/*
 * Provides a TextureView base for editor views that draws through a GlRenderer on a GL render
 * thread and takes the editor's StateHandler from its context. requestRender queues the shared
 * EditorTask with action 0 on that thread. The renderScheduled flag keeps at most one such task
 * queued, and renderPending records requests made meanwhile so the task can request again after
 * drawing. Subclasses supply prepareFrame and onDraw, which the task calls. Attaching registers
 * the view for settings events and asks for a frame; detaching unregisters it and queues an
 * action-1 task that destroys the renderer.
 */
package editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import ly.img.android.opengl.egl.GlRenderThread;
import ly.img.android.opengl.egl.GlRenderer;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerProvider;
import ly.img.android.pesdk.backend.model.state.manager.StateModel;
import ly.img.android.pesdk.utils.MainThread;

public abstract class EditorGlView extends TextureView implements StateHandlerProvider
{

	public final GlRenderer glRenderer;

	public boolean invalidated;

	/**
	 * One task object serves every render request; the view's flags, not the task, carry the
	 * per-request state.
	 */
	public final EditorTask renderTask = new EditorTask(this, 0);

	public final AtomicBoolean renderScheduled = new AtomicBoolean(false);

	public final AtomicBoolean renderPending = new AtomicBoolean(false);

	public boolean initialized;

	public boolean attached;

	public EditorShowState showState;

	/**
	 * Holds GlLayer objects whose values the render task refreshes from their providers.
	 */
	public final ArrayList layers;

	public final StateHandler stateHandler;

	public float uiDensity;

	public GlRenderThread renderThread;

	/**
	 * Reuses renderThread while it is alive. Otherwise it takes the GL supervisor thread from
	 * MainThread and sets invalidated and initialized, so the next render task refreshes the
	 * layers and calls prepareFrame again.
	 */
	private final GlRenderThread getThread()
	{
		GlRenderThread thread = this.renderThread;
		if (thread == null || !thread.isAlive())
		{
			thread = null;
		}

		if (thread == null)
		{
			this.initialized = true;
			this.invalidated = true;
			thread = MainThread.getGlSupervisor();
			this.renderThread = thread;
		}

		return thread;
	}

	public final void requestRender()
	{
		// Only the caller that flips renderScheduled from false to true queues a task. Later
		// callers just set renderPending, which the running task consumes after drawing, so a
		// burst of requests yields at most one extra frame.
		if (this.renderScheduled.compareAndSet(false, true))
		{
			this.getThread().queueEvent(this.renderTask);
		}
		else
		{
			this.renderPending.set(true);
		}
	}

	public abstract void onDraw();

	public abstract boolean prepareFrame();

	@Override
	public final void finalize()
	{
		// Drops the renderer's reference back to this view.
		this.glRenderer.setView((EditorGlView) null);
	}

	public final EditorShowState getShowState()
	{
		return this.showState;
	}

	@Override
	public final StateHandler getStateHandler()
	{
		return this.stateHandler;
	}

	public final float getUiDensity()
	{
		return this.uiDensity;
	}

	@Override
	public final void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		this.requestRender();
		this.attached = true;
		this.stateHandler.registerSettingsEventListener(this);
	}

	@Override
	public final void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		this.attached = false;
		this.stateHandler.unregisterSettingsEventListener(this);
		// Destroying the renderer is queued on the render thread instead of being done here on the
		// calling thread.
		this.getThread().queueEvent(new EditorTask(this, 1));
	}

	public final void setAttached(boolean attached)
	{
		this.attached = attached;
	}

	public final void setShowState(EditorShowState showState)
	{
		this.showState = showState;
	}

	public final void setUiDensity(float uiDensity)
	{
		this.uiDensity = uiDensity;
	}

	public EditorGlView(Context context, AttributeSet attr, int defStyleAttr)
	{
		super(context, attr, defStyleAttr);
		StateHandler handler;
		// In edit mode a new StateHandler is created. Otherwise one must be found in the view's
		// context, and a failed lookup ends construction with a RuntimeException.
		if (this.isInEditMode())
		{
			handler = new StateHandler(context);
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
				handler = StateHandler.findInViewContext(context);
			}
			catch (StateHandler.StateHandlerNotFoundException e)
			{
				throw new RuntimeException("This view need an ImgLyActivity");
			}
		}

		this.stateHandler = handler;
		this.uiDensity = this.getResources().getDisplayMetrics().density;
		StateModel stateModel = this.stateHandler.getStateModel(EditorShowState.class);
		this.showState = (EditorShowState) stateModel;
		// Both flags start true so the first render task refreshes layer values and runs
		// prepareFrame before drawing.
		this.invalidated = true;
		this.initialized = true;
		GlRenderer renderer = new GlRenderer();
		renderer.setView(this);
		this.glRenderer = renderer;
		this.layers = new ArrayList();
	}

}
