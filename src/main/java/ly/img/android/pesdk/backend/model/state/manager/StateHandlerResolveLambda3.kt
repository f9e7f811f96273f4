package ly.img.android.pesdk.backend.model.state.manager

import kotlin.jvm.internal.Intrinsics

class StateHandlerResolveLambda3(
    private val stateModel: StateModel,
) : () -> StateModel {

    /**
     * Always throws; no model is ever returned from here.
     */
    override fun invoke(): StateModel {
        // The reified type is only known where the resolver is inlined.
        Intrinsics.throwUndefinedForReified()
        throw NullPointerException()
    }
}
