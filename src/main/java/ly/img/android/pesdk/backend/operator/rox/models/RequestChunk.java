/*
 * Pools Request objects created through a shared factory singleton and hands each one out already
 * filled, copying the given dependency model's values into the reused instance before returning
 * it.
 */
package ly.img.android.pesdk.backend.operator.rox.models;

import ly.img.android.pesdk.backend.model.chunk.ObjectPool;
import kotlin.jvm.internal.Intrinsics;

public final class RequestChunk extends ObjectPool {
    public RequestChunk() {
        super(Request$Companion$1.INSTANCE, 1000);
    }

    public final Request createRequest(DependencyModel dependencyModel) {
        Intrinsics.checkNotNullParameter(dependencyModel, "dependOn");
        Request request = (Request) obtain();
        request.copyFrom(dependencyModel);
        return request;
    }
}
