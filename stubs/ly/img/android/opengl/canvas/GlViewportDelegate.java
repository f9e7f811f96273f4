/*
 * Stand-in for the photo editor SDK's per-context GL value (not served, not in the tree), a property
 * delegate: one value for each EGL context, made by its initializer when a context first asks for it (the
 * render thread's context on a render thread, one shared value elsewhere), kept under its lock; a render
 * thread drops its context's value when it ends.
 */
package ly.img.android.opengl.canvas;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import ly.img.android.opengl.egl.GlRenderThread;

public final class GlViewportDelegate<T> {
    public final ReentrantLock lock = new ReentrantLock(true);
    public final Map<Object, T> contexts = new HashMap<>();
    private final Function0<? extends T> initializer;

    public GlViewportDelegate(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    private static Object currentContext() {
        Thread thread = Thread.currentThread();
        return thread instanceof GlRenderThread ? ((GlRenderThread) thread).eglContextHelper.eglContext : null;
    }

    public T getValue(Object thisRef, KProperty<?> property) {
        Object context = currentContext();
        lock.lock();
        try {
            if (!contexts.containsKey(context)) {
                contexts.put(context, initializer.invoke());
            }
            return contexts.get(context);
        } finally {
            lock.unlock();
        }
    }

    public void setValue(Object thisRef, KProperty<?> property, T value) {
        Object context = currentContext();
        lock.lock();
        try {
            contexts.put(context, value);
        } finally {
            lock.unlock();
        }
    }
}
