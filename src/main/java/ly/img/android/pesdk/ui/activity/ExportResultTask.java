/*
 * Packs a finished export into an EditorSDKResult and returns it to whoever started the camera
 * preview activity. On its worker run it builds the result with status EXPORT_DONE, the product, a
 * dump of the current settings and both URIs. It then switches to the UI thread to set RESULT_OK
 * and finish the activity.
 */
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.net.Uri;

import editor.img.android.IMGLYProduct;
import ly.img.android.pesdk.backend.model.EditorSDKResult;
import ly.img.android.pesdk.backend.model.EditorSDKResultBuilder;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.GroupedTask;
import kotlin.jvm.internal.Intrinsics;

public final class ExportResultTask extends GroupedTask {

  /**
   * The activity supplies the state handler and receives the result; dataUri becomes the source
   * URI and outputUri the result URI.
   */
  public final CameraPreviewActivity activity;
  public final Uri dataUri;
  public final Uri outputUri;

  public ExportResultTask(CameraPreviewActivity activity, Uri data, Uri outputUri) {
    super("OnResultSaving");
    this.activity = activity;
    this.dataUri = data;
    this.outputUri = outputUri;
  }

  @Override public final void run() {
    EditorSDKResultBuilder result = new EditorSDKResultBuilder(EditorSDKResult.Status.EXPORT_DONE);
    result.setProduct(IMGLYProduct.PESDK);
    StateHandler stateHandler = activity.getStateHandler();
    // The dump is a snapshot taken when this task runs, so later state changes are not part of the
    // result.
    SettingsList settingsList = stateHandler.createSettingsListDump();
    Intrinsics.checkNotNullExpressionValue(settingsList, "stateHandler.createSettingsListDump()");
    result.setSettingsList(settingsList);
    result.setSourceUri(dataUri);
    result.setResultUri(outputUri);

    // Delivery must run on the UI thread because the callback works with the activity.
    // The result goes back to the activity's caller, and the screen closes.
    activity.runOnUiThread(() -> {
      activity.setResult(Activity.RESULT_OK, result.getIntent());
      activity.finish();
    });
  }
}
