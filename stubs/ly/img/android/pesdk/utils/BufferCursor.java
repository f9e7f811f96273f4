/*
 * Stand-in for the photo editor SDK's reusable buffer holder (not served, not in the tree): the buffer it
 * holds, what is done with a buffer it lets go (onRecycle) and the state of its last use: whether the held
 * buffer could be reused, and the holder that it belongs to.
 */
package ly.img.android.pesdk.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BufferCursor {
    public Object value;
    public final Function1<Object, Unit> onRecycle;
    public final State state = new State(this);

    public BufferCursor() {
        this(value -> Unit.INSTANCE);
    }

    public BufferCursor(Function1<Object, Unit> onRecycle) {
        this.onRecycle = onRecycle;
    }

    public static final class State {
        public boolean reused;
        public final Object owner;

        State(Object owner) {
            this.owner = owner;
        }
    }
}
