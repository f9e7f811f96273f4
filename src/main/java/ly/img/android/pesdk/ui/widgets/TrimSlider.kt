package ly.img.android.pesdk.ui.widgets

import android.animation.ValueAnimator
import android.graphics.Typeface
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.decoder.video.VideoThumbnailGenerator
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.StateModel as b0_2
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerProvider as z_2
import ly.img.android.pesdk.backend.text_design.type.DrawableFont
import ly.img.android.pesdk.utils.MathUtils
import android.graphics.Paint
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import kotlin.concurrent.withLock
import kotlin.concurrent.write
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Smallest allowed clip duration: 500ms.
 */
private const val MINIMUM_CLIP_DURATION_IN_NANO_SECONDS = 500000000L

/**
 * The focus animation update for ints.
 */
internal class FocusUpdateInt(private val slider: TrimSlider) : (ValueAnimator) -> Unit {

    override fun invoke(animator: ValueAnimator) {
        // The animator yields a Double. It is rounded and then cast to Long before being handed to
        // the slider.
        val value = (animator.animatedValue as Double).roundToInt().toLong()
        TrimSlider.j(slider, value)
    }
}

/**
 * The focus animation update for chars.
 */
internal class FocusUpdateChar(private val slider: TrimSlider) : (ValueAnimator) -> Unit {

    override fun invoke(animator: ValueAnimator) {
        val value = (animator.animatedValue as Double).roundToInt().toChar().code.toLong()
        TrimSlider.j(slider, value)
    }
}

/**
 * The focus animation update for longs.
 */
internal class FocusUpdateLong(private val slider: TrimSlider) : (ValueAnimator) -> Unit {

    override fun invoke(animator: ValueAnimator) {
        val value = (animator.animatedValue as Double).roundToLong()
        TrimSlider.j(slider, value)
    }
}

/**
 * The focus animation update for shorts.
 */
internal class FocusUpdateShort(private val slider: TrimSlider) : (ValueAnimator) -> Unit {

    override fun invoke(animator: ValueAnimator) {
        val value = (animator.animatedValue as Double).roundToInt().toShort().toLong()
        TrimSlider.j(slider, value)
    }
}

/**
 * The focus animation update for floats.
 */
internal class FocusUpdateFloat(private val slider: TrimSlider) : (ValueAnimator) -> Unit {

    override fun invoke(animator: ValueAnimator) {
        val value = (animator.animatedValue as Double).toFloat().toLong()
        TrimSlider.j(slider, value)
    }
}

/**
 * The focus animation update for doubles.
 */
internal class FocusUpdateDouble(private val slider: TrimSlider) : (ValueAnimator) -> Unit {

    override fun invoke(animator: ValueAnimator) {
        val value = (animator.animatedValue as Double).toLong()
        TrimSlider.j(slider, value)
    }
}

/**
 * Finds the current time in nano seconds, never earlier than the start time.
 */
internal class CurrentTimeProvider(private val slider: TrimSlider) : () -> Long {

    override fun invoke(): Long {
        val selectedVideo = slider.selectedVideo
        val currentTime = if (selectedVideo != null) {
            // Converts the global playback time into the selected video's own time base. The false
            // flag is passed through as it stands.
            selectedVideo.getInternalPresentationTimeInNano(
                TrimSlider.f(slider).playbackTimeInNano, false)
        } else {
            TrimSlider.f(slider).playbackTimeInNano
        }

        // The reported time is never earlier than the trim start, even when playback sits before
        // it.
        return Math.max(currentTime, slider.startTimeInNanoseconds)
    }
}

/**
 * Finds the start time in nano seconds.
 */
internal class StartTimeProvider(private val slider: TrimSlider) : () -> Long {

    override fun invoke(): Long {
        val selectedVideo = slider.selectedVideo
        return if (selectedVideo != null) {
            selectedVideo.trimStartInNano
        } else {
            TrimSlider.e(slider).getStartTimeInNanoseconds()
        }
    }
}

/**
 * Finds the end time in nano seconds; a negative end means the whole video duration.
 */
internal class EndTimeProvider(private val slider: TrimSlider) : () -> Long {

