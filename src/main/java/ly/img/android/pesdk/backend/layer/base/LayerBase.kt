package ly.img.android.pesdk.backend.layer.base

import android.graphics.Canvas
import androidx.annotation.Keep
import editor.img.android.SdkContext
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerReceiver

/**
 * Base layer class.
 * All Layers should inherit from this class.
 *
 * @param stateHandler The state handler this layer is bound to.
 */
abstract class LayerBase @Keep constructor(stateHandler: StateHandler) : LayerControl,
        StateHandlerReceiver {

    /**
     * The state handler is set at construction; the receiver's setter reassigns it.
     */
    private var stateHandler: StateHandler = stateHandler
    final override fun getStateHandler(): StateHandler = stateHandler
    final override fun setStateHandler(stateHandler: StateHandler) { this.stateHandler = stateHandler }

    /**
     * Returns the EditorShowState to interact with the UI from the backend.
     */
    val editorShowState: EditorShowState by lazy {
        // Resolved on first use, so a layer that never touches the UI state never looks it up.
        stateHandler.getStateModel(EditorShowState::class.java)
    }


    /**
     * Whether the layer is visible or not.
     */
    var visible: Boolean = false

    /**
     * Whether the layer draws on the UI overlay (a redraw request then invalidates it).
     */
    var willDrawUi: Boolean = false

    @PublishedApi
    internal var attached: Boolean = false
    @PublishedApi
    internal var paused = false

    /**
     * Attaches at most once: the first call runs onAttachedToUI and then registers for settings
     * events, returning true; later calls return false until a detach.
     */
    final override fun isReady(): Boolean {
        if (!attached) {
            attached = true
            onAttachedToUI(stateHandler)
            stateHandler.registerSettingsEventListener(this)
            return true
        }
        return false
    }

    /**
     * Mirrors isReady in reverse order: events are unregistered before onDetachedFromUI runs, so
     * no event reaches a layer mid-teardown. Returns true only if it was attached.
     */
    final override fun isActive(): Boolean {
        if (attached) {
            attached = false
            stateHandler.unregisterSettingsEventListener(this)
            onDetachedFromUI(stateHandler)
            return true
        }
        return false
    }

    /**
     * activate sets paused to true and deactivate clears it.
     */
    override fun activate() {
        paused = true
    }

    override fun deactivate() {
        paused = false
    }

    /**
     * Called when the layer is attached to the UI.
     *
     * @param stateHandler The current state handler.
     */
    @Keep
    open fun onAttachedToUI(stateHandler: StateHandler) {
    }

    /**
     * Called when the layer is detached from the UI.
     *
     * @param stateHandler The current state handler.
     */
    @Keep
    open fun onDetachedFromUI(stateHandler: StateHandler) {
    }

    override fun setSize(width: Int, height: Int) {
    }


    /**
     * Draws this layer.
     *
     * @param canvas The canvas to draw on.
     */
    open fun draw(canvas: Canvas) {
    }

    /**
     * Marks the UI overlay as invalid, so that it gets drawn again.
     */
    fun invalidateOverlay() {
        // The second argument is passed as false with this event name.
        editorShowState.dispatchEvent("EditorShowState.UI_OVERLAY_INVALID", false)
    }

    /**
     * The display density. This is a scaling factor for the Density Independent Pixel unit,
     * where one DIP is one pixel on an approximately 160 dpi screen
     * @see android.util.DisplayMetrics.density
     */
    val density = SdkContext.getResources().displayMetrics.density
}
