/*
 * Stand-in for the photo editor SDK's model pool (not served, not in the tree), the base of a pooled
 * model's companion: it hands out a pooled model or a new one, and takes one back cleared (at most
 * 100 are kept).
 */
package ly.img.android.pesdk.backend.operator.rox.models;

import kotlin.jvm.functions.Function0;

import ly.img.android.pesdk.backend.model.chunk.ObjectPool;

public class Pool<T> extends ObjectPool {
    public Pool(Function0<? extends T> creator) {
        super(creator, 100);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T obtain() {
        return (T) super.obtain();
    }
}
