/*
 * Plays 16-bit stereo PCM from a ShortDataReader through an AudioTrack on a background thread
 * created by play() and destroyed by stop(). The playing, muted, foreground and source setters all
 * re-evaluate the doDecodeAndPlay signal through updateShouldDecodeAndPlay. On each pass the loop
 * checks these flags and the video state, chooses a sample index (following the preview time,
 * taking a pending seek, or continuing), and writes one buffer. stop() sets seekTime back to 0 and
 * tears the thread down before releasing the source.
 */
package ly.img.android.pesdk.backend.decoder.sound

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Process
import android.util.Log
import com.symero.planyourgramScheduler.utils.MathExtensions
import alrenix.SignalLock
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerReceiver
import ly.img.android.pesdk.utils.AudioPcmCache
import ly.img.android.pesdk.utils.ShortDataReader
import ly.img.android.pesdk.utils.SingletonReference
import ly.img.android.pesdk.utils.TerminableThread
import ly.img.android.pesdk.utils.ThreadLoopState
import ly.img.android.pesdk.utils.fromSampleIndex
import ly.img.android.pesdk.utils.toSampleIndex
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class AudioSourcePlayer(
  @JvmField var stateHandler: StateHandler,
  audioSource: ShortDataReader? = null,
  private val usePreviewTime: Boolean = false,
  private val listenToGlobalMuteState: Boolean = false
) : StateHandlerReceiver {
  override fun getStateHandler(): StateHandler = stateHandler
  override fun setStateHandler(stateHandler: StateHandler) { this.stateHandler = stateHandler }

  private var currentIndex: Long = 0

  var isPlaying: Boolean = false
    /**
     * Every change re-evaluates doDecodeAndPlay, as the other flag setters below do.
     */
    private set(isPlaying) {
      field = isPlaying
      updateShouldDecodeAndPlay()
    }

  var isStopped: Boolean = false

  @Volatile
  private var seekTime = -1L

  var audioSource: ShortDataReader? = audioSource
    set(value) {
      field = value
      // Without preview time, a new source therefore starts playing from sample index 0.
      seekTime = 0L
      this.updateShouldDecodeAndPlay()
    }

  private val trimSettings: TrimSettings by lazy {
    stateHandler.getStateModel(TrimSettings::class.java)
  }

  private val videoPlayState: VideoState by lazy {
    stateHandler.getStateModel(VideoState::class.java)
  }


  /**
   * Reads trimSettings during construction, so that lazy model is always resolved from the
   * constructor's state handler, even if bindStateHandler is called later.
   */
  private var isMuted = trimSettings.isMuted
    set(isMuted) {
      field = isMuted
      updateShouldDecodeAndPlay()
    }

  private var appIsInForeground = true
    set(appIsInForeground) {
      field = appIsInForeground
      updateShouldDecodeAndPlay()
    }

  private val startLock: ReentrantLock = ReentrantLock(true);
  /**
   * Declared after the three flags so their values are ready; isPlaying is still false here, so
   * the signal starts false.
   */
  private val doDecodeAndPlay = SignalLock(!isMuted && appIsInForeground && isPlaying)


  private var recentlyPlayedIndex = -1L

  private var lastPreviewTime = -1L

  private val audioDecoderRunnable: (ThreadLoopState) -> Unit = {
    Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO)
    val localTrack = AudioTrack(
      AudioManager.STREAM_MUSIC,
      SAMPLE_RATE, AudioFormat.CHANNEL_IN_STEREO,
      AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM
    )

    while (it.running) {

      // The playing flags are re-read on every pass, so a change takes effect no later than the
      // next buffer.
      if (appIsInForeground && !isMuted && isPlaying && !videoPlayState.enabled) {


        var currentPos = currentIndex
        val sampleRate = SAMPLE_RATE

        // Time of the current index, compared with the preview time to detect drift.
        val preCalculatedPlayTimeAtCurrentIndex = AudioPcmCache.timeConverter.fromSampleIndex(currentPos, sampleRate)


        if (usePreviewTime) {

          val playbackTimeInNano = videoPlayState.playbackTimeInNano

          // preview time unchanged: reuse the last played index
          if (playbackTimeInNano == lastPreviewTime) {
            // In this case playAudioAt gets lastPlayedIndex, skips reading and writes a
            // zero-filled buffer, so silence plays while the preview time is unchanged.
            currentPos = lastPlayedIndex
          } else if (preCalculatedPlayTimeAtCurrentIndex < playbackTimeInNano - bufferTime ||
            preCalculatedPlayTimeAtCurrentIndex > playbackTimeInNano + bufferTime
          ) {
            // Resynchronises only when the drift exceeds bufferTime in either direction; smaller
            // drift keeps sequential playback.
            currentPos = AudioPcmCache.timeConverter.toSampleIndex(
              videoPlayState.playbackTimeInNano,
              SAMPLE_RATE
            )
            Log.i(
              "audio-play", "Correct time shifted index ${
                AudioPcmCache.timeConverter.toSampleIndex(
                  videoPlayState.playbackTimeInNano,
                  SAMPLE_RATE
                )
              } " + "${currentIndex}"
            )
          }
          lastPreviewTime = playbackTimeInNano

        } else if (seekTime >= 0) {
          // A pending seek is used once and then cleared to -1.
          currentPos =
            AudioPcmCache.timeConverter.toSampleIndex( seekTime,
              SAMPLE_RATE
            )
          seekTime = -1L
        }

        // Starts the track on the first pass that has something to play.
        if (localTrack.playState != AudioTrack.PLAYSTATE_PLAYING) {
          localTrack.play()
        }
        if (recentlyPlayedIndex != currentPos) {
          currentIndex = playAudioAt(localTrack, currentPos)
        }


      }

      // When the loop state reports waiting, blocks on its lock for at most one second, then
      // checks the flags again.
      synchronized(it.lock) {
        if (it.running && it.waiting) {
          try {
            (it.lock as java.lang.Object).wait(1_000)
          } catch (ignore: InterruptedException) {
          }
        }
      }

    }

    localTrack.flush()
    localTrack.release()
  }

  /**
   * Releasing ends the loop, wakes the thread and waits until it has left the loop and flushed and
   * released its AudioTrack, so stop can release the source after it.
   */
  private val decoderThread: SingletonReference<TerminableThread> = SingletonReference(
    release = {
      doDecodeAndPlay.set(true)
      it.terminate(true)
    },
    creator = {
      val run = TerminableThread("AudioSourceMixPlayer decoder", audioDecoderRunnable)
      run.start()
      run
    }
  )


  /**
   * bufferSize is in bytes and each short is two bytes, so one write fills the minimum buffer; for
   * example, 3528 bytes give 1764 shorts, or 882 stereo frames.
   */
  private val sourceSampleBuffer = ShortArray(bufferSize / 2)
  private var lastPlayedIndex: Long = -1

  private fun playAudioAt(localTrack: AudioTrack, index: Long = Long.MAX_VALUE): Long {
    try {
      sourceSampleBuffer.fill(0)
      // Default advance is one buffer of frames, for example 1764 / 2 = 882; it is used when no
      // read happens.
      var nextIndex = index + sourceSampleBuffer.size / CHANNEL_COUNT
      val audioSource = audioSource
      // Reads only when a source exists and the index differs from the last one read; otherwise
      // the zeroed buffer is written.
      if (audioSource != null && lastPlayedIndex != index) {
        nextIndex = audioSource.readData(sourceSampleBuffer, index, SAMPLE_RATE, CHANNEL_COUNT)
        lastPlayedIndex = index
      }

      localTrack.write(sourceSampleBuffer, 0, sourceSampleBuffer.size)

      return nextIndex
    } catch (e: Exception) {
      e.printStackTrace()
    }

    // After an exception the same index is returned, so the loop tries that position again.
    return index
  }

  init {
    stateHandler.registerSettingsEventListener(this)
  }


  private fun updateShouldDecodeAndPlay() {
    doDecodeAndPlay.set(
      !isMuted && appIsInForeground
          && isPlaying && audioSource != null
    )
  }

  /**
   * Lazy models that were already resolved keep the previous handler's instances.
   */
  fun bindStateHandler(stateHandler: StateHandler) {
    this.stateHandler = stateHandler
  }


  fun finalize() {
    stateHandler.unregisterSettingsEventListener(this)
  }

  fun onAppPause() {
    appIsInForeground = false

  }

  fun onAppResume() {
    appIsInForeground = true
  }

  fun onAppStop() {
    stop()
  }

  fun onMuteChange() {
    // Follows the global mute only when this player was created with listenToGlobalMuteState.
    if (listenToGlobalMuteState) {
      isMuted = trimSettings.isMuted
    }
  }

  fun pause() {
    isStopped = false
    isPlaying = false
  }

  fun play() {
    isStopped = false
    // Set before the thread is created, so the first loop pass already sees playing.
    isPlaying = true
    val task = {
      decoderThread.value
    }

    val startLock: Lock = startLock
    // The fair lock makes concurrent play calls reach decoderThread.value one at a time.
    startLock.lock();
    try {
      task();
    } finally {
      startLock.unlock();
    }
  }

  fun release() {
    // Unregisters from the state handler first, then stops playback and releases the source.
    finalize()
    stop()
  }

  fun stop() {
    // Without preview time, the next play restarts from the beginning.
    seekTime = 0
    isPlaying = false
    isStopped = true
    decoderThread.forceDestroy()
    audioSource?.release()
  }

  companion object {
    const val SAMPLE_RATE: Int = 44100
    const val CHANNEL_COUNT: Int = 2
    private val bufferSize = AudioTrack.getMinBufferSize(
      SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO,
      AudioFormat.ENCODING_PCM_16BIT
    )

    // duration of the minimum buffer in nanoseconds
    private val bufferTime: Long =
      MathExtensions.roundToLong(bufferSize * 1E06 / (SAMPLE_RATE * CHANNEL_COUNT)) * 1000
  }
}
