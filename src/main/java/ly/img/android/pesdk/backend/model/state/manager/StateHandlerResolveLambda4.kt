package ly.img.android.pesdk.backend.model.state.manager

import kotlin.jvm.internal.Intrinsics

class StateHandlerResolveLambda4(
    private val settings: StateModel?,
    private val stateModel: StateModel,
) : () -> StateModel {

    /**
     * Returns the supplied settings when present; a null one cannot be resolved here and throws.
     */
    override fun invoke(): StateModel {
        val resolved = settings
        if (resolved == null) {
            // The reified type is only known where the resolver is inlined.
            Intrinsics.throwUndefinedForReified()
            throw NullPointerException()
        }
        return resolved
    }
}
