/*
 * Renders a CanvasDecoderDrawable subclass into bitmaps on demand. The drawable is built by
 * reflection and cached in a SingletonReference, and its size backs decodeSize. Each getBitmap
 * call makes a new ARGB_8888 bitmap, scales the canvas by 1/sample and lets the drawable paint
 * into it. Region requests first map the region to drawable coordinates with calculateImageSlice,
 * then draw only that slice. invalidate drops the cached instance and size so that the next
 * request rebuilds both.
 */
package ly.img.android.pesdk.backend.decoder.vector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.Log
import androidx.annotation.Keep
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.FlowUtils
import editor.img.android.SdkContext
import ly.img.android.pesdk.backend.decoder.Decoder
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.constant.DrawableState
import ly.img.android.pesdk.utils.AtomicValueHolder
import ly.img.android.pesdk.utils.BitmapUtils
import ly.img.android.pesdk.utils.MainThread
import ly.img.android.pesdk.utils.SingletonReference
import ly.img.android.pesdk.utils.TraceUtils
import java.lang.ref.WeakReference
import kotlin.math.ceil

/**
 * A decoder implementation that redraws a [CanvasDecoderDrawable] each time a bitmap is requested.
 *
 * @param context    a context object to full fill our [Decoder]
 * @param drawClass  the [CanvasDecoderDrawable] to draw with
 * @param metadata   the data tha should be attached to the [CanvasDecoderDrawable] instance.
 */
