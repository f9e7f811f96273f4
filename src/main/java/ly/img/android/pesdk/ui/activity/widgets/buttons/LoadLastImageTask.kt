/*
 * Loads the newest DCIM photo as the gallery button's thumbnail on a separate thread. It queries
 * MediaStore images sorted by DATE_TAKEN descending and walks the rows until one whose DATA path
 * contains DCIM exists on disk, decoding that file scaled to the button's measured width. The
 * bitmap, which is null if no row matched, and the EXIF-derived rotation are then applied on the
 * main thread.
 */
package ly.img.android.pesdk.ui.activity.widgets.buttons

import android.graphics.Bitmap
import android.media.ExifInterface
import android.provider.MediaStore
import editor.img.android.SdkContext
import ly.img.android.pesdk.utils.BitmapUtils
import ly.img.android.pesdk.utils.MathUtils
import ly.img.android.pesdk.utils.NamedThread
import ly.img.android.pesdk.utils.ThreadUtils
import java.io.File

class LoadLastImageTask(
    name: String,
    private val galleryButton: GalleryButton
) : NamedThread(name) {

  override fun run() {
    // The measured width is read on the main thread and sets the decode size.
    val previewSize = ThreadUtils.runOnMainBlocking { galleryButton.measuredWidth }
    var rotation = GalleryButton.DEFAULT_FLAG
    // Get relevant columns for image search
    val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.DATE_TAKEN)

    var bitmap: Bitmap? = null

    val selection: String? = null
    val selectionArgs: Array<String>? = null
    val sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC"

    val contentResolver = SdkContext.getContext().contentResolver
    // Canonical MediaStore Media Store URI.
    val queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    contentResolver
        .query(queryUri, projection, selection, selectionArgs, sortOrder)?.use {cursor ->

          if (cursor.count > 0) {
            cursor.moveToFirst()
            do {
              var imageLocation = cursor.getString(1)
              // Rotation is recomputed for each row visited, so the applied value belongs to the
              // matched file, or to the last row if none matched; unreadable EXIF gives 0.
              try {
                val exif = ExifInterface(imageLocation)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                rotation = MathUtils.exifOrientationToDegree(orientation)
              } catch (ignored: Exception) {
                rotation = 0
              }

              if (imageLocation.contains("DCIM") && File(imageLocation).exists()) {
                bitmap = BitmapUtils.loadScaledBitmap(previewSize, imageLocation)
                break
              }
            } while (cursor.moveToNext())

          }
        }

    ThreadUtils.runOnMainBlocking {
      galleryButton.setImageBitmap(bitmap)
      galleryButton.rotation = rotation.toFloat()
    }
  }
}