    override fun invoke(): Long {
        val selectedVideo = slider.selectedVideo
        val time = if (selectedVideo != null) {
            selectedVideo.trimEndInNano
        } else {
            TrimSlider.e(slider).getEndTimeInNanoseconds()
        }

        // A negative end is the marker for "until the end", so it is turned into the full video
        // duration here.
        return if (time < 0L) {
            slider.videoDurationInNanoseconds
        } else {
            time
        }
    }
}

/**
 * Calculates the duration for a single frame in nano seconds, assuming 60 fps when the frame rate is unknown.
 */
internal class SingleFrameDurationProvider(private val slider: TrimSlider) : () -> Long {

    /**
     * 60.0 is only used when there is no video source or no frame rate is known.
     */
    override fun invoke(): Long = VideoSource.framesDurationInNano(1, TrimSlider.d(slider)
        .videoSource
        ?.fetchFormatInfo()
        ?.frameRate
        ?: 60.0)
}

/**
 * Handler, that updates the current playback position.
 *
 * @param value The position in nano seconds
 * @return The value clamped in range [start, end]
 */
internal class SetCurrentTimeHandler(private val slider: TrimSlider) : (Long) -> Long {

    override fun invoke(value: Long): Long {
        val clampedValue = MathUtils.clamp(value,
            slider.startTimeInNanoseconds,
            slider.endTimeInNanoseconds)

        val videoState = TrimSlider.f(slider)
        val selectedVideo = slider.selectedVideo
        val timeInNanoseconds = if (selectedVideo != null) {
            // The seek uses the clamped value, after mapping it from the selected
            // video's own time to the global composition time.
            selectedVideo.getGlobalPresentationTimeInNano(clampedValue)
        } else {
            clampedValue
        }

        // Seeks one single-frame duration past the target, minus 1ns, so the seek lands inside the
        // frame slab that starts at the target rather than on its boundary. At 60 fps a frame is
        // about 16,666,666ns, so a target of 1s seeks to 1,016,666,665ns.
        videoState.timeline.position = (slider.singleFrameDuration + timeInNanoseconds
                // seek exactly onto one time slab.
                - 1L)
        videoState.dispatchEvent("VideoState.REQUEST_SEEK", false)
        // Callers get the clamped position, the same one the seek above was issued for.
        return clampedValue
    }
}

/**
 * Updates the start time and keeps the clip duration.
 */
internal class SetStartAndDurationHandler(private val slider: TrimSlider) : (Long, Long) -> Unit {

    override fun invoke(start: Long, duration: Long) {
        // With no selected video and m1 set, the call goes to the trim settings with G1 as the
        // duration, and the duration argument is ignored.
        if (slider.selectedVideo == null && slider.m1) {
            TrimSlider.e(slider).setStartAndDuration(start, slider.G1,
                TimeUnit.NANOSECONDS)
        } else {
            // Keeps the duration fixed by pulling the start back when start + duration would pass
            // the video end. With a 10s video and a 3s duration, a start of 8s becomes 7s and the
            // end becomes 10s.
            val clampedValue = Math.min(start, slider.videoDurationInNanoseconds - duration)
            slider.startTimeInNanoseconds = clampedValue
            slider.endTimeInNanoseconds = clampedValue + duration
        }
    }
}

/**
 * Handler, that updates the start time of the video clip or cut.
 *
 * @param value The start time in nano seconds
 * @note The value gets clamped in range `[0, end - 500ms]`
 */
internal class SetStartTimeHandler(private val slider: TrimSlider) : (Long) -> Unit {

    override fun invoke(value: Long) {
        val selectedVideo = slider.selectedVideo
        if (selectedVideo != null) {
            // The upper bound is floored at 0, so when the trim end is under 500ms the start is
            // forced to 0 rather than clamping into an inverted range.
            selectedVideo.trimStartInNano = MathUtils.clamp(value, 0L,
                Math.max(selectedVideo.trimEndInNano
                        - MINIMUM_CLIP_DURATION_IN_NANO_SECONDS, 0L))
        } else {
            TrimSlider.e(slider).setStartTimeInNanoseconds(MathUtils.clamp(value, 0L,
                Math.max(slider.endTimeInNanoseconds - MINIMUM_CLIP_DURATION_IN_NANO_SECONDS, 0L)))
        }
    }
}

/**
 * Handler, that updates the end time of the video clip or cut.
 *
 * @param value The end time in nano seconds
 * @note The value gets clamped in range `[start + 500ms, total duration]`
 */
