/*
 * Adds photo-export options to SaveSettings: an EXIF mode defaulting to a new ExifModeCopyAll per
 * instance and a JPEG quality defaulting to 80. Both are delegated properties with
 * RevertStrategy.NONE. setExportFormat maps an ImageExportFormat onto the exportFormat held by
 * SaveSettings. Instances come from the Parcel constructor, either empty or restored through
 * CREATOR.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.exif.modes.ExifMode
import ly.img.android.pesdk.backend.exif.modes.ExifModeCopyAll
import ly.img.android.pesdk.backend.model.constant.ImageExportFormat
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate

open class PhotoEditorSaveSettings : SaveSettings {

    var exifMode: ExifMode by SettingsDelegate(
        this,
        ExifModeCopyAll(),
        ExifMode::class.java,
        RevertStrategy.NONE,
        true,
        arrayOf<String>(),
        null,
        null,
        null,
        null,
        null
    )

    /**
     * Any Int is accepted here, since no clamping is applied, unlike overlay intensity.
     */
    public var jpegQuality: Int by SettingsDelegate(
        this,
        80,
        Int::class.javaObjectType,
        RevertStrategy.NONE,
        true,
        arrayOf("AbstractSaveSettings.JPEG_QUALITY"),
        null,
        null,
        null,
        null,
        null
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoEditorSaveSettings> = object : Parcelable.Creator<PhotoEditorSaveSettings> {
            override fun createFromParcel(source: Parcel): PhotoEditorSaveSettings = PhotoEditorSaveSettings(source)

            override fun newArray(size: Int): Array<PhotoEditorSaveSettings?> = arrayOfNulls(size)
        }
    }

    /**
     * Stores only the exportFormat value taken from the enum, not the enum itself.
     */
    fun setExportFormat(imageExportFormat: ImageExportFormat) {
        exportFormat = imageExportFormat.exportFormat
    }

    /**
     * Widens clone to public and returns the parent's copy unchanged.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    @JvmOverloads
    constructor(parcel: Parcel? = null) : super(parcel)
}
