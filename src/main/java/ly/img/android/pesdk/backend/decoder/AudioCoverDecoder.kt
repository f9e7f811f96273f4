/*
 * Decodes the cover image stored in an audio source's metadata as a raster. The bitmap and its
 * size are both read through fetchMetadata on each call. A source with no cover gives a null
 * bitmap and a zero size. The drawable is a square whose side is DRAWABLE_SIZE_IN_DP scaled by
 * screen density.
 */
package ly.img.android.pesdk.backend.decoder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.annotation.Keep

import com.symero.planyourgramScheduler.utils.FlowUtils

import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.chunk.MultiRect

@Keep
open class AudioCoverDecoder(context: Context, private val source: AudioSource) : RasterDecoder() {

    private var uiDensity = context.resources.displayMetrics.density

    override fun decodeAsBitmap(rect: MultiRect, sampleSize: Int): Bitmap? {
        return source.fetchMetadata().cover
    }

    override fun decodeSize(): ImageSize = source.fetchMetadata().cover?.let { ImageSize(it.width, it.height) }
            ?: ImageSize.ZERO

    override fun getDrawable(): Drawable {
        // With the default of 64 dp and a density of 2.0, the bitmap requested is 128 by 128
        // pixels.
        val dSize = DRAWABLE_SIZE_IN_DP * uiDensity
        return BitmapDrawable(resources,
                getBitmap(FlowUtils.roundToInt(dSize), FlowUtils.roundToInt(dSize), true, null))

}

    companion object {

        @JvmField
        var DRAWABLE_SIZE_IN_DP = 64
    }

}
