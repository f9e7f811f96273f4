package ly.img.android.pesdk.backend.model.state.manager

import kotlin.jvm.internal.Intrinsics
import ly.img.android.pesdk.ui.activity.StateHandlerProvider

class StateHandlerResolveLambda1(
    private val stateHandlerProvider: StateHandlerProvider,
) : () -> StateModel {

    /**
     * Reads the handler, then always throws, because the model type cannot be resolved in this
     * non-inlined form.
     */
    override fun invoke(): StateModel {
        stateHandlerProvider.stateHandler
        // The reified type is only known where the resolver is inlined.
        Intrinsics.throwUndefinedForReified()
        throw NullPointerException()
    }
}
