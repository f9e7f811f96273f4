/*
 * Tracks one export: the chosen output Uri, the export format, the saver and a saving flag.
 * resolveExportFormat turns AUTO into a concrete format, using the LoadState source and the
 * EditorShowState PNG flag. hasAnyNonDefaultValue ORs together the non-default checks of several
 * settings models. prepareOutputUri first clears the Uri and the format, then fills outputUri
 * according to the SaveSettings output type and reports the outcome through its callbacks.
 */
package ly.img.android.pesdk.backend.model.state

import android.app.Activity
import android.net.Uri
import editor.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageFileFormat
import ly.img.android.pesdk.backend.model.constant.ExportFormat
import ly.img.android.pesdk.backend.model.constant.OutputType
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.backend.operator.rox.saver.AbstractRoxSaver
import ly.img.android.pesdk.utils.MathUtils
import java.io.File
import java.io.IOException

class EditorSaveState : ImglyState() {

    @JvmField
    var exportCallback: StateCallbackHolder? = null

    /**
     * Volatile, so a write on one thread is seen by reads on other threads.
     */
    @Volatile
    var saving = false

    var outputUri: Uri? = null

    // Decide at the last point
    var exportFormat: ExportFormat? = ExportFormat.AUTO

    var saver: AbstractRoxSaver? = null


    fun resolveExportFormat(): ExportFormat {
        // A null exportFormat, as left by prepareOutputUri, falls back to the format in
        // SaveSettings.
        val format = exportFormat
                ?: getStateModel(SaveSettings::class).exportFormat

        // The result is stored back, so later calls reuse the same concrete format until
        // exportFormat is reset.
        exportFormat = if (format == ExportFormat.AUTO) {
            getStateModel(LoadState::class.java).run {
                // If source is not an image
                if (sourceType != LoadState.SourceType.IMAGE) {
                    // Any source type other than IMAGE exports as MP4.
                    ExportFormat.VIDEO_MP4
                } else when (imageSource?.imageFormat ?: ImageFileFormat.UNSUPPORTED) {
                    // For example, a GIF source exports as PNG, while JPEG and every other format
                    // export as JPEG.
                    ImageFileFormat.PNG, ImageFileFormat.GIF -> ExportFormat.IMAGE_PNG
                    ImageFileFormat.JPEG -> ExportFormat.IMAGE_JPEG
                    else -> ExportFormat.IMAGE_JPEG
                }
            }.let {
                // The PNG flag overrides the source mapping, so a JPEG source with isPngSource set
                // exports as PNG.
                if (getStateModel(EditorShowState::class).isPngSource) ExportFormat.IMAGE_PNG else it
            }
        } else format

        return exportFormat!!
    }

    fun hasAnyNonDefaultValue(skipTrim: Boolean): Boolean {
        // The non-short-circuit `or` queries every listed model, even after one has already
        // reported a change.
        var hasNonDefault = hasModelNonDefaultValue("ly.img.android.pesdk.backend.model.state.TransformSettings") or
                hasModelNonDefaultValue("ly.img.android.pesdk.backend.model.state.FilterSettings") or
                hasModelNonDefaultValue("ly.img.android.pesdk.backend.model.state.FocusSettings") or
                hasModelNonDefaultValue("ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings") or
                hasModelNonDefaultValue("ly.img.android.pesdk.backend.model.state.AudioOverlaySettings") or
                hasModelNonDefaultValue("ly.img.android.pesdk.backend.model.state.BackgroundRemovalSettings")
        // VideoCompositionSettings counts only for the VESDK product.
        if (getProduct() == IMGLYProduct.VESDK) {
            hasNonDefault = hasNonDefault or hasModelNonDefaultValue("ly.img.android.pesdk.backend.model.state.VideoCompositionSettings")
        }
        // Passing skipTrim = true leaves TrimSettings out of the check.
        if (!skipTrim) {
            hasNonDefault = hasNonDefault or hasModelNonDefaultValue("ly.img.android.pesdk.backend.model.state.TrimSettings")
        }
        return hasModelNonDefaultValue(LayerListSettings::class.java) or hasNonDefault
    }

    /**
     * onSuccess runs only once outputUri is set. A temp file IOException calls onError,
     * and an unknown output type leaves outputUri null without a callback.
     */
    fun prepareOutputUri(activity: Activity, onError: () -> Unit = {}, onSuccess: () -> Unit) {
        // Clearing exportFormat makes resolveExportFormat read the SaveSettings format again
        // instead of reusing an earlier result.
        outputUri = null
        exportFormat = null
        val saveSettings = getStateModel(SaveSettings::class)
        when (saveSettings.outputType) {
            OutputType.TEMP -> {
                // The extension of the resolved format becomes the temp file suffix, after the
                // "imgly_" prefix.
                val tempFile = resolveExportFormat().fileExtension
                try {
                    outputUri = Uri.fromFile(File.createTempFile("imgly_", tempFile))
                    onSuccess.invoke()
                } catch (e: IOException) {
                    e.printStackTrace()
                    onError.invoke()
                }

            }
            OutputType.USER_URI -> {
                // The Uri is copied from SaveSettings, and onSuccess follows without any further
                // check.
                outputUri = saveSettings.outputUri
                onSuccess.invoke()
            }
            OutputType.GALLERY_URI -> {
                val format = resolveExportFormat()
                // A missing folder is passed as an empty string, and a missing name becomes the
                // current time in milliseconds before convertFileName runs.
                MathUtils.saveToFolder(
                        activity as Activity,
                        saveSettings.outputFolder ?: "",
                        SaveSettings.convertFileName(saveSettings.outputName
                                ?: System.currentTimeMillis().toString()),
                        {
                            outputUri = it
                            // A null Uri from the save goes to onError and leaves outputUri null.
                            if (it != null)
                                onSuccess.invoke()
                            else
                                onError.invoke()
                        },
                        format)
            }
            else -> {}
        }
    }
}
