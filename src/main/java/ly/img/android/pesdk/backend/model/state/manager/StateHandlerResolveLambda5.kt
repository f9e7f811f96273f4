package ly.img.android.pesdk.backend.model.state.manager

import kotlin.jvm.internal.Intrinsics
import ly.img.android.pesdk.ui.activity.StateHandlerProvider as StateHandlerOwner

class StateHandlerResolveLambda5(
    private val stateHandlerOwner: StateHandlerOwner,
) : () -> StateModel {

    /**
     * Touches the owner's handler, then always throws, since no type is known here.
     */
    override fun invoke(): StateModel {
        stateHandlerOwner.stateHandler
        // The reified type is only known where the resolver is inlined.
        Intrinsics.throwUndefinedForReified()
        throw NullPointerException()
    }
}
