package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import collectionUtils.SourceCounter
import editor.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.state.ProviderState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * Special ImageView class which should be used to display ImageSource based content.
 *
 * @constructor
 *
 * @param [context] An [Context] object which is used for theme lookup.
 * @param [attr] An [AttributeSet] object which contains the attribute of the widget
 */
open class ImageSourceView(context: Context, attr: AttributeSet?) : AppCompatImageView(context, attr, 0) {
    private companion object {
        const val NO_RESOURCE = 0
    }

    /**
     * all in UI Thread!
     */
    fun setContentFromWorker(result: p_2) {
        // Blocks the worker until the main thread has run this, so the check and the view update
        // happen on the UI thread.
        ThreadUtils.runOnMainBlocking {
            // Only the request that is still pending may be shown; a result whose index differs
            // belongs to an older request.
            if (pendingContent.let {
                    // still pending -> good!
                    it != null && it.a == result.a
                }) {
                setContent(result)
            } else if (pendingContent != null) {
                // The image requested is not the current one anymore.
                // -> Start a new load task
                sourceLoader.load()
            }
        }
    }

    private fun setContent(content: p_2) {
        when {
            null != content.c -> {
                pendingContent = null
                super.setImageBitmap(content.c)
            }
            NO_RESOURCE != content.b -> {
                pendingContent = null
                super.setImageResource(content.b)
            }
            null != content.d -> {
                pendingContent = null
                super.setImageDrawable(content.d)
            }
            // A source equal to the current one is ignored, so setting the same source twice does
            // not trigger a reload.
            null != content.e
                    && content.e != currentContent?.e -> {
                if (content.j) {
                    pendingContent = content
                    if (!lazyUpdate) {
                        // Without lazy update the old image is cleared right away, leaving the
                        // view empty until decoding finishes.
                        super.setImageDrawable(null)
                    }
                    sourceLoader.load()
                } else {
                    pendingContent = null
                    super.setImageResource(content.e.resourceId)
                }
            }
        }
        // Recorded for every branch, including ignored ones, so the next duplicate check compares
        // against the latest request.
        currentContent = content
    }

    /**
     * Read from the loader thread and written on the UI thread, so changes must be visible across
     * threads.
     */
    @Volatile
    internal var pendingContent: p_2? = null

    @Volatile
    private var currentContent: p_2? = null

    val product = IMGLYProduct.getProductOfContext(context)

    /** The number of the next content set (a worker's result shows only while its content is still the one asked for). */
    var contentIndex: Int = 0

    /**
     * Set if the old image should stay visible while a new one is loaded.
     *
     * @property lazyUpdate Use `true` if the old image should be shown until the new one is ready.
     * Use `false` in order to clean the image view early.
     */
    var lazyUpdate = false

    private val sourceLoader: q_2

    val stateHandler: StateHandler? = try {
        StateHandler.findInViewContext(context)
    } catch (ex: StateHandler.StateHandlerNotFoundException) {
        null
    }

    private var loadCount: Int = 0

    init {
        // setup the source loader
        loadCount = ((SourceCounter.count + 1) % 8)
        SourceCounter.count = loadCount
        sourceLoader = q_2("ImageSourceView-SourceLoader-$loadCount@${System.identityHashCode(null)}", this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        stateHandler?.get(ProviderState::class)?.let {
            it.imageSourceViews.register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        stateHandler?.get(ProviderState::class)?.let {
            it.imageSourceViews.unregister(this, false)
        }
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Decoding needs a size, so pending content is loaded only on the first transition from no
        // size to a real size.
        if (oldw <= 0 && oldh <= 0 && w > 0 && h > 0 && pendingContent != null) {
            // load pending content, once the view got its first size.
            sourceLoader.load()
        }
    }

    override fun setImageBitmap(bitmap: Bitmap?) {
        setContent(p_2(this, 0, 0, bitmap, null, null, 27))
    }

    override fun setImageDrawable(drawable: Drawable?) {

        setContent(p_2(this, 0, 0, null, drawable, null, 23))
    }

    override fun setImageResource(resId: Int) {
        setContent(p_2(this, 0, resId, null, null, null, 29))
    }

    /**
     * Sets the given [imageSource] to be displayed in this view.
     *
     * @param imageSource An [ImageSource] object containing an image.
     */
    fun setImageSource(imageSource: ImageSource?) {
        // The source gets this view's context before it is handed to the loader.
        imageSource?.setContext(context)
        setContent(p_2(this, 0, 0, null, null, imageSource, 15))
    }
}
