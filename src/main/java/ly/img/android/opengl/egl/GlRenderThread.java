/*
 * Runs a dedicated thread that owns one EGL context and executes queued GL work on it. prepareLoop
 * is the thread body: each pass tears GL down after a surface loss, creates the context and
 * registers with GlSupervisor when none exists, drains releaseQueue and then reboundQueue, and
 * runs at most one Runnable from taskQueue under the shared renderLock. When nothing was queued it
 * sleeps for up to a second. Other threads submit work through queueEvent, or through runBlocking,
 * which also waits for the result. finishGl destroys the EGL surface, context and display in that
 * order, both after a surface loss and when the loop stops.
 */
package ly.img.android.opengl.egl;

import android.opengl.EGL14;
import android.os.SystemClock;
import android.util.Log;

import androidx.appcompat.widget.y_2;

import config.EglConfigChooser;

import kotlin.jvm.functions.Function0;

import gl.EglContextFactory;
import gl.RenderCallback;

import java.util.concurrent.locks.ReentrantLock;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import ly.img.android.opengl.canvas.CallbackSet;
import ly.img.android.opengl.canvas.GlSupervisor;
import ly.img.android.opengl.canvas.GlViewportDelegate;
import ly.img.android.pesdk.utils.TaskQueue;
import ly.img.android.pesdk.utils.ThreadLoopState;
import ly.img.android.pesdk.utils.TerminableThread;
import ly.img.android.pesdk.utils.BlockingResult;

import alrenix.SignalLock;

@SuppressWarnings({"UnusedDeclaration"})
public final class GlRenderThread extends TerminableThread implements RenderCallback {

    // Static and fair, so tasks from every GlRenderThread instance run one at a time, in the order
    // their threads asked for the lock.
    public static final ReentrantLock renderLock = new ReentrantLock(true);
    public final boolean singleThreaded;

    public final CallbackSet glState = new CallbackSet();

    public final EglContextHelper eglContextHelper;
    // Read and written in prepareLoop and finishGl; false makes the next loop pass create a new
    // context and register again.
    public boolean contextCreated;
    public boolean surfaceLost;

    public final TaskQueue taskQueue = new TaskQueue();
    public final TaskQueue releaseQueue = new TaskQueue();
    public final TaskQueue reboundQueue = new TaskQueue();
    // Fair lock held while taskQueue is polled and waiting is set, and also while the loop is
    // woken.
    public final ReentrantLock queueLock = new ReentrantLock(true);

    // Held only while finishGl detaches the context from the viewports.
    public final ReentrantLock contextLock = new ReentrantLock();
    public final y_2 eglHelper = new y_2(9);

    public GlRenderThread() {
        super("GLThread-" + SystemClock.elapsedRealtime(), null);
        singleThreaded = false;
        eglContextHelper = new EglContextHelper(new EglContextFactory(), new EglConfigChooser());
    }

    @Override
    public final void wakeLoop() {
        // prepareLoop polls the queue and sets waiting under this same lock, so a wake-up cannot
        // run in the middle of that step.
        queueLock.lock();
        try {
            super.wakeLoop();
        } finally {
            queueLock.unlock();
        }
    }

