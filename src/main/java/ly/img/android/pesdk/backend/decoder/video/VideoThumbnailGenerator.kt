/*
 * Turns video frames into bitmap thumbnails on a background HandlerThread. Callers queue
 * FrameRequest objects under requestLock, grouped per VideoSource in TreeMaps keyed by frame time,
 * and triggerProcessing posts message 0 so that processRequests runs on that thread.
 * processRequests picks the request nearest ahead of the decoder position, decodes it through a
 * GlVideoCapture created on first need, whose GL work runs blocking on the GL supervisor, then
 * stores the bitmap and fires callbacks outside the lock. One instance is shared through a counted
 * singleton, and internalRelease drops the capture and ends the thread.
 */
package ly.img.android.pesdk.backend.decoder.video

import android.graphics.Bitmap
import android.opengl.GLES20
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import java.io.Closeable
import java.util.LinkedList
import java.util.TreeMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.roundToInt
import ly.img.android.opengl.canvas.GlObject
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlVideoTexture
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.chunk.Releasable
import ly.img.android.pesdk.utils.BitmapUtils
import ly.img.android.pesdk.utils.BufferCursor
import ly.img.android.pesdk.utils.getOrSet
import ly.img.android.pesdk.utils.MainThread
import ly.img.android.pesdk.utils.SingletonReference
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import app.gl.GlPixelData

/**
 *
 * All Methods can be called on all thread. Async requests can also be canceld from every thread.
 * But you should care off the order of anweres.
 *
 * The Callback can arrive at every time but at least every time a decoded frame was processed.
 */
class VideoThumbnailGenerator private constructor() : Releasable {

    companion object {
        /**
         * internalRelease is handed over as the clean step, so thread shutdown and capture cleanup
         * run through it rather than through release.
         */
        private val singletonReference = SingletonReference(constructor = { VideoThumbnailGenerator() },
                clean = VideoThumbnailGenerator::internalRelease)

        /**
         * Acquires the shared instance of [VideoThumbnailGenerator]
         * You should release the returned instance by [release]
         *
         * @return the shared VideoThumbnailGenerator
         */
        fun acquire(): VideoThumbnailGenerator {
            // The reference is acquired before reading value, so the returned instance is counted
            // as held.
            singletonReference.acquire()
            return singletonReference.value
        }

        /** A frame processor's handler callback run for its message (DispatchingHandlerCallback's kind 2). */
        @JvmStatic
        fun invoke(callback: (Message) -> Boolean, message: Message): Boolean = callback(message)
    }

    /**
     * A thumbnail request for one frame of a video source.
     */
    class FrameRequest(
            val videoSource: VideoSource,
            val timeInNanoseconds: Long,
            width: Int,
            height: Int,
            internal var callback: Function1<FrameRequest, Unit>?,
            internal var pairRequest: FrameRequest? = null,
            var payload: Long = 0) : Closeable {

        /**
         * Only this request's own cancel flag; the canceled getter combines it with a paired
         * request.
         */
        private var selfCanceled: Boolean = false
        /**
         * With a pair this reads true only when both requests are canceled, so one decode still
         * runs while either caller wants it.
         */
        var canceled: Boolean
            get() = pairRequest?.let { it.canceled && selfCanceled } ?: selfCanceled
            set(value) { this.selfCanceled = value }

        /**
         * Setting the result also sets it on the paired request, so every request in a pair chain
         * gets the same bitmap.
         */
        var result: Bitmap = BitmapUtils.NOTHING_BITMAP
            set(value) {
                field = value
                pairRequest?.result = value
            }

        /**
         * When paired and not canceled, the larger size is used so one decode fits both, e.g.
         * widths 256 and 512 give 512.
         */
        val width: Int = width
            get() = pairRequest?.let { if (canceled) it.width else maxOf(it.width, field) } ?: field

        val height: Int = height
            get() = pairRequest?.let { if (canceled) it.height else maxOf(it.height, field) } ?: field

        /**
         * Closing only marks the request canceled; it stays queued and processRequests skips its
         * decode and callback.
         */
        override fun close() {
            this.selfCanceled = true
        }

        /**
         * Equality uses only source and time, the same identity the TreeMap key uses, so size,
         * callback and payload are ignored.
         */
        override fun equals(other: Any?): Boolean {
            return this === other ||
                    this::class.java == other?.let<Any, Class<out Any?>>({ it::class.java }) &&
                    this.videoSource == (other as FrameRequest).videoSource &&
                    this.timeInNanoseconds == other.timeInNanoseconds

        }

        override fun hashCode(): Int {
            var result = videoSource.hashCode()
            result = 31 * result + timeInNanoseconds.hashCode()
            return result
        }

        /**
         * Paired requests fire first, down the chain; the own callback is cleared after its call.
         */
        internal fun triggerCallback() {
            pairRequest?.triggerCallback()

            if (!canceled) {
                callback!!.invoke(this)
                callback = null
            }
        }

    }

