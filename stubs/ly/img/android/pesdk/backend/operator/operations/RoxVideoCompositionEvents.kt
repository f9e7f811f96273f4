/*
 * Stand-in for the photo editor SDK's event calls of the video step (in no file, not served): the delayed
 * action its call class schedules a second after an event, which resets the step's playback (its parts'
 * pending seeks and sources, so they are taken anew) and asks for a new frame.
 */
package ly.img.android.pesdk.backend.operator.operations

import ly.img.android.pesdk.backend.model.f_2 as StateCallback

object RoxVideoCompositionEvents {
    @JvmField
    val delayedAction: StateCallback = StateCallback { _, thisRef, _ ->
        val operation = thisRef as RoxVideoCompositionOperation
        operation.resetPlayback()
        operation.flagAsDirty()
    }
}