    @Override
    public final void prepareLoop(ThreadLoopState loop) {
        Runnable r = null;
        // Negative Android priorities are higher than the default of 0.
        android.os.Process.setThreadPriority(-10);
        contextCreated = false;

        while (loop.running) {
            // finishGl(false) also clears contextCreated, so the block below builds a fresh
            // context in the same pass.
            if (surfaceLost) {
                finishGl(false);
                surfaceLost = false;
            }

            // Create GL context, if not created yet.
            if (!contextCreated) {
                eglContextHelper.createContext();
                GlSupervisor.Companion.register(this);
                contextCreated = true;
            }

            // Pending releases are drained before the rebinds and before any task, so each pass
            // starts with queued resources already freed.
            releaseGlContexts();

            GlSupervisor res;
            do {
                res = (GlSupervisor) reboundQueue.poll();
                if (res != null) {
                    res.reboundGlContext(this);
                }
            } while (res != null);

            // if event queue has something runs this;
            queueLock.lock();
            try {
                r = (Runnable) taskQueue.poll();
                if (r == null) {
                    // Nothing queued: request the loop to sleep.
                    ThreadLoopState state = loopState;
                    // waiting is set only after a poll that found nothing; the wait further down
                    // checks it together with running.
                    if (state.running) {
                        synchronized (state.lock) {
                            state.waiting = true;
                        }
                    }
                }

            } finally {
                queueLock.unlock();
            }


            if (r != null) {
                // A task that throws leaves the loop through the finally block, so renderLock is
                // still released.
                renderLock.lock();
                try {
                    r.run();
                } finally {
                    renderLock.unlock();
                }
            }

            synchronized (loop.lock) {
                if (loop.running && loop.waiting) {
                    try {
                        // The one-second timeout makes the loop run another pass even if no
                        // wake-up arrives.
                        loop.lock.wait(1000L);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }

        // Runs after running turns false; finishGl(true) additionally calls eglHelper.j() before
        // unregistering.
        finishGl(true);
        // Releases the EGL state kept for this thread once its own context is gone.
        EGL14.eglReleaseThread();
    }

    // Takes entries from releaseQueue until it is empty, including entries queued while the loop
    // runs. allocate and allocateTexture in GlFrameBufferTexture also call it on this object from
    // their own thread.
    public final void releaseGlContexts() {
        GlSupervisor res;
        do {
            res = (GlSupervisor) releaseQueue.poll();
            if (res != null) {
                res.releaseGlContext();
            }
        } while (res != null);
    }

    // The task runs on a later loop pass; wakeLoop shortens any current wait.
    public final void queueEvent(Runnable r) {
        taskQueue.add(r);
        wakeLoop();
    }

    /**
     * Releases all GL state and destroys the EGL surface, context and display.
     *
     * @param stop whether the render loop is being stopped
     */
    public final void finishGl(boolean stop) {

        // Without a created context this call does nothing, so calling it twice is harmless.
        if (contextCreated) {
            contextLock.lock();
            try {
                boolean hadContext = eglHelper.r();
                if (hadContext) {
                    EglContextHelper helper = eglContextHelper;
                    int i = 0;
                    try {
                        // Runs until the first null entry; the finally call that follows runs even
                        // if a removal throws.
                        do {
                            GlViewportDelegate viewport = (GlViewportDelegate) eglHelper.l(i++);
                            if (viewport == null)
                                break;
                            EGLContext eglContext = helper.eglContext;
                            viewport.lock.lock();
                            try {
                                // Each viewport's context set is changed only under that
                                // viewport's own lock.
                                viewport.contexts.remove(eglContext);
                            } finally {
                                viewport.lock.unlock();
                            }
                        } while (true);
                    } finally {
                        eglHelper.s();
                    }
                }

                if (stop) {
                    eglHelper.j();
                }

            } finally {
                contextLock.unlock();
            }
            GlSupervisor.Companion.unregister(this, stop);
            releaseGlContexts();

            EglContextHelper helper = eglContextHelper;

            EGLSurface oldSurface = helper.surface;
            if (oldSurface != null) {
                helper.egl.eglDestroySurface(helper.display, oldSurface);
                helper.surface = null;
            }

            EGLContext context = helper.eglContext;
            if (context != null) {
                EGL10 egl = helper.egl;
                EGLDisplay display = helper.display;
                // On failure the method throws here, leaving eglContext set, the display not
                // terminated and contextCreated still true.
                if (!egl.eglDestroyContext(display, context)) {
                    Log.e("DefaultContextFactory", "display:" + display + " context: " + context);
                    throw new RuntimeException("eglDestroyContext" + egl.eglGetError());
                }
                Log.i("DefaultContextFactory",
                        "display:" + display + " context: " + context + " was destroyed as intended.");
                helper.eglContext = null;
            }

            // The display is terminated last, after the surface and context that use it are
            // destroyed.
            EGLDisplay display = helper.display;
            if (display != null) {
                helper.egl.eglTerminate(display);
                helper.display = null;
            }
            contextCreated = false;
        }
    }

    @Override
    public final void finalize() {
        loopState.running = false;
        wakeLoop();
    }

    /**
     * @param r Function to queue and call
     * @return result
     */
    public final Object runBlocking(Function0 r) {
        // Use the current thread for rendering
        if (Thread.currentThread() == this) {
            // On the render thread the function runs inline; queuing it and waiting would block
            // the only thread that can run it.
            return r.invoke();
        } else {
            BlockingResult waitableValue = new BlockingResult();
            // Reset happens before the task is queued, so it cannot wipe out a value the task has
            // already published.
            waitableValue.reset();
            queueEvent(
                    () -> waitableValue.publish(r.invoke()));

            // Wait for Complete.
            SignalLock signal = waitableValue.signal;
            synchronized (signal.monitor) {
                while (!signal.signaled) {
                    try {
                        // Waits in slices of at most two seconds and rechecks the signal, so the
                        // value is read only after the task has published it.
                        signal.monitor.wait(2000L);
                    } catch (InterruptedException e) {
                        // An interrupt leaves as the original InterruptedException without being
                        // declared; the task is already queued and is not removed.
                        throw sneakyThrow(e);
                    }
                }
            }

            // Return the value and clear it.
            Object value = waitableValue.value;
            waitableValue.value = null;
            return value;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
