/*
 * Routes a click to one action of the host camera activity, chosen by the id fixed at
 * construction: 0 captures, 1 switches camera, 2 toggles flash, and any other id opens an image
 * picker. The picker branch casts the clicked view to GalleryButton, so any other id must only be
 * bound to such a button.
 */
package ly.img.android.pesdk.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import com.symero.planyourgramScheduler.R
import editor.img.android.SdkContext
import ly.img.android.pesdk.ui.activity.widgets.buttons.GalleryButton

/** Receives click events for the different click actions registered in [CameraPreviewActivity]. */
class CameraControlClickListener(
  private val activity: CameraPreviewActivity,
  private val actionId: Int
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (actionId) {
      0 -> {
        // Trigger picture capture.
        activity.onTakePicture(view)
      }
      1 -> {
        // Trigger switch camera.
        activity.onSwitchCamera(view)
      }
      2 -> {
        // Toggle flashlight mode.
        activity.onToggleFlashLight(view)
      }
      else -> {
        // Import Photo from Gallery.
        val button = view as GalleryButton

        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))

        try {
          // The photo-roll state is notified only after the picker has launched; if no app handles
          // ACTION_PICK, the exception skips that call and a long toast is shown instead.
          activity.startActivityForResult(intent, 1)
          activity.cameraState.notifyPhotoRollOpen()
        } catch (e: ActivityNotFoundException) {
          Toast.makeText(SdkContext.getContext(), R.string.pesdk_issue_gallery_not_found, Toast.LENGTH_LONG).show()
        }
      }
    }
  }
}