@Keep
open class CanvasDecoder(
        context: Context,
        private var drawClass: Class<out CanvasDecoderDrawable>,
        private var metadata: Map<String, String>? = null) : Decoder() {
    /**
     * Held weakly; once the context is collected, get() returns null and the reflective
     * constructors receive null.
     */
    private val contextValue: WeakReference<Context> = WeakReference(context)

    /**
     * Returned by drawInstance when the class cannot be constructed; it paints a fixed 1024×1024
     * square with three lines of text.
     */
    private val brokenDrawable = object : CanvasDecoderDrawable(context) {
        override fun calculateSize(): ImageSize {
            return ImageSize(1024, 1024)
        }

        override fun draw(canvas: Canvas) {
            val paint = TextPaint()
            paint.color = 0xFF000000.toInt()
            paint.textSize = 100f
            paint.textAlign = Paint.Align.CENTER

            canvas.drawRect(0f, 0f, 1024f, 1024f, paint)

            paint.color = 0xFFFFFFFF.toInt()
            val fontMetrics = paint.fontMetrics
            val lineHeight = fontMetrics.bottom - fontMetrics.top
            // The baselines sit at s - 1.5h, s - 0.5h and s + 0.5h, with s = 512, so the lines
            // straddle the square's middle.
            val s = 1024f / 2
            canvas.drawText("Can't create Class", s, s - lineHeight * 1.5f, paint)
            canvas.drawText("this could be a", s, s - lineHeight * 0.5f, paint)
            canvas.drawText("Proguard/R8 Issue", s, s + lineHeight * 0.5f, paint)
        }
    }

    /**
     * Tries the (Context, Map) constructor, then (Context), then the no-arg one. An
     * InstantiationException from the no-arg call, or any other exception from the first two,
     * including one thrown inside a constructor, yields brokenDrawable.
     */
    internal val drawInstance = SingletonReference<CanvasDecoderDrawable> {
        try {
            try {
                drawClass.getConstructor(Context::class.java, Map::class.java).newInstance(contextValue.get(), metadata)
            } catch (e: NoSuchMethodException) {
                drawClass.getConstructor(Context::class.java).newInstance(contextValue.get())
            }
        } catch (e2: NoSuchMethodException) {
            try {
                drawClass.newInstance()
            } catch (e3: InstantiationException) {
                Log.e("FATAL EXCEPTION", "\n" + """
                    Can't create new ${drawClass.name}(context),
                    because you need a constructor with the context parameter only OR without any parameter.
                    If you have this constructor this could be a proguard issue.
                 """.trimIndent(), e3)
                brokenDrawable
            }
        } catch (e: Exception) {
            Log.e("FATAL EXCEPTION", "Can't create CanvasDecoder.Drawable instance, because", e)
            brokenDrawable
        }
    }

    /**
     * The bitmap is rect (or size) divided by sample, at least 1×1. Translating before scaling
     * puts rect's top-left at the origin: a 200×100 rect at (400,0) with sample 2 gives a 100×50
     * bitmap shifted by (-200,0).
     */
    private fun drawAsBitmap(rect: MultiRect?, sample: Float): Bitmap? {
        val bitmap: Bitmap
        val canvas: Canvas
        if (rect != null) {
            bitmap = Bitmap.createBitmap(FlowUtils.roundToInt(rect.width() / sample).coerceAtLeast(1),
                    FlowUtils.roundToInt(rect.height() / sample).coerceAtLeast(1),
                    Bitmap.Config.ARGB_8888)
            canvas = Canvas(bitmap)
            canvas.translate(-rect.left / sample, -rect.top / sample)
        } else {
            bitmap = Bitmap.createBitmap(FlowUtils.roundToInt(size.width / sample).coerceAtLeast(1),
                    FlowUtils.roundToInt(size.height / sample).coerceAtLeast(1),
                    Bitmap.Config.ARGB_8888)
            canvas = Canvas(bitmap)
        }
        canvas.save()
        try {
            val scale = 1f / sample
            canvas.scale(scale, scale)
            // A null instance leaves the new bitmap fully transparent.
            drawInstance.value?.draw(canvas)
        } finally {
            canvas.restore()
        }

        canvas.setBitmap(null)
        return bitmap
    }

    /**
     * Shifts region by the top-left of bounds, then scales it by the sample for drawing the whole
     * image at the size of bounds. The caller owns the returned rect and must recycle it.
     */
    fun calculateImageSlice(bounds: RectF, region: RectF): MultiRect {
        val sample = calculateExactSample(bounds.width(), bounds.height(), true)
        val outRect = MultiRect.obtain(region)
        outRect.offset(-bounds.left, -bounds.top)
        outRect.scaleSize(sample)
        return outRect
    }

    /**
     * On the main thread a worker computes the size while this thread polls a flag every
     * millisecond. The flag is set only after holder.value is written. Any exception, for example
     * an interrupt during sleep, returns ImageSize.ZERO.
     */
    override fun decodeSize(): ImageSize {
        if (MainThread.isMainThread()) {
            Log.e("CanvasDrawable", "DecodeSize in mainThread not allowed\n" + TraceUtils.LOG())
            try {
                // Compute the size on a worker thread and wait for its result.
                val holder = AtomicValueHolder()
                val claimed = holder.hasValue
                claimed.set(false)
                Thread {
                    holder.value = drawInstance.value?.size ?: ImageSize.ZERO
                    claimed.set(true)
                }.start()
                while (true) {
                    if (!claimed.get()) {
                        Thread.sleep(1)
                    } else {
                        val b = holder.value
                        holder.value = null
                        return b as ImageSize
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return ImageSize.ZERO
            }
        }
        return drawInstance.value?.size ?: ImageSize.ZERO
    }

    /**
     * The boolean and state arguments do not affect the result.
     */
    fun getBitmap(width: Int, height: Int, unused: Boolean, state: DrawableState?): Bitmap? {
        val sample = calculateExactSample(width, height, true)
        return drawAsBitmap(null, sample)
    }

    /**
     * Returns a placeholder, not a render: the broken-file resource, or a copy of
     * BitmapUtils.BROKEN_IMAGE if that resource does not decode.
     */
    override fun getDrawable(): Drawable? {
        Log.w("IMGLY", "getDrawable is not implemented for CanvasDecoder.")
        return BitmapDrawable(SdkContext.getResources(), BitmapFactory.decodeResource(SdkContext.getResources(),
                R.drawable.imgly_broken_or_missing_file) ?: BitmapUtils.BROKEN_IMAGE.copy(Bitmap.Config.ARGB_8888, false))
    }

    open fun invalidate() {
        // The next drawInstance access runs the constructor chain again.
        drawInstance.forceDestroy()
        invalidateSize()
    }

    fun getBitmap(bounds: RectF, region: RectF): Bitmap? {
        val slice = calculateImageSlice(bounds, region)
        // Same sample as used to compute the slice.
        val sample: Float = calculateExactSample(bounds.width(), bounds.height(), true)
        // Uses the same sample as calculateImageSlice; the slice is recycled only after drawing.
        val bitmap = drawAsBitmap(slice, sample)
        slice.recycle()
        return bitmap
    }

    fun getBitmap(slice: MultiRect, sample: Int): Bitmap? {
        // The slice must already be in drawable coordinates, and the caller keeps ownership of it.
        return drawAsBitmap(slice, sample.toFloat())
    }

    override fun isVector(): Boolean {
        return true
    }

    companion object {
        private val density = SdkContext.getResources().displayMetrics.density
        /**
         * Equals 16384·density², rounded up; density 2 gives 65536.
         */
        private val maxCacheSize: Int = ceil((16384 * density).toDouble() * density).toInt()
    }
}
