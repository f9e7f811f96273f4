/*
 * Supplies a StateModel lazily. It returns the given settings when they are non-null; otherwise it
 * reads the provider's stateHandler and ends by throwing, so it never returns null.
 */
package ly.img.android.pesdk.backend.model.state.manager

import kotlin.jvm.internal.Intrinsics
import ly.img.android.pesdk.ui.activity.StateHandlerProvider

class StateHandlerResolveLambda2(
    private val settings: StateModel?,
    private val stateHandlerProvider: StateHandlerProvider,
) : () -> StateModel {

    override fun invoke(): StateModel {
        val stateModel = settings
        if (stateModel == null) {
            stateHandlerProvider.stateHandler
            // The reified type is only known where the resolver is inlined.
            Intrinsics.throwUndefinedForReified()
            throw NullPointerException()
        }
        return stateModel
    }
}
