/*
 * Tracks playback of the edited video and drives a PlaybackClock timeline from it. The timeline's
 * range comes from TrimSettings, or from the attached source part's global start and end once
 * onPartChanged has run. startVideo and stopVideo flip the playing flag, let updateTimeline pause
 * or anchor the clock, then announce the change through dispatchEvent. Duration is cached with -1
 * as unknown and fetched lazily from the LoadState video source.
 */
package ly.img.android.pesdk.backend.model.state

import kotlin.concurrent.read
import ly.img.android.pesdk.backend.model.TimelineListener
import ly.img.android.pesdk.backend.model.TrimmableMediaSource
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.utils.PlaybackClock

open class VideoState : ImglyState(), TimelineListener {

    /**
     * Changed only through setPresentationTimeInNano, which dispatches PRESENTATION_TIME only when
     * the value actually differs.
     */
    private var presentationTimeInNano = 0L

    /**
     * -1 means unknown: getDurationInNano fills it on demand and onSourceChanged resets it.
     */
    private var durationInNano = -1L

    private var playing = true
    /**
     * Thread safe way of checking if the VideoState is ready.
     **/
    @Volatile
    var ready = true

    var sourcePart: TrimmableMediaSource? = null

    /** Set while the trim range waits to be applied until the video is ready. */
    var hasPendingUpdate = false

    var sourceEndInNano: Long = 0

    var paused: Boolean = false

    var looping: Boolean = false

    /**
     * Lazy so the state model lookup runs on first use rather than during construction.
     */
    val loadStateLazy = lazy {
        getStateModel(LoadState::class.java)
    }
    val trimSettingsLazy = lazy {
        getStateModel(TrimSettings::class.java)
    }

    val timeline = PlaybackClock()

    var enabled = true

    fun isPlaying() = playing

    val playbackTimeInNano
        get() = timeline.position

    /**
     * Reapply the trim range to the timeline, if we have no source part at the moment.
     */
    fun applyTrimRange() {
        // A positive sourceEndInNano means onPartChanged owns the range, so the trim settings are
        // skipped.
        if (sourceEndInNano <= 0) {
            val trimSettings = trimSettingsLazy.value
            timeline.setRange(trimSettings.getStartTimeInNanoseconds(), trimSettings.getEndTimeInNanoseconds())
        }
    }

    fun getPresentationTimeInNano() = presentationTimeInNano

    fun setPresentationTimeInNano(time: Long) {
        if (presentationTimeInNano != time) {
            presentationTimeInNano = time
            dispatchEvent(PRESENTATION_TIME, false)
        }
    }

    fun startVideo() {
        playing = true
        updateTimeline()
        dispatchEvent(VIDEO_START, false)
    }

    fun stopVideo() {
        playing = false
        updateTimeline()
        dispatchEvent(VIDEO_STOP, false)
    }

    fun getDurationInNano(): Long {
        // Stays -1 when there is no video source or no format info, so the fetch is retried on the
        // next call.
        if (durationInNano == -1L) {
            // loadState init
            val videoSource = loadStateLazy.value.videoSource
            if (videoSource != null) {
                val formatInfo = videoSource.fetchFormatInfo()
                if (formatInfo != null) {
                    durationInNano = formatInfo.durationInNano
                }
            }
        }
        return durationInNano
    }

    fun setDurationInNano(durationInNano: Long) {
        this.durationInNano = durationInNano
    }

    fun updateTimeline() {
        // When paused the clock freezes at its current position; when playing it is anchored only
        // once, because the timeline's looping flag marks it as already running.
        if (!isPlaying() || looping) {
            timeline.pauseAt(timeline.position)
        } else if (!timeline.looping) {
            // Both fields are read under one read lock, so the offset comes from a consistent
            // pair.
            val durationInNano = timeline.lock.read {
                timeline.baseTime - timeline.rangeStart
            }
            timeline.resetAnchor(durationInNano)
            timeline.looping = true
        }
    }

    fun onSourceChanged() {
        // The duration is always invalidated, but the range reset, rewind and VIDEO_SELECTED only
        // happen when a part was attached.
        durationInNano = -1L
        sourcePart?.removeListener(this)
        if (sourcePart != null) {
            sourcePart = null
            // -1 lets applyTrimRange take over the range again.
            sourceEndInNano = -1
            val trimSettings = trimSettingsLazy.value
            timeline.setRange(trimSettings.getStartTimeInNanoseconds(), trimSettings.getEndTimeInNanoseconds())
            timeline.position = 0L

            dispatchEvent(VIDEO_SELECTED, false)
        }
    }

    override fun onPartChanged(part: TrimmableMediaSource) {
        // The part argument is ignored; the range always comes from the attached sourcePart.
        val source = sourcePart ?: return
        val start = source.globalStartInNano
        sourceEndInNano = source.globalEndInNano
        timeline.setRange(start, sourceEndInNano)
    }

    companion object {
        const val VIDEO_START = "VideoState.VIDEO_START"
        const val VIDEO_STOP = "VideoState.VIDEO_STOP"
        const val PRESENTATION_TIME = "VideoState.PRESENTATION_TIME"
        const val VIDEO_SELECTED = "VideoState.VIDEO_SELECTED"

        @JvmStatic
        fun syncTimeline(state: VideoState) {
            // Restarts the clock from offset 0 when playing, otherwise parks it at 0.
            val isPlaying = state.isPlaying()
            val timeline = state.timeline
            if (isPlaying) {
                timeline.resetAnchor(0L)
                timeline.looping = true
            } else {
                timeline.pauseAt(0L)
            }
        }
    }

}
