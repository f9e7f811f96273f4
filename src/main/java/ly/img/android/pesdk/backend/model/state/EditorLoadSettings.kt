package ly.img.android.pesdk.backend.model.state

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.FlowUtils
import editor.img.android.SdkContext
import ly.img.android.pesdk.backend.decoder.ImageFileFormat
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.utils.BitmapUtils

@Deprecated("Use LoadSettings and LoadState instead")
open class EditorLoadSettings : ImglySettings {

    /**
     * LoadSettings
     */
    private val settings: LoadSettings by lazy { getStateModel(LoadSettings::class.java) }

    /**
     * LoadState
     */
    private val state: LoadState by lazy { getStateModel(LoadState::class.java) }

    constructor() : super()
    constructor(parcel: Parcel) : super(parcel)

    /**
     * Always false, so this deprecated wrapper never counts as edited; its values live in
     * LoadSettings.
     */
    override fun hasNonDefaults(): Boolean {
        return false
    }

    /**
     * Returns `true` if set source is broken.
     *
     * @return `true` if set source has problems
     */
    fun isSourceBroken() = LoadState.SourceType.BROKEN == state.sourceType

    /**
     * Get the image size aspect
     *
     * @return The aspect size aspect of the source image
     */
    fun getImageAspect(): Double = state.imageSize.aspect.toDouble()

    /**
     * Get the image file format from the source
     *
     * @return The image file format, or [ImageFileFormat.UNSUPPORTED] if there is no image source
     */
    fun getImageFileFormat(): ImageFileFormat = state.imageSource?.imageFormat ?: ImageFileFormat.UNSUPPORTED

    /**
     * Get the height of the source image in pixels.
     *
     * @return The height of the source image
     */
    fun getSourceHeight(): Int = state.imageSize.height

    /**
     * Get the width of the source image in pixels.
     *
     * @return The width of the source image
     */
    fun getSourceWidth(): Int = state.imageSize.width

    /**
     * Get the real height of the decoded source image in pixels.
     *
     * @return The height of the decoded source image
     */
    fun getRealImageSourceHeight(): Int = state.imageSize.realHeight

    /**
     * Get the real width of the decoded source image in pixels.
     *
     * @return The width of the decoded source image
     */
    fun getRealImageSourceWidth(): Int = state.imageSize.realWidth

    /**
     * Get the angle of the source image.
     *
     * @return The angle of the source image
     * @see .getSourceWidth
     * @see .getSourceHeight
     */
    fun getSourceAngle() = state.imageSize.rotation


    /**
     * Checks if there is a size available in the source.
     *
     * @return `true` if an image size is available
     */
    open fun hasSize() = !state.imageSize.isZero

    /**
     * Tests if the chunkRect rect is outside the original source image.
     * It does not check if the chunk is inside the graphics view.
     * A broken source never counts as outside.
     *
     * @param chunkRect rect to test
     * @return `true` if the chunkRect rect is outside the source image
     */
    open fun isRectOutsideTheRawImage(chunkRect: Rect): Boolean = !isSourceBroken() && (chunkRect.width() < 2 || chunkRect.height() < 2 ||
            chunkRect.right <= 0 || chunkRect.bottom <= 0 ||
            chunkRect.left >= getRealImageSourceWidth() || chunkRect.top >= getRealImageSourceHeight())


    ////////////////////////////////////////////////////////////////////////////////////////////////
    //                                 Preview Image source
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Returns a 64 px preview [Bitmap] of the source image.
     * If the source image can't be decoded, the fallback is decoded at 64 dp instead,
     * and if that fails too, an empty bitmap is returned.
     *
     * @param fallback the [ImageSource] used when the source image can't be decoded
     * @return preview [Bitmap] of the image
     */
    open fun getPreviewImage(fallback: ImageSource): Bitmap {
        // Pixel size of 64 dp, used only for the fallback; the source itself is decoded at a fixed
        // 64 px.
        val previewSize = FlowUtils.toPixels(64 * SdkContext.getResources().displayMetrics.density)
        // A present source is used even if getBitmap returns null, because the elvis only covers a
        // missing source.
        return state.imageSource?.run {
            getBitmap(64, 64, false)
        } ?: run {
            // Copied so the caller gets its own mutable ARGB_8888 bitmap rather than the shared
            // empty one.
            fallback.getBitmap(previewSize, previewSize, false) ?: BitmapUtils.NOTHING_BITMAP.copy(Bitmap.Config.ARGB_8888, true)
        }
    }

    /**
     * Returns the preview [Bitmap] of the image, using the default preview photo as fallback.
     *
     * @return preview [Bitmap] of the image
     * @see .getPreviewImage
     */
    @Deprecated("Use getPreviewImage(ImageSource) instead")
    open fun getPreviewImage(): Bitmap {
        return getPreviewImage(DEFAULT_IMAGE_SOURCE)
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    //                                 Setter
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * The [Uri] of the source which is used as input for PhotoEditor views.
     */
    var imageSource: Uri?
        set(source) {
            // Writes straight through to LoadSettings, so both models always report the same
            // source.
            settings.source = source
        }
        get() = settings.source

    /**
     * Sets the [Uri] of the source which is used by PhotoEditor views as input.
     *
     * @param imagePath File to the image which is used as source
     */
    open fun setImageSource(imagePath: Uri): EditorLoadSettings {
        return setSource(imagePath)
    }

    /**
     * Set the [Uri] of the source which is used by PhotoEditor views as input source.
     *
     * @param source The [Uri] of the source which is used by PhotoEditor views as input source.
     */
    private fun setSource(source: Uri): EditorLoadSettings {
        settings.source = source
        return this
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    //                                 Implementation
    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents() = 0

    companion object {
        /**
         * The dp size for preview resolution encoding.
         */
        @Deprecated("No more needed", ReplaceWith(""))
        @JvmField
        var PREVIEW_RESOLUTION_IN_DPI = 64

        /**
         * Built once per process and reused by every call of the parameterless getPreviewImage.
         */
        private val DEFAULT_IMAGE_SOURCE = ImageSource.create(R.drawable.imgly_filter_preview_photo)

        // Shared creator, selected by the settings type index
        @JvmField
        val CREATOR: Parcelable.Creator<EditorLoadSettings> = ParcelCreator(11) as Parcelable.Creator<EditorLoadSettings>
    }
}
