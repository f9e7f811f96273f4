/*
 * Holds a video's trim window as start and end times in nanoseconds, plus a mute flag and minimum
 * and maximum length limits, all kept in SettingsDelegate properties. The getters do not hand back
 * raw stored values. The end is clamped against start plus the length limits and the video
 * duration from VideoState. The start is then clamped against that clamped end. Setters clamp on
 * write unless end-frame shifting is on, so reads can still differ from what was set. A stored end
 * of zero or less means the end of the video.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import editor.img.android.Feature
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate
import ly.img.android.pesdk.utils.MathUtils
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

open class TrimSettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    enum class ForceTrim {
        ALWAYS,
        SILENT,
        IF_NEEDED
    }

    private fun getAllowEndFrameShifting() = allowEndFrameShiftingValue

    /**
     * Reads the effective start and end before flipping the flag, then writes them back so they
     * fit the new clamping mode. Start is written first, so the end is then clamped against the
     * newly stored start.
     */
    private fun setAllowEndFrameShifting(allowFrameShifting: Boolean) {
        // store the current start and end time
        val tmpStartTime = getStartTimeInNanoseconds()
        val tmpEndTime = getEndTimeInNanoseconds()

        allowEndFrameShiftingValue = allowFrameShifting

        // re-apply the start and end time to enforce a duration fit (this depends on allowEndFrameShifting)
        setStartTimeInNanoseconds(tmpStartTime)
        setEndTimeInNanoseconds(tmpEndTime)
    }

    /**
     * Defaults to SILENT and is gated by the TRIM feature; nothing in this class reads it.
     */
    var forceTrimMode: ForceTrim by SettingsDelegate(this, ForceTrim.SILENT, ForceTrim::class.java, RevertStrategy.NONE, true, arrayOf<String>(), Feature.TRIM, null, null, null, null)

    /**
     * Toggle the global mute state
     * boolean `true` if is videos are muted, `false` if the video audio should be rendered.
     */
    var isMuted: Boolean by SettingsDelegate(this, false, Boolean::class.javaObjectType, RevertStrategy.NONE, true, arrayOf("TrimSettings.MUTE_STATE"), null, null, null, null, null)
    /**
     * Shift the end handle with the start handle
     */
    private var allowEndFrameShiftingValue: Boolean by SettingsDelegate(this, false, Boolean::class.javaObjectType, RevertStrategy.NONE, true, arrayOf("TrimSettings.MUTE_STATE"), null, null, null, null, null)

    /**
     * The start time of the video to be trimmed, represented as time since the beginning of the video in nanoseconds.
     */
    private var startTimeValue: Long by SettingsDelegate(this, 0L, Long::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("TrimSettings.START_TIME"), Feature.TRIM, null, null, null, null)

    /**
     * The end time of the video to be trimmed, represented as time since the beginning of the video in nanoseconds.
     * If the end time is `-1` then it represents the end of the video.
     */
    private var endTimeValue: Long by SettingsDelegate(this, -1L, Long::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("TrimSettings.END_TIME"), Feature.TRIM, null, null, null, null)

    /**
     * The absolute minimum duration (in nanoseconds) that the trim area should have.
     */
    private var minimalVideoLengthValue: Long by SettingsDelegate(this, MINIMAL_VIDEO_LENGTH, Long::class.javaObjectType, RevertStrategy.PRIMITIVE, false, arrayOf("TrimSettings.MIN_TIME"), Feature.TRIM, null, null, null, null)

    /**
     * The maximum duration (in nanoseconds) that the trim area should maximal have,
     * even when the source have a bigger duration.
     * Set to Long.MAX_VALUE or -1 to disable the limit.
     *
     * @see UNSPECIFIED_LENGTH
     */
    private var maximumVideoLengthInNanosecondsValue: Long by SettingsDelegate(this, UNSPECIFIED_LENGTH, Long::class.javaObjectType, RevertStrategy.PRIMITIVE, false, arrayOf("TrimSettings.MAX_TIME"), Feature.TRIM, null, null, null, null)

    /**
     * Duration comes from the shared VideoState model, so every limit below follows the currently
     * loaded video.
     */
    fun getVideoDurationInNanoseconds() = getStateModel(VideoState::class).getDurationInNano()

    fun getAbsoluteEndTimeInNanoseconds(): Long {
        // Uses the clamped end when it is positive and otherwise falls back to the full video
        // duration.
        return getEndTimeInNanoseconds().takeIf { it > 0 } ?: getVideoDurationInNanoseconds()
    }

    fun getEndTimeInNanoseconds(): Long {
        // A duration of 1 or less is treated as unknown and does not cap the end.
        val dirtyEnd = getVideoDurationInNanoseconds().takeIf {
            it > 1
        } ?: Long.MAX_VALUE

        val start = startTimeValue
        var end = endTimeValue
        // An end of zero or less resolves to the video duration. When a maximum length is set,
        // this getter also writes that end back as a concrete stored value.
        if (end <= 0) {
            end = getVideoDurationInNanoseconds()
            if (maximumVideoLengthInNanosecondsValue != UNSPECIFIED_LENGTH) {
                setEndTimeInNanoseconds(end)
            }
        }

        // Keeps the end within the minimum and maximum lengths after start. For example, with
        // start 2s, min 0.5s, max 5s, duration 10s and stored end -1, the end resolves to 10s and
        // clamp(10s, 2.5s, 7s) gives 7s.
        return MathUtils.clamp(
                end,
                min(start + getMinimalVideoLengthInNanoseconds(), dirtyEnd),
                min(start + getMaximumVideoLengthInNanoseconds(), dirtyEnd)
        )
    }

    fun getMaximumVideoLengthInNanoseconds(): Long {
        // A positive limit is held between the minimal length and the duration, so a 20s limit on
        // a 10s video yields 10s. Zero or UNSPECIFIED_LENGTH means the whole duration.
        return if (maximumVideoLengthInNanosecondsValue > 0L)
            MathUtils.clamp(maximumVideoLengthInNanosecondsValue, minimalVideoLengthValue, getVideoDurationInNanoseconds())
        else {
            getVideoDurationInNanoseconds()
        }
    }

    fun getMinimalVideoLengthInNanoseconds() = minimalVideoLengthValue

    fun getStartTimeInNanoseconds(): Long {
        val end = getEndTimeInNanoseconds()

        // The start must lie between end minus max and end minus min, never below 0. For example,
        // end 7s, max 5s and min 0.5s give the range 2s to 6.5s.
        return MathUtils.clamp(
                startTimeValue,
                max(end - getMaximumVideoLengthInNanoseconds(), 0L),
                max(end - getMinimalVideoLengthInNanoseconds(), 0L)
        )
    }

    /**
     * Uses the absolute end, so an unset end measures up to the video's end.
     */
    fun getTrimDurationInNanoseconds() = getAbsoluteEndTimeInNanoseconds() - getStartTimeInNanoseconds()

    /**
     * A null feature is always allowed; otherwise the license must include it.
     */
    final override fun isAllowedWithLicensed(feature: Feature?) = feature == null || hasFeature(feature)

    override fun reset() {
        super.reset()
        // Times are cleared only when TRIM is licensed, so unlicensed resets keep the stored
        // window.
        if (isAllowedWithLicensed(Feature.TRIM)) {
            startTimeValue = 0
            endTimeValue = UNSPECIFIED_LENGTH
        }
    }

    fun setEndTime(endTime: Long, endTimeUnit: TimeUnit) {
        setEndTimeInNanoseconds(
                endTimeUnit.toNanos(endTime)
        )
    }

    fun setEndTimeInNanoseconds(endTime: Long) {
        // Non-positive values are stored unchanged as the end-of-video marker. The write is
        // skipped when the value is equal.
        if (endTime <= 0L) {
            if (endTimeValue != endTime) {
                endTimeValue = endTime
            }
            return
        }

        // With shifting on, the start is first pinned to its value clamped against the old end.
        // The new end is then stored unclamped, and later reads clamp it.
        if (allowEndFrameShiftingValue) {
            startTimeValue = getStartTimeInNanoseconds()
            endTimeValue = endTime
        } else {
            // Unlike the getter, a duration of 0 or 1 counts as known here.
            val dirtyEnd = (getVideoDurationInNanoseconds().takeIf { it >= 0 }
                    ?: Long.MAX_VALUE)

            val start = startTimeValue

            // update the end time
            endTimeValue = MathUtils.clamp(
                    endTime,
                    min(start + getMinimalVideoLengthInNanoseconds(), dirtyEnd),
                    min(start + getMaximumVideoLengthInNanoseconds(), dirtyEnd)
            )
        }
    }

    fun setMaximumVideoLength(maximumVideoLength: Long, endTimeUnit: TimeUnit) {
        setMaximumVideoLengthInNanoseconds(
                endTimeUnit.toNanos(maximumVideoLength)
        )
    }

    fun setMaximumVideoLengthInNanoseconds(maximumVideoLengthInNanoseconds: Long) {
        // Any negative input disables the limit; otherwise the limit is at least 0.5s.
        maximumVideoLengthInNanosecondsValue = if (maximumVideoLengthInNanoseconds < 0) {
            UNSPECIFIED_LENGTH
        } else {
            max(maximumVideoLengthInNanoseconds, MINIMAL_VIDEO_LENGTH)
        }
    }

    fun setMinimalVideoLengthInNanoseconds(minimalVideoLengthInNanoseconds: Long) {
        // Inputs below 0.5s are raised to 0.5s.
        minimalVideoLengthValue = max(minimalVideoLengthInNanoseconds, MINIMAL_VIDEO_LENGTH)
    }

    fun setMinimumVideoLength(minimumVideoLength: Long, endTimeUnit: TimeUnit) {
        setMinimalVideoLengthInNanoseconds(
                endTimeUnit.toNanos(minimumVideoLength)
        )
    }

    fun setStartAndDuration(startTime: Long, videoDuration: Long, timeUnit: TimeUnit) {
        val start = timeUnit.toNanos(startTime)
        val duration = timeUnit.toNanos(videoDuration)
        // Pulls the start back so the window ends inside the video. For example, a 10s video with
        // start 8s and length 5s stores start 5s and end 10s.
        val startEnd = min(start, getVideoDurationInNanoseconds() - duration)
        startTimeValue = startEnd
        setEndTimeInNanoseconds(startEnd + duration)
    }

    fun setStartTime(startTime: Long, timeUnit: TimeUnit) {
        return setStartTimeInNanoseconds(

                timeUnit.toNanos(startTime)
        )
    }

    fun setStartTimeInNanoseconds(startTime: Long) {
        // With shifting on, the raw start is stored and only clamped on read.
        startTimeValue = if (allowEndFrameShiftingValue) {
            startTime
        } else {
            // We have to limit the start time otherwise the region can be larger than the max-duration setting.
            val end = getEndTimeInNanoseconds()
            MathUtils.clamp(
                    startTime,
                    max(end - getMaximumVideoLengthInNanoseconds(), 0L),
                    max(end - getMinimalVideoLengthInNanoseconds(), 0L)
            )
        }
    }

    /**
     * Start is applied first and clamps against the old end. The end then clamps against the new
     * start, so results can depend on the previous window.
     */
    fun setTime(startTime: Long, endTime: Long, timeUnit: TimeUnit) {
        setStartTimeInNanoseconds(
                timeUnit.toNanos(startTime)
        )
        setEndTimeInNanoseconds(
                timeUnit.toNanos(endTime)
        )
    }

    /**
     * Delegates to the base ImglySettings copy.
     */
    override fun clone(): Any {
        return super.clone()
    }

    companion object {
        const val UNSPECIFIED_LENGTH = -1L
        /**
         * Floor for both the minimal and the maximum length: 500,000,000 ns, which is 0.5s.
         */
        private const val MINIMAL_VIDEO_LENGTH = 500000000L

        @JvmField
        val CREATOR: Parcelable.Creator<TrimSettings> = object : Parcelable.Creator<TrimSettings> {
            override fun createFromParcel(source: Parcel) = TrimSettings(source)
            override fun newArray(size: Int) = arrayOfNulls<TrimSettings>(size)
        }
    }
}
