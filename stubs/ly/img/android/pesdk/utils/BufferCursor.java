/*
 * Stand-in for the photo editor SDK's reusable buffer holder (not served, not in the tree): the buffer it
 * holds, what is done with a buffer it lets go (onRecycle) and the state of its last use: whether the held
 * buffer could be reused, and the holder that it belongs to. A holder asked whether its buffer still fits hands
 * it out again, or lets it go and holds a new one.
 */
package ly.img.android.pesdk.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BufferCursor<T> {
    public T value;
    public final Function1<T, Unit> onRecycle;
    public final State state = new State(this);

    public BufferCursor() {
        this(value -> Unit.INSTANCE);
    }

    public BufferCursor(Function1<T, Unit> onRecycle) {
        this.onRecycle = onRecycle;
    }

    /** Marks the held buffer as reusable only if there is one and test accepts it. */
    public BufferCursor<T> validIf(Function1<? super T, Boolean> test) {
        state.reused = value != null && test.invoke(value);
        return this;
    }

    /** The held buffer if it is reusable, else a new one from create (the old one let go). */
    public T valueOrCreate(Function0<? extends T> create) {
        if (!state.reused) {
            release();
            value = create.invoke();
        }
        return value;
    }

    /** Holds the buffer given. */
    public void set(T value) {
        this.value = value;
    }

    /** Lets the held buffer go (taken off before it is handed to onRecycle). */
    public void clean() {
        T old = value;
        value = null;
        if (old != null) {
            onRecycle.invoke(old);
        }
    }

    /** Lets the held buffer go. */
    public void release() {
        if (value != null) {
            onRecycle.invoke(value);
        }
        value = null;
    }

    public static final class State {
        public boolean reused;
        public final Object owner;

        State(Object owner) {
            this.owner = owner;
        }
    }
}
