/*
 * Deferred lookup of the EditorShowState model: the provider is kept, and its state handler is
 * read anew on every invoke before the model is requested.
 */
package ly.img.android.opengl.egl

import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerProvider
import ly.img.android.pesdk.backend.model.state.manager.StateModel

class GLSurfaceViewStateHandlerResolve2(private val stateHandlerProvider: StateHandlerProvider) : Function0<StateModel> {
    override operator fun invoke(): StateModel =
        stateHandlerProvider.stateHandler.getStateModel(EditorShowState::class.java)
}
