package ly.img.android.pesdk.backend.operator.rox.models;

import kotlin.jvm.functions.Function0;

/** The creator of {@link RequestResultChunk}'s pooled results: a new, empty {@link RequestResult}. */
public final class RequestResult$Companion$1 implements Function0<RequestResult> {
    public static final RequestResult$Companion$1 INSTANCE = new RequestResult$Companion$1();

    @Override
    public RequestResult invoke() {
        return new RequestResult();
    }
}