    /**
     * Guards captureReference between the request thread and GlVideoCapture.onRelease.
     */
    private val captureCacheLock = ReentrantLock()
    private var captureReference = BufferCursor<GlVideoCapture> { it.queueDestroy() }
    private var frameProcessorThread: HandlerThread
    /**
     * Nullable so that after internalRelease, triggerProcessing returns without posting.
     */
    private var frameProcessorHandler: Handler?

    private fun getCaptureInstance(): GlVideoCapture? {
        captureCacheLock.withLock {
            // A new GlVideoCapture is built on the GL supervisor when none is cached; a null
            // result yields null, which stops processRequests.
            return captureReference.getOrSet {
                var instance: GlVideoCapture? = value
                if (instance == null) {
                    instance = MainThread.getGlSupervisor().runBlocking {
                        GlVideoCapture()
                    } as GlVideoCapture?
                    if (instance == null) {
                        return null
                    } else {
                        set(instance)
                    }
                }
                return instance
            }
        }
    }

    /**
     * Posts message 0 only if none is pending, because one run of processRequests drains every
     * queued request.
     */
    private fun triggerProcessing() {
        with(frameProcessorHandler ?: return) {
            if (!hasMessages(0)) {
                sendEmptyMessage(0)
            }
        }
    }

    override fun close() = release()

    fun finalize() {
        internalRelease()
    }

    /**
     * Runs from finalize or from the singleton cleanup; clearing the handler first stops new
     * processing triggers.
     */
    internal fun internalRelease() {
        captureReference.clean()
        frameProcessorHandler = null
        // quitSafely, not quit: a request queued just before the last release (as
        // VideoThumbnailDecoder.generate does before waiting) is still served before the thread ends.
        frameProcessorThread.quitSafely()
    }

    /**
     * Use this to release the [VideoThumbnailGenerator] in the right way.
     */
    override fun release() = singletonReference.destroy()

    /**
     * The defaults give a 512 by 512 bounding box, and height follows width when only width is
     * passed.
     */
    @JvmOverloads
    fun requestThumbnail(videoSource: VideoSource,
                         timeInNanoseconds: Long,
                         width: Int = 512,
                         height: Int = width,
                         payload: Long = 0,
                         callback: Function1<FrameRequest, Unit>): Closeable {
        val request = FrameRequest(videoSource, timeInNanoseconds, width, height, callback, payload = payload)
        requestThumbnail(request)
        // The request is returned as the Closeable a caller uses to cancel it.
        return request
    }

    fun requestThumbnail(request: FrameRequest) {
        requestLock.withLock {
            // The source's map is located through its first entry; if none matches, a new map is
            // appended and so is served after the existing sources.
            val videoRequests = requestsPerSource.find {
                it.firstEntry()?.value?.videoSource == request.videoSource
            } ?: TreeMap<Long, FrameRequest>().run {
                requestsPerSource.add(this)
                this
            }

            // A request already at the same time is replaced; if its callback differs it becomes
            // the new request's pair, so both are answered by one decode.
            videoRequests.put(request.timeInNanoseconds, request)?.let {
                if (it.callback != request.callback) {
                    request.pairRequest = it
                } else {
                    it.canceled = false
                }
            }

        }
        // Called after the lock is released so the handler post does not happen under requestLock.
        triggerProcessing()
    }

    /**
     * A fair lock, so the caller threads and the processing thread take turns in arrival order.
     */
    private val requestLock = ReentrantLock(true)
    /**
     * Sources are handled from the front; a map is removed once empty, so no empty map stays in
     * the list.
     */
    private var requestsPerSource = LinkedList<TreeMap<Long, FrameRequest>>()

