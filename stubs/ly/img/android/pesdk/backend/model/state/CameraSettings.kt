/*
 * Stand-in for the photo editor SDK's camera settings (not served, not in the tree): where a shot is put
 * (a temporary file, the gallery with a folder and name, or the app's own Uri), whether the editor opens
 * after a shot, and the shot's location source (none here).
 */
package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import android.os.Parcel
import ly.img.android.pesdk.backend.model.constant.OutputType
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class CameraSettings(parcel: Parcel? = null) : ImglySettings(parcel) {
    var outputType: OutputType = OutputType.TEMP
    var outputFolder: String? = null
    var outputName: String? = null
    var outputUri: Uri? = null
    var doOpenEditorAfterCapture: Boolean = true
    var locationProvider: Any? = null

    /** A shot goes to a temporary file. */
    fun setOutputToTemp() {
        outputType = OutputType.TEMP
        outputUri = null
    }
}