internal class SetEndTimeHandler(private val slider: TrimSlider) : (Long) -> Unit {

    override fun invoke(value: Long) {
        val selectedVideo = slider.selectedVideo
        if (selectedVideo != null) {
            // The lower bound is capped at the total duration, so when start + 500ms passes the
            // end of the video the range stays ordered. The upper bound here is the selected
            // video's own duration.
            selectedVideo.trimEndInNano = MathUtils.clamp(value,
                Math.min(selectedVideo.trimStartInNano + MINIMUM_CLIP_DURATION_IN_NANO_SECONDS,
                    slider.videoDurationInNanoseconds),
                selectedVideo.durationInNano)

        } else {
            TrimSlider.e(slider).setEndTimeInNanoseconds(MathUtils.clamp(value,
                Math.min(slider.startTimeInNanoseconds + MINIMUM_CLIP_DURATION_IN_NANO_SECONDS,
                    slider.videoDurationInNanoseconds),
                slider.videoDurationInNanoseconds))
        }
    }
}

/**
 * Default seek-done callback, which ignores the dragged thump.
 */
internal object SeekDoneHandler : (TrimSlider.DraggedThump) -> Unit {

    override fun invoke(thump: TrimSlider.DraggedThump) {
    }
}

/**
 * Handles a new thumbnail image that was generated from the video.
 */
internal class ThumbnailGeneratedHandler(private val slider: TrimSlider) : (VideoThumbnailGenerator.FrameRequest) -> Unit {

    override fun invoke(request: VideoThumbnailGenerator.FrameRequest) {
        // Takes the write lock because the thumbnail cache map Z0 is changed here.
        slider.Y0.write {
            // The payload is the request index that was stored when the request was queued, and it
            // is used to drop the request from the pending set e1.
            val index = request.payload.toInt()
            val videoSource = request.videoSource
            var thumbnails = slider.Z0[videoSource]

            // Creates the per-source cache lazily on the first thumbnail for that source.
            if (thumbnails == null) {
                thumbnails = TreeMap()
                slider.Z0[videoSource] = thumbnails
            }

            thumbnails[request.timeInNanoseconds] = request.result

            // The request is done, so drop it from the pending ones.
            slider.f1.withLock {
                slider.e1.remove(index)
            }
        }

        // postInvalidate is used because this callback may run off the UI thread, and the redraw
        // is requested only after both locks are released.
        slider.postInvalidate()
    }
}

/**
 * Provides a font with the paint of the slider to measure the width and height
 * of text labels.
 */
internal class DrawableFontFactory(private val slider: TrimSlider) : () -> DrawableFont {

    override fun invoke(): DrawableFont {
        return DrawableFont(Typeface.DEFAULT).apply {
            // Copies the slider's paint settings into the font so that text measured through it
            // matches what is drawn.
            (paint.value as Paint).set(slider.t1)
        }
    }
}

/**
 * `Provider` for getting a `VideoCompositionSettings`
 * instance from `StateHandler`.
 */
class VideoCompositionSettingsLookup(
    private val stateHandlerProvider: z_2
) : () -> b0_2 {

    override fun invoke(): b0_2 {
        return stateHandlerProvider.stateHandler.getStateModel(
            VideoCompositionSettings::class.java)
    }
}

/**
 * `Provider` for getting a `TrimSettings` instance
 * from `StateHandler`.
 */
class TrimSettingsLookup(
    private val stateHandlerProvider: z_2
) : () -> b0_2 {

    override fun invoke(): b0_2 {
        return stateHandlerProvider.stateHandler.getStateModel(TrimSettings::class.java)
    }
}

/**
 * `Provider` for getting a `VideoState` instance from
 * `StateHandler`.
 */
class VideoStateLookup(
    private val stateHandlerProvider: z_2
) : () -> b0_2 {

    override fun invoke(): b0_2 {
        return stateHandlerProvider.stateHandler.getStateModel(VideoState::class.java)
    }
}

/**
 * `Provider` for getting a `LoadState` instance from
 * `StateHandler`.
 */
class LoadStateLookup(
    private val stateHandlerProvider: z_2
) : () -> b0_2 {

    override fun invoke(): b0_2 {
        return stateHandlerProvider.stateHandler.getStateModel(LoadState::class.java)
    }
}