    inner class GlVideoCapture : GlObject() {
        private var videoTexture: GlVideoTexture = GlVideoTexture().apply {
            setFilterAndWrap(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
        }
        // Starts at 1 by 1 and is resized to the output size on every getBitmap call.
        private var copyTexture: GlFrameBufferTexture = GlFrameBufferTexture(1, 1).apply {
            setFilterAndWrap(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
        }
        private val releaseLock = ReentrantLock(true)
        // Cleared by onRelease; every GL method checks it under releaseLock and returns early
        // afterwards.
        private var isNotReleased = true
        private var bufferCache = BufferCursor<Any>()
        // Records the last source set, which getThumbnail compares after decoding.
        private var currentVideoSource: VideoSource? = null

        // Also drops the cached capture under captureCacheLock, so the next getCaptureInstance
        // builds a fresh one.
        override fun onRelease() = releaseLock.withLock {
            isNotReleased = false
            captureCacheLock.withLock {
                captureReference.clean()
            }
            videoTexture.releaseGlContext()
            copyTexture.releaseGlContext()
        }

        fun getPresentationTimeInNano(): Long {
            return videoTexture.presentationTimeInNano
        }

        fun ensureSource(source: VideoSource) {
            releaseLock.withLock {
                if (!isNotReleased) {
                    return
                }
                currentVideoSource = source
                videoTexture.setSource(source)
            }
        }

        fun waitForNextFame(timeInNanoseconds: Long) {
            releaseLock.withLock {
                if (!isNotReleased) {
                    return
                }

                videoTexture.seekTo(timeInNanoseconds)
            }
        }

        // Runs blocking on the GL supervisor and returns null once released.
        fun getBitmap(width: Int, height: Int): Bitmap? = MainThread.getGlSupervisor().runBlocking {
            return@runBlocking releaseLock.withLock {
                if (!isNotReleased) {
                    return@withLock null
                }

                val size = intArrayOf(videoTexture.textureWidth, videoTexture.textureHeight)
                // Frames are scaled down to fit the box and never up. Example: 1920 by 1080 in 512
                // by 512 gives ratios 3.75 and 2.11, so width becomes 512 and height becomes 1080
                // times 512 over 1920, which is 288.
                if (size[0] > width || size[1] > height) {
                    // maxOf with 1 avoids division by zero when a requested size is 0.
                    if (size[0] / maxOf(width, 1).toFloat() >= size[1] / maxOf(height, 1).toFloat()) {
                        size[1] = (size[1] * width / size[0].toDouble()).roundToInt()
                        size[0] = width
                    } else {
                        size[0] = (size[0] * height / size[1].toDouble()).roundToInt()
                        size[1] = height
                    }

                }

                val drawRect: MultiRect
                // For 90 or 270 degree rotation the target and draw rectangles swap width and
                // height, so the output comes out upright.
                if (videoTexture.rotation % 180 != 0) {
                    copyTexture.setSize(size[1], size[0])
                    drawRect = MultiRect.obtain(0, 0, videoTexture.textureHeight, videoTexture.textureWidth)
                } else {
                    copyTexture.setSize(size[0], size[1])
                    drawRect = MultiRect.obtain(0, 0, videoTexture.textureWidth, videoTexture.textureHeight)
                }

                GlFrameBufferTexture.drawRotatedTexture(copyTexture, videoTexture, drawRect)
                drawRect.recycle()

                // Pixels are read through bufferCache, which is reused across calls.
                return@withLock GlPixelData.toBitmap(copyTexture.readPixelsCached(bufferCache))
            }
        } as Bitmap?

        fun getThumbnail(videoSource: VideoSource, timeInNanoseconds: Long, width: Int, height: Int): Bitmap? {
            ensureSource(videoSource)
            waitForNextFame(timeInNanoseconds)
            var thumbnail: Bitmap? = getBitmap(width, height)
            // The source was switched while decoding, so decode again for the requested source.
            if (videoSource != currentVideoSource) {
                thumbnail = null
                try {
                    // Retries recursively; any exception is swallowed, leaving the result null.
                    thumbnail = getThumbnail(videoSource, timeInNanoseconds, width, height)
                } catch (ignored: Exception) {
                }
            }
            return thumbnail
        }
    }

    private val processRequests: Function1<Message, Boolean> = {
        outer@ while (true) {
            val requests = requestLock.withLock {
                requestsPerSource.firstOrNull()
            } ?: break
            while (true) {
                val source = getCaptureInstance() ?: break@outer
                val nextRequest = requestLock.withLock {
                    // Taking the first request at or after the decoder's time reduces seeking;
                    // with the decoder at 2 s and requests at 1 s and 3 s, 3 s is served first.
                    // Without one, the earliest is taken, and an empty map returns to the outer
                    // loop.
                    requests.ceilingEntry(source.getPresentationTimeInNano())
                            ?: requests.firstEntry()
                } ?: continue@outer

                val request = nextRequest.value
                var result: Bitmap = BitmapUtils.NOTHING_BITMAP
                // Canceled requests are not decoded and keep NOTHING_BITMAP.
                if (!request.canceled) {
                    source.getThumbnail(request.videoSource, request.timeInNanoseconds, request.width, request.height)?.let { thumbnail ->
                        result = thumbnail
                    }
                }
                // The result is stored and the entry removed under the lock, so a request added at
                // the same time meanwhile is removed too.
                requestLock.withLock {
                    request.result = result
                    requests.remove(request.timeInNanoseconds)
                    if (requests.isEmpty()) {
                        requestsPerSource.remove(requests)
                    }
                }

                // Callbacks run outside requestLock, so a callback may queue new requests without
                // deadlock.
                if (!request.canceled) {
                    request.triggerCallback()
                }
            }
        }
        false
    }

    init {
        // The thread must be started before its looper is read for the Handler.
        frameProcessorThread = HandlerThread("video decoder")
                .also { it.start() }

        frameProcessorHandler = Handler(frameProcessorThread.looper, Handler.Callback(processRequests))
    }

}
