package ly.img.android.pesdk.ui.activity

import ly.img.android.pesdk.backend.model.state.EditorSaveState
import kotlin.jvm.internal.Ref
import app.permissions.PermissionCallback

/** Permission callback that continues with the export of [state] in either case. */
class SaveStateCallback(
  private val activity: EditorActivity,
  private val state: EditorSaveState,
  private val changedRef: Ref.BooleanRef
) : PermissionCallback {

  /**
   * Export continues whether permission is granted or denied. The changed flag is read when the
   * callback fires, not when it is built.
   */
  override fun onDenied() {
    with(EditorActivity) { activity.performExport(state, changedRef.element) }
  }

  override fun onGranted() {
    with(EditorActivity) { activity.performExport(state, changedRef.element) }
  }
}
