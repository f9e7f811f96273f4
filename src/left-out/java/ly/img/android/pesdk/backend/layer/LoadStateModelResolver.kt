package ly.img.android.pesdk.backend.layer

import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.manager.b0_2
import ly.img.android.pesdk.ui.activity.x_2

/**
 * class used to resolve LoadState as a state model
 */
class LoadStateModelResolver(val stateHandlerProvider: x_2)
    : () -> b0_2
{
    // Looks up the model each time it is invoked, so every call goes back to the provider's
    // current state handler.
    override fun invoke(): b0_2 = stateHandlerProvider.stateHandler.getStateModel(LoadState::class.java)
}
