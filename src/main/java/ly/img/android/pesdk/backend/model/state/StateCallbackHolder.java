/*
 * Wraps a three-argument Kotlin function so it can be stored and invoked later.
 */
package ly.img.android.pesdk.backend.model.state;

public final class StateCallbackHolder {
    public final kotlin.jvm.functions.Function3 callback;

    public StateCallbackHolder(kotlin.jvm.functions.Function3 callback) {
        this.callback = callback;
    }
}
