package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import android.os.Environment
import android.os.Parcel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import editor.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.constant.ExportFormat
import ly.img.android.pesdk.backend.model.constant.OutputMode
import ly.img.android.pesdk.backend.model.constant.OutputType
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate

abstract class SaveSettings(parcel: Parcel? = null) : ImglySettings(parcel) {

    companion object {
        /**
         * Fixes digits and month names in generated file names regardless of the device locale.
         */
        @JvmStatic
        var locale: Locale = Locale.US

        /**
         * Replaces every `<pattern>` in a file name with the current date
         * formatted by that pattern.
         */
        @JvmStatic
        var convertFileName: ((fileName: String) -> String) = fileName@{ fileName ->
            // Matches each `<...>` segment that holds no nested `<`; "img_<yyyy>" becomes
            // "img_2024" for the current year, while a lone `<` or `>` is left unchanged.
            val pattern = Regex("[<]([^<]*)[>]")
            return@fileName fileName.replace(pattern) {
                val groupValues = it.groupValues
                // With one capture group the list always has two entries, so the empty-string
                // branch only guards the indexing.
                return@replace if (groupValues.size > 1) {
                    val pattern = groupValues[1]
                    // Formats at call time, so each conversion stamps the moment of export; an
                    // invalid pattern makes SimpleDateFormat throw rather than fall back.
                    SimpleDateFormat(pattern, locale).format(Date())
                } else ""
            }
        }
    }

    /**
     * Define where the image will be saved.
     * Example: [Environment.DIRECTORY_DCIM]
     */
    var outputFolder: String? by SettingsDelegate(this, null, String::class.java, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null)

    /**
     * Define file names format
     * You can use date patterns inside `<...>`
     */
    var outputName: String? by SettingsDelegate(this, null, String::class.java, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null)

    /**
     * Define the output uri when [outputType] is set to
     * [OutputType.USER_URI]
     */
    var outputUri: Uri? by SettingsDelegate(this, null, Uri::class.java, RevertStrategy.NONE, true, arrayOf("AbstractSaveSettings.OUTPUT_URI"), null, null, null, null, null)
        /**
         * Only the setOutputTo methods may change the uri, keeping it consistent with the output
         * type.
         */
        private set

    /**
     * Set the mode to determine when an export result should be returned.
     * Default is [OutputMode.EXPORT_ALWAYS]
     */
    var outputMode: OutputMode by SettingsDelegate(this, OutputMode.EXPORT_ALWAYS, OutputMode::class.java, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null)

    /**
     * Change the output format. Default is [ExportFormat.AUTO]
     */
    var exportFormat: ExportFormat by SettingsDelegate(this, ExportFormat.AUTO, ExportFormat::class.java, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null)

    /**
     * Kept private so the type can only change together with the uri through the setOutputTo
     * methods.
     */
    private var outputTypeValue: OutputType by SettingsDelegate(this, OutputType.TEMP, OutputType::class.java, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null)

    /**
     * Returns current [OutputType], this value is set automatically using
     * [setOutputToGallery], [setOutputToUri] or [setOutputToTemp]
     *
     * @see [setOutputToGallery]
     *
     * @see [setOutputToUri]
     *
     * @see [setOutputToTemp]
     */
    val outputType: OutputType
        get() {
            return outputTypeValue
        }

    /**
     * Set the output target to the gallery.
     * <br></br>
     * [outputFolder] and [outputName] will be set automatically
     *
     * @param folder use gallery paths
     * @param name   null for default names
     */
    @JvmOverloads
    fun setOutputToGallery(folder: String = Environment.DIRECTORY_DCIM, name: String? = null) {
        // A caller-supplied name wins, even an empty one; only null picks the product-specific
        // default.
        val pattern = name ?: when {
            getProduct() == IMGLYProduct.VESDK -> "vid_<yyyy_MM_dd_HH_mm_ss>"
            else -> "img_<yyyy_MM_dd_HH_mm_ss>"
        }

        this.outputFolder = folder
        this.outputName = pattern

        // The type is set before clearing the uri so that a gallery target never keeps a stale
        // user uri.
        this.outputTypeValue = OutputType.GALLERY_URI
        this.outputUri = null
    }

    /**
     * Set the output target to a temporary file.
     */
    fun setOutputToTemp() {
        outputTypeValue = OutputType.TEMP
        outputUri = null
    }

    /**
     * Set the output target to a given uri
     */
    fun setOutputToUri(outputUri: Uri) {
        this.outputTypeValue = OutputType.USER_URI
        this.outputUri = outputUri
    }

    override fun clone(): Any {
        return super.clone()
    }

    override fun hasNonDefaults(): Boolean {
        // Always reports no non-default values, whatever outputs have been set.
        return false
    }

}
