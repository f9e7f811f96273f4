package ly.img.android.pesdk.ui.activity.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import ly.img.android.pesdk.utils.NamedThread
import app.permissions.PermissionCallback

/**
 * Custom ImageButton that contains a callback to set the last image in
 * the gallery (DCIM directory).
 */
class GalleryButton(context: Context, attrs: AttributeSet?) :
    AppCompatImageButton(context, attrs, DEFAULT_FLAG), PermissionCallback {

  /**
   * Named thread to load the last image bitmap.
   */
  val loadLastImage: NamedThread = LoadLastImageTask(
      "LoadLastImage" + System.identityHashCode(null),
      this
  )

  /**
   * Action 0 is posted at construction and runs on the view's message queue, not inline in the
   * constructor.
   */
  init {
      post(a(this, 0))
  }

  /**
   * A denial leaves the button's image unchanged.
   */
  override fun onDenied() {}

  /**
   * Action 1 is posted only after permission is granted.
   */
  override fun onGranted() {
    this.post(a(this, 1))
  }

  companion object {
    const val DEFAULT_FLAG = 0
  }
}
