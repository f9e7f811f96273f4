/*
 * Packages the editor's outcome into an EditorSDKResultBuilder and hands it to the activity on the
 * main thread. The status comes from exportDone alone, and the settings dump and both URIs, either
 * of which may be null, are attached before posting.
 */
package ly.img.android.pesdk.ui.activity

import android.net.Uri
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.EditorSDKResultBuilder
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.utils.GroupedTask
import ly.img.android.pesdk.utils.MainThread

class ResultReadyTask(
  name: String,
  private val exportDone: Boolean,
  private val activity: EditorActivity,
  private val sourceUri: Uri?,
  private val resultUri: Uri?
) : GroupedTask(name) {

  override fun run() {
    val builder = EditorSDKResultBuilder(
      if (exportDone)
        EditorSDKResult.Status.EXPORT_DONE
      else
        EditorSDKResult.Status.DONE_WITHOUT_EXPORT
    )
    val list = activity.stateHandler.createSettingsListDump()
    builder.setSettingsList(list)
    builder.setSourceUri(sourceUri)
    builder.setResultUri(resultUri)
    // The show state's transforming flag is set before the callback is posted, so it is already
    // set when the callback runs.
    activity.stateHandler.get(
      EditorShowState::class
    ).isTransforming = true
    // The result is handed to the activity's ResultReadyCallback on the main thread.
    MainThread.postToMainWithResult(
      activity.ResultReadyCallback(
        true,
        builder
      )
    )
  }

}
