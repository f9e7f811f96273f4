/*
 * Handler callback that decodes and presents the video frame for the texture's target time. It
 * waits for a valid output surface and takes the texture's decode lock. It skips decoding when the
 * recorded seek timings show the wanted frame is already presented. Otherwise it seeks if the
 * decoder is far off, then feeds input and drains output under the decoder's release lock until a
 * frame at or past the target is rendered or output ends. Afterwards it publishes the frame state
 * on the texture, notifies the frame listener, and returns false.
 */
package ly.img.android.opengl.textures

import android.media.MediaCodec
import android.media.MediaExtractor
import android.os.Build
import android.os.Message
import android.util.Log
import android.view.Surface
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import ly.img.android.pesdk.backend.decoder.VideoSource

private class GlVideoTexturePresentVideoFrame1 internal constructor(private val videoTexture: GlVideoTexture) : Function1<Message, Boolean> {
            override operator fun invoke(message: Message): Boolean {
                // Without a decoder it returns false before any lock is taken or any texture state
                // is touched.
                val videoDecoder = videoTexture.videoDecoder ?: return false

                var surface: Surface? = videoTexture.surface
                // Busy-waits, re-reading the surface field, while the texture still waits for a
                // surface, has a texture id other than -1 and has a shown source; if any of these
                // fails, the wait ends even without a valid surface.
                while ((surface == null || !surface.isValid) && videoTexture.isWaitingForSurface && videoTexture.glTextureId != -1 && videoTexture.shownSource != null) {
                    surface = videoTexture.surface
                }

                videoDecoder.setSurface(videoTexture.surface)
                val decodeLock = videoTexture.decodeLock
                // decodeLock stays held through decoding and the state updates, and the outer
                // finally releases it, including on the early return below.
                decodeLock.lock()

                try {
                    val targetTimeNs: Long = videoTexture.targetTimeNs
                    // A target below -1 means there is nothing to decode; the finally still
                    // unlocks.
                    if (targetTimeNs < -1) {
                        return false
                    }

                    // Identity hash of the current source, compared again at the end to see
                    // whether the source changed during decoding.
                    videoTexture.sourceHash = System.identityHashCode(videoDecoder.source)
                    val targetTimeUs = TimeUnit.NANOSECONDS.toMicros(targetTimeNs)
                    val frameFetchOffset = videoDecoder.frameFetchOffsetInMicro
                    val nextFrameOffset = 1L
                    // Example: a target of 2_000_000ns gives targetTimeUs 2000; with a fetch
                    // offset of -500 the lower bound is 1500us. Negative sums are clamped to 0.
                    val closestLowerFrameInMicro = max(targetTimeUs + frameFetchOffset, 0L)
                    val nextKeyFrameInMicro = max(closestLowerFrameInMicro + nextFrameOffset, 0L)
                    val lastPresentationTimeInMicro = videoDecoder.lastPresentationTimeInUs
                    val seekTimings = videoDecoder.seekTimingsInUs
                    // If the recorded timing at or above the target equals the last presented time,
                    // the wanted frame is already shown and no decoding is needed.
                    val timingMatches = seekTimings.ceiling(closestLowerFrameInMicro) == lastPresentationTimeInMicro
                    var frameAvailable = false
                    if (timingMatches) {
                        frameAvailable = true
                    } else {
                        // Seeks when the last presented frame lies past the bound or more than
                        // 1_000_000us behind it; a smaller forward gap is closed by decoding
                        // onward. Example: last 1_000us with bound 1_500_000us gives a gap of
                        // 1_499_000, so it seeks.
                        if (lastPresentationTimeInMicro > closestLowerFrameInMicro
                            || (closestLowerFrameInMicro - lastPresentationTimeInMicro) > 1_000_000
                        ) {
                            Log.v(
                                videoDecoder.javaClass.simpleName, "autoSeek $lastPresentationTimeInMicro > $targetTimeUs" +
                                    " with diff ${lastPresentationTimeInMicro - targetTimeUs}us"
                            )
                            videoDecoder.seekTo(targetTimeUs)
                        }


                        var foundFrame = false
                        var retryWithRestart = false
                        // Each pass queues at most one input and dequeues at most one output. The
                        // loop ends on a found frame, a released decoder or exhausted input.
                        loop@ while (!foundFrame && !videoDecoder.isReleased && videoDecoder.inputAvailable) {

                            val releaseLock = videoDecoder.releaseLock
                            // The released flag is checked again after taking releaseLock, because
                            // it may have changed since the loop condition was read.
                            releaseLock.lock()
                            try {
                                if (videoDecoder.isReleased) {
                                    // continue re-reads the loop condition, which now sees the
                                    // released decoder and exits; the finally still unlocks.
                                    continue@loop
                                }
                                try {
                                    val decoder = videoDecoder.mediaDecoder
                                    if (decoder != null) {
                                        val inputResult = videoDecoder.queueInput(decoder)
                                        // Each result of 3 increments timeOutRetries. The first
                                        // time the prior count is 100 or more, the decoder is
                                        // restarted. If the count is still 100 or more on a later
                                        // pass, input and output are marked unavailable and the
                                        // loop ends.
                                        if (inputResult == 3) {
                                            val timeOutRetries = videoDecoder.timeOutRetries
                                            videoDecoder.timeOutRetries = timeOutRetries + 1
                                            if (timeOutRetries >= 100) {
                                                if (retryWithRestart) {
                                                    Log.e(
                                                        videoDecoder.javaClass.simpleName,
                                                        "Video still stuck and restart does not work." +
                                                            " This is a device vendor issue or an issue with the video format."
                                                    )
                                                    videoDecoder.inputAvailable = false
                                                    videoDecoder.outputAvailable = false
                                                    break@loop
                                                } else {
                                                    Log.e(
                                                        videoDecoder.javaClass.simpleName,
                                                        "Video decoding stuck at ${videoDecoder.extractor.sampleTime}us, " +
                                                            "this is an device vendor issue. We try to restart the decoder."
                                                    )
                                                    videoDecoder.initDecoder()
                                                    // Seeking to the previous sync sample before the
                                                    // lower bound lets the restarted decoder resume from
                                                    // a key frame and decode forward to the target.
                                                    videoDecoder.extractor.seekTo(closestLowerFrameInMicro, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
                                                    retryWithRestart = true
                                                }
                                            }
                                        } else {
                                            videoDecoder.timeOutRetries = 0
                                        }
                                        // A result of 0 marks input as exhausted, which ends the
                                        // loop at its next condition check.
                                        videoDecoder.inputAvailable = inputResult != 0

                                        if (!videoDecoder.outputAvailable) {
                                            break@loop
                                        }
                                        // max with -1 keeps an unknown duration at -1, so the
                                        // duration limit below is then skipped.
                                        val durationInMicro = max(-1L, videoDecoder.currentFormat.durationInUs)
                                        // Waits up to 1_000us for an output buffer before
                                        // returning a status code.
                                        val outputIndex = decoder.dequeueOutputBuffer(
                                            videoDecoder.bufferInfo,
                                            1_000L
                                        )
                                        if (outputIndex >= 0) {
                                            // Frames before the lower bound are still released but
                                            // not rendered, so decoding moves forward toward the
                                            // target.
                                            val presentationTimeMatchesLimit =
                                                closestLowerFrameInMicro < 0 || videoDecoder.bufferInfo.presentationTimeUs >=
                                                    closestLowerFrameInMicro
                                            // A duration of zero or less sets no upper limit. With
                                            // a duration of 5_000_000us, a buffer at 5_000_001us
                                            // is not rendered and ends output.
                                            val presentationTimeLessThenDuration = (
                                                durationInMicro <= 0 ||
                                                    videoDecoder.bufferInfo.presentationTimeUs <= durationInMicro
                                                )
                                            val shouldRender = videoDecoder.bufferInfo.size != 0 &&
                                                presentationTimeMatchesLimit &&
                                                presentationTimeLessThenDuration

                                            // From API 26, a buffer flagged as a partial frame may
                                            // render but does not count as the found frame.
                                            val isPartialFrame = android.os.Build.VERSION.SDK_INT >= 26 &&
                                                    (videoDecoder.bufferInfo.flags and MediaCodec.BUFFER_FLAG_PARTIAL_FRAME) != 0

                                            // Every dequeued timestamp is recorded here, and the
                                            // ceiling check above uses these timings on later
                                            // calls to skip decoding.
                                            videoDecoder.seekTimingsInUs.add(videoDecoder.bufferInfo.presentationTimeUs)
                                            // Passing true renders the buffer to the decoder's
                                            // surface; passing false drops it.
                                            decoder.releaseOutputBuffer(outputIndex, shouldRender)
                                            if (shouldRender && !isPartialFrame) {
                                                foundFrame = true
                                                videoTexture.lastFrameTimeNs =
                                                    TimeUnit.MICROSECONDS.toNanos(videoDecoder.bufferInfo.presentationTimeUs)
                                            }
                                            videoDecoder.lastPresentationTimeInUs = videoDecoder.bufferInfo.presentationTimeUs

                                            // Output stays available until a buffer carries end of
                                            // stream or lies past the duration.
                                            videoDecoder.outputAvailable =
                                                !((videoDecoder.bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
                                                    && presentationTimeLessThenDuration
                                        } else {
                                            // Negative indices are status codes. Only a format
                                            // change updates currentFormat, and output is treated
                                            // as still available so the next pass tries again.
                                            if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                                videoDecoder.currentFormat = VideoSource.parseFormatInfo(decoder.outputFormat, videoDecoder.extractor.sampleTrackIndex)
                                            }
                                            videoDecoder.outputAvailable = true
                                        }
                                        // stop once a frame was rendered or the decoder has no more output
                                        if (foundFrame || !videoDecoder.outputAvailable) {
                                            // After a found frame this is true, unless that same
                                            // buffer ended output. When output ran out it is
                                            // false. Every other exit from the loop leaves it
                                            // false.
                                            frameAvailable = videoDecoder.outputAvailable
                                            break@loop
                                        }
                                    } else {
                                        break@loop
                                    }
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                    // If the codec throws IllegalStateException, the decoder is
                                    // reinitialised and input is marked unavailable, so the loop
                                    // exits with no frame.
                                    videoDecoder.initDecoder()
                                    videoDecoder.inputAvailable = false
                                }
                            } finally {
                                releaseLock.unlock()
                            }
                        }
                    }

                    // This state is published even when no frame was found; frameReady,
                    // hasNewFrame and the counter are updated on every call that reaches here.
                    videoTexture.frameAvailable = frameAvailable
                    videoTexture.videoDecoder?.let { videoTexture.updateDimensions(it.width, it.height) }
                    videoTexture.frameReady.set(true)
                    videoTexture.frameCounter++
                    videoTexture.hasNewFrame.set(true)
                    // The target is recorded only when a frame is available and the source hash
                    // still matches the one taken before decoding. Otherwise the target is set to
                    // -2 and the hash to 0.
                    if (videoTexture.frameAvailable &&
                        videoTexture.sourceHash == System.identityHashCode(videoDecoder.source)
                    ) {
                        videoTexture.seekTargetNs = targetTimeNs
                    } else {
                        videoTexture.seekTargetNs = -2L
                        videoTexture.sourceHash = 0
                    }

                    // needsRefresh is raised only while the decoded source is still the one shown.
                    if (videoTexture.shownSource == videoDecoder.source) {
                        videoTexture.needsRefresh = true
                    }
                    // lastFrameTimeNs changes only when a frame is found, so after a call with no
                    // frame this keeps the earlier time.
                    videoTexture.previousFrameTimeNs = videoTexture.lastFrameTimeNs
                    // The listener is called with true whether or not a frame was found.
                    videoTexture.frameListener.onFrame(true)
                } finally {
                    decodeLock.unlock()
                }

                return false
            }

        }
