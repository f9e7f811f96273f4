/*
 * A TrimSlider whose handles edit the start and end time of the selected sprite layer, kept inside
 * the video's trim range. The init block registers lambdas that map the slider's getters and
 * setters onto the selected SpriteLayerSettings, TrimSettings and the VideoState timeline. The
 * visible window is fixed to the trim range at construction. With no sprite selected, the setters
 * do nothing and the getters fall back to the trim bounds.
 */
package ly.img.android.pesdk_mobile_ui_sprite_duration.widgets

import android.content.Context
import android.util.AttributeSet

import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings
import ly.img.android.pesdk.ui.widgets.TrimSlider
import ly.img.android.pesdk.utils.MathUtils

open class TrimSpriteSlider(context: Context, attrs: AttributeSet?) : TrimSlider(context, attrs) {
  /**
   * Resolved on first access, which already happens inside init.
   */
  private val layerSettings by lazy {
    stateHandler.getStateModel(LayerListSettings::class.java)
  }
  private val videoState by lazy {
    stateHandler.getStateModel(VideoState::class.java)
  }
  private val trimSettings by lazy {
    stateHandler.getStateModel(TrimSettings::class.java)
  }
  /**
   * Shifts times before formatting, so they are relative to the trim start. For example, with a
   * trim start of 2 s and a time of 5 s, super.m receives 3 s.
   */
  final override fun m(timeInNanoseconds: Long): String {
    return super.m(timeInNanoseconds - trimSettings.getStartTimeInNanoseconds())
  }

  /**
   * Re-read on every access, so edits go to whichever layer is selected at that moment. It is null
   * when that layer is not a sprite.
   */
  private val spriteTrimSettings: SpriteLayerSettings?
    get() {
      return layerSettings.selected as? SpriteLayerSettings
    }

  init {
    setCheckLimits(false)
    themeReader.apply {
      arrayOf(
              2 to false,
              10 to true,
              4 to true,
              5 to false).forEach { (key, value) ->
        d(key, value)
      }
    }
    setMinVisibleTimeInNano(trimSettings.getStartTimeInNanoseconds())
    setMaxVisibleTimeInNano(trimSettings.getEndTimeInNanoseconds())

    setGetStartTimeInNanoseconds {
      // The start is never reported before the trim start. A sprite starting at 1 s with a trim
      // starting at 3 s reports 3 s.
      Math.max(spriteTrimSettings?.startTimeInNano ?: 0L, trimSettings.getStartTimeInNanoseconds())
    }

    // The input is shifted back by one frame plus 1 ns. The upper bound is the trim end or the end
    // minus 1 s, whichever is smaller, floored at 0. With an end of 5 s and a trim of 0–10 s, the
    // start is capped at 4 s.
    setSetStartTimeInNanoseconds { timeNs ->
      // The start stays at least one second before the end.
      spriteTrimSettings?.startTimeInNano = MathUtils.clamp(
              timeNs - singleFrameDuration + 1,
              trimSettings.getStartTimeInNanoseconds(),
              Math.min(trimSettings.getEndTimeInNanoseconds(), Math.max(endTimeInNanoseconds - 1000000000L, 0L)))
    }

    setGetCurrentTimeInNanoseconds {
      videoState.playbackTimeInNano
    }

    // Clamps to the trim range and maps through the selected video's global time when one exists.
    // It adds one frame less 1 ns, requests a seek, and returns the clamped time.
    setSetCurrentTimeInNanoseconds { newValue ->
      val result = MathUtils.clamp(newValue, trimSettings.getStartTimeInNanoseconds(), trimSettings.getEndTimeInNanoseconds())
      videoState.timeline.position = (selectedVideo?.getGlobalPresentationTimeInNano(result) ?: result) + singleFrameDuration - 1
      videoState.dispatchEvent("VideoState.REQUEST_SEEK", false)
      result
    }
    setGetEndTimeInNanoseconds {
      // A negative end, or no sprite at all, means no own end, so the trim end is used. Otherwise
      // the smaller of the two is used.
      val endTimeInNano = spriteTrimSettings?.getEndTimeInNano() ?: -1L
      if (endTimeInNano < 0) trimSettings.getEndTimeInNanoseconds() else Math.min(endTimeInNano, trimSettings.getEndTimeInNanoseconds())
    }

    setSetStartAndDuration { s, duration ->
      val spriteSettings = spriteTrimSettings
      if (spriteSettings != null) {
        // Keeps the duration and moves the start so that start plus duration stays at or before
        // the trim end. With a trim of 0–10 s, a duration of 4 s and s = 8 s, the result is 6–10
        // s.
        val startTime = MathUtils.clamp(s, trimSettings.getStartTimeInNanoseconds(), trimSettings.getEndTimeInNanoseconds() - duration)
        spriteSettings.startTimeInNano = startTime
        spriteSettings.setEndTimeInNano(startTime + duration)
      }
    }

    setSetEndTimeInNanoseconds { newTime ->
      spriteTrimSettings?.setEndTimeInNano(MathUtils.clamp(
              newTime,
              Math.max(trimSettings.getStartTimeInNanoseconds(), startTimeInNanoseconds),
              trimSettings.getEndTimeInNanoseconds()))
    }

    setOnSeekDone { draggedThump ->
      val spriteSettings = spriteTrimSettings
      // Only after dragging the END handle with a sprite selected does the timeline seek to 1 ns
      // before the sprite's end.
      if (draggedThump == TrimSlider.DraggedThump.END && spriteSettings != null) {
        videoState.timeline.position = spriteSettings.getEndTimeInNano() - 1
        videoState.dispatchEvent("VideoState.REQUEST_SEEK", false)
      }
      return@setOnSeekDone
    }

  }

}
