/*
 * Runnable run on an EditorGlView's render thread. Depending on its action it renders one frame,
 * destroys the view's renderer, or resets the scheduling flags and requests a fresh render.
 */
package editor;

import java.util.ArrayList;

import ly.img.android.opengl.egl.GlRenderer;

public final class EditorTask implements Runnable
{

	// 0 renders a frame, 1 destroys the renderer, anything else resets and re-requests rendering
	public final int action;

	public final EditorGlView editor;

	@Override
	public final void run()
	{
		boolean ready = true;
		int action = this.action;
		EditorGlView view = this.editor;
		switch (action)
		{
		case 0:
		{
			// Clearing renderScheduled first lets requestRender calls made during this frame queue
			// a new task. If the flag was already false, the task does nothing.
			if (view.renderScheduled.compareAndSet(true, false))
			{
				GlRenderer renderer = view.glRenderer;
				if (renderer.isReady())
				{
					if (view.invalidated)
					{
						if (view.initialized)
						{
							view.initialized = true;
							for (GlLayer layer : (ArrayList<GlLayer>) view.layers)
							{
								layer.value = layer.valueProvider.invoke();
							}
						}

						// When prepareFrame returns false, invalidated stays true and a new render
						// is requested, so preparation is retried on the next run.
						ready = view.prepareFrame();
						view.invalidated = !ready;
					}

					if (ready)
					{
						view.onDraw();
						renderer.swapBuffers();
						renderer.flush();
						// A request that arrived while this frame was drawn becomes exactly one
						// follow-up render.
						if (view.renderPending.compareAndSet(true, false))
						{
							view.requestRender();
						}
					}
					else
					{
						view.requestRender();
					}
				}
				else if (view.attached)
				{
					view.requestRender();
				}
			}

			return;
		}
		case 1:
		{
			view.glRenderer.destroy();
			return;
		}
		default:
		}

		// Any action other than 0 or 1 clears both flags so that the requestRender below always
		// queues a task.
		view.renderScheduled.set(false);
		view.renderPending.set(false);
		view.requestRender();
	}

	public EditorTask(EditorGlView editor, int action)
	{
		this.action = action;
		this.editor = editor;
	}

}
