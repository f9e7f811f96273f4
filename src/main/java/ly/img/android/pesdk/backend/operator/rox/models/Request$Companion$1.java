package ly.img.android.pesdk.backend.operator.rox.models;

import kotlin.jvm.functions.Function0;

/** The creator of {@link RequestChunk}'s pooled requests: a new, cleared {@link Request}. */
public final class Request$Companion$1 implements Function0<Request> {
    public static final Request$Companion$1 INSTANCE = new Request$Companion$1();

    @Override
    public Request invoke() {
        return new Request();
    }
}
