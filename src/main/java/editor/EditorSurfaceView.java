/*
 * Provides a GLSurfaceView base for editor views that registers itself as the callback of its own
 * SurfaceHolder and tracks whether the surface currently exists. Creating a surface forces a
 * render. invalidateOverlay schedules a render and, while willDrawUi is set, also dispatches an
 * overlay-invalid event on the show state.
 */
package editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import java.util.concurrent.atomic.AtomicBoolean;

import ly.img.android.opengl.egl.GLSurfaceView;

public abstract class EditorSurfaceView extends GLSurfaceView implements SurfaceHolder.Callback
{

	/**
	 * Set by surfaceDestroyed and cleared by surfaceCreated.
	 */
	public final AtomicBoolean isSurfaceDestroyed = new AtomicBoolean(false);

	public boolean willDrawUi = true;

	public final boolean getWillDrawUi()
	{
		return this.willDrawUi;
	}

	public final void invalidateOverlay()
	{
		super.scheduleRender(false);
		if (this.willDrawUi)
		{
			this.getShowState().dispatchEvent("EditorShowState.UI_OVERLAY_INVALID", false);
		}

	}

	public final void setWillDrawUi(boolean willDrawUi)
	{
		this.willDrawUi = willDrawUi;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		this.isSurfaceDestroyed.set(false);
		this.scheduleRender(true);
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		// size changes need no handling here
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder)
	{
		this.isSurfaceDestroyed.set(true);
	}

	public EditorSurfaceView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		this.setUiDensity(this.getResources().getDisplayMetrics().density);
		// Without this, View would skip this view's own onDraw pass.
		this.setWillNotDraw(false);
		// Makes surfaceCreated and surfaceDestroyed below receive this holder's events.
		this.getHolder().addCallback(this);
	}

}
