/*
 * Object pool that creates RequestResult instances through a shared factory singleton.
 */
package ly.img.android.pesdk.backend.operator.rox.models;

import ly.img.android.pesdk.backend.model.chunk.ObjectPool;

public final class RequestResultChunk extends ObjectPool {
    public RequestResultChunk() {
        super(RequestResult$Companion$1.INSTANCE, 30);
    }
}
