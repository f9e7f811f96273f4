/*
 * Wraps a StateHandlerProvider as a function that fetches the VideoState model from the provider's
 * current state handler on each call, so the lookup happens when invoked rather than when built.
 */
package ly.img.android.pesdk.backend.layer

import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.StateModel
import ly.img.android.pesdk.ui.activity.StateHandlerProvider

/**
 * class used to resolve VideoState as a state model
 */
class VideoStateModelResolver(val stateHandlerProvider: StateHandlerProvider)
    : () -> StateModel
{
    override fun invoke(): StateModel = stateHandlerProvider.stateHandler.getStateModel(VideoState::class.java)
}
