/*
 * Decodes a video frame at a given time as a raster thumbnail, backed by an LRU cache shared by
 * all instances and keyed by source and time. On a cache miss it asks a pooled
 * VideoThumbnailGenerator for a frame. The callback's result goes to an s0_2 object, and generate
 * returns what that object yields. The frame is then cropped through Decoder.fallbackCrop and
 * stored in the cache. The cache holds up to ten megabytes of bitmap bytes.
 */
package ly.img.android.pesdk.backend.decoder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.LruCache

import androidx.annotation.Keep

import com.symero.planyourgramScheduler.utils.FlowUtils

import ly.img.android.pesdk.backend.decoder.video.VideoThumbnailGenerator
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.utils.SingletonReference
import ly.img.android.pesdk.utils.s0_2

@Keep
open class VideoThumbnailDecoder(context: Context, private val source: VideoSource, private val time: Long) : RasterDecoder() {

    class ThumbInfo(val source: VideoSource, val time: Long) {

        override fun equals(other: Any?): Boolean {
            return source == (other as? ThumbInfo)?.source && time == (other as? ThumbInfo)?.time
        }

        override fun hashCode(): Int {
            var result = source.hashCode()
            result = 31 * result + time.hashCode()
            return result
        }
    }

    private var uiDensity = context.resources.displayMetrics.density

    private fun generate(width: Int, height: Int): Bitmap {
        val wait = s0_2<Bitmap>()

        VideoThumbnailGenerator.acquire().use {
            // The stored time is multiplied by 1000 before the request, so a time of 2 is sent as
            // 2000.
            it.requestThumbnail(source, time * 1000, width, height) { result ->
                wait.a(result.result)
            }
        }

        return wait.c()
    }

    override fun decodeAsBitmap(rect: MultiRect, sampleSize: Int): Bitmap? {
        val sizeSample = Math.max(sampleSize, 1)

        // Every negative time maps to the same key of -1, so all negative times share one cache
        // entry.
        val size = ThumbInfo(source, if (time < 0) -1 else time)
        val thumbBitmap = lruCache.get(size)
        if (thumbBitmap != null) {
            return thumbBitmap
        }

        // The target size is the full video size divided by the sample size, clamped to at least
        // 1. For example, a 1920 by 1080 video at sample size 2 asks for 960 by 540.
        val width = getSize().width / sizeSample
        val height = getSize().height / sizeSample

        val thumb = generate(width, height)
        val toReturn = Decoder.fallbackCrop(thumb, rect, sizeSample) ?: return null

        lruCache.put(size, toReturn)
        return toReturn
    }

    override fun decodeSize(): ImageSize = source.fetchFormatInfo()?.size ?: ImageSize.ZERO

    override fun getDrawable(): Drawable {
        val dSize = 64 * uiDensity
        return BitmapDrawable(resources, getBitmap(FlowUtils.roundToInt(dSize), FlowUtils.roundToInt(dSize), true,
             null))
    }

    companion object {
        private val lruCacheReference = SingletonReference {
            object : LruCache<ThumbInfo, Bitmap>(10 * 1024 * 1024) {
                // Entries are weighed by their bitmap size in bytes.
                override fun sizeOf(key: ThumbInfo, value: Bitmap): Int = value.byteCount
            }
        }

        val lruCache: LruCache<ThumbInfo, Bitmap>
            get() = lruCacheReference.value
    }
}
