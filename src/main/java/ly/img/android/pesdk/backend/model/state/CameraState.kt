/*
 * Keeps the camera screen's state: lens facing and flash mode, each read from a preference object
 * keyed by a PROPERTIES entry, plus the Uri where the next photo should be written. Setters store
 * the new value first and then dispatch a named event, and the notify methods only dispatch events
 * for screen steps. prepareOutputUri picks the output target from CameraSettings.outputType and
 * sets outputUri before calling onSuccess or onError. Callers should read outputUri only inside
 * those callbacks.
 */
package ly.img.android.pesdk.backend.model.state

import android.app.Activity
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File
import java.io.IOException
import ly.img.android.acs.constants.CameraFacing
import ly.img.android.acs.constants.FlashMode
import ly.img.android.pesdk.backend.model.constant.ExportFormat
import ly.img.android.pesdk.backend.model.constant.OutputType
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.utils.BooleanPreferenceValue
import ly.img.android.pesdk.utils.ConfigProvider
import ly.img.android.pesdk.utils.EnumPreference
import ly.img.android.pesdk.utils.PreferenceConfig
import ly.img.android.pesdk.utils.MathUtils

open class CameraState(parcel: Parcel? = null) : ImglySettings(parcel) {

    /**
     * Reads the preference each time it is accessed, so a value set through setCameraFacing shows
     * up on the next read.
     */
    open val cameraFacing: CameraFacing
        get() =
            cameraFacingPref.get()

    private val cameraFacingPref = EnumPreference<CameraFacing>(PROPERTIES.CAMERA_FACING)

    open val flashMode: FlashMode
        get() =
            flashModePref.get()

    private val flashModePref = EnumPreference<FlashMode>(PROPERTIES.FLASH_MODE)

    private val isHDR = BooleanPreferenceValue(PROPERTIES.HDR_ON)

    /**
     * Stays null until prepareOutputUri sets it, and goes back to null when creating the temp file
     * fails.
     */
    var outputUri: Uri? = null

    @Suppress("unused")
    enum class PROPERTIES(defaultValue: Any?) : ConfigProvider {
        HDR_ON(false),
        FLASH_MODE(FlashMode.AUTO),
        CAMERA_FACING(CameraFacing.BACK);

        /**
         * Each preference is keyed by the constant's name and seeded with its default, so
         * FLASH_MODE starts as FlashMode.AUTO.
         */
        final override val config: PreferenceConfig = PreferenceConfig(name, defaultValue)
    }

    companion object {
        // shared creator; the index selects which state type it builds
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<CameraState> = ParcelCreator(6) as Parcelable.Creator<CameraState>
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    open fun notifyFilterPanelClose() {
        dispatchEvent("CameraState.FILTER_PANEL_CLOSE")
    }

    open fun notifyFilterPanelOpen() {
        dispatchEvent("CameraState.FILTER_PANEL_OPEN")
    }

    open fun notifyIsReady() {
        dispatchEvent("CameraState.IS_READY")
    }

    open fun notifyPhotoRollCanceled() {
        dispatchEvent("CameraState.PHOTO_ROLL_CANCELED")
    }

    open fun notifyPhotoRollOpen() {
        dispatchEvent("CameraState.PHOTO_ROLL_OPEN")
    }

    open fun notifyPictureTake() {
        dispatchEvent("CameraState.PICTURE_TAKE")
    }

    open fun notifyPictureTaken() {
        dispatchEvent("CameraState.PICTURE_TAKEN")
    }

    /**
     * onError defaults to doing nothing, so failures are silent unless a handler is passed.
     */
    open fun prepareOutputUri(
        activity: Activity,
        onError: () -> Unit = { },
        onSuccess: () -> Unit
    ) {
        val cameraSettings = getStateModel(CameraSettings::class)
        when (cameraSettings.outputType) {
            OutputType.TEMP -> try {
                // Creates a file in the default temp directory, named imgly_ plus a generated part
                // and .jpg.
                val file = File.createTempFile("imgly_", ".jpg")
                outputUri = Uri.fromFile(file)
                onSuccess()
            } catch (ioe: IOException) {
                ioe.printStackTrace()
                // Clears outputUri so no earlier value is left behind after a failure.
                outputUri = null
                onError()
            }
            OutputType.GALLERY_URI -> {
                val exportFormat = ExportFormat.IMAGE_JPEG
                // A missing folder is passed on as an empty path, not left out.
                val path = cameraSettings.outputFolder ?: ""
                // Without a configured name, the current time in milliseconds (for example
                // "1712345678901") becomes the file name.
                val fileName = cameraSettings.outputName
                    ?: System.currentTimeMillis().toString()

                MathUtils.saveToFolder(
                    activity,
                    path,
                    SaveSettings.convertFileName(fileName),
                    {
                        // The Uri handed to the callback decides the branch: null calls onError,
                        // any other value calls onSuccess.
                        outputUri = it
                        (if (outputUri == null) onError else onSuccess)()
                    },
                    exportFormat
                )
            }
            OutputType.USER_URI -> {
                // Copies the Uri the integrator configured, with no check or file creation here.
                outputUri = cameraSettings.outputUri
                onSuccess()
            }
        }
    }

    open fun setCameraFacing(cameraFacing: CameraFacing) {
        // The value is stored before the event fires, so listeners read the new facing.
        cameraFacingPref.set(cameraFacing)
        dispatchEvent("CameraState.CAMERA_FACE_SWITCH")
    }

    open fun setFlashMode(flashMode: FlashMode) {
        flashModePref.set(flashMode)
        dispatchEvent("CameraState.FLASH_MODE")
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns false whatever the preferences hold.
     */
    override fun hasNonDefaults(): Boolean {
        return false
    }
}
