/*
 * A progress overlay with a single label that is shown while an export or load runs. The
 * constructor inflates the spinner layout, using the editor host's base inflater when the context
 * is a ThemedEditorHost. It then registers the view for settings events on the StateHandler of its
 * context. updateProgressVisibility chooses the label and visibility, and updateExportProgress
 * replaces the label with a percentage while an export is running.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.symero.planyourgramScheduler.R;

import editor.StateRelativeLayout;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.ThemedEditorHost;
import ly.img.android.pesdk.utils.DecimalSeriesSum;

public class ProgressView extends StateRelativeLayout {

  public final Resources resources = getResources();
  public final TextView label;

  public ProgressView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    Context host = getContext();

    final LayoutInflater baseInflater;
    if (host instanceof ThemedEditorHost) {
      baseInflater = ((ThemedEditorHost) host).getBaseInflater();
    } else {
      baseInflater = LayoutInflater.from(host);
    }

    View root = baseInflater.inflate(R.layout.imgly_popup_activity_spinner, this);
    label = root.findViewById(R.id.progress);

    try {
      // Skipped in the layout editor's preview; outside it, a missing StateHandler is rethrown
      // unchecked, so construction fails.
      if (!isInEditMode()) {
        final StateHandler stateHandler = StateHandler.findInViewContext(getContext());
        stateHandler.registerSettingsEventListener(this);
      }
    } catch (StateHandler.StateHandlerNotFoundException e) {
      throw new RuntimeException(e);
    }
  }

  public final void updateProgressVisibility(@NonNull ProgressState progressState) {
    final boolean exportInProgress = progressState.exportRunning.get();
    final boolean loadInProgress = progressState.getLoadInProgress();

    // Export wins over load when both are flagged, and with neither flagged the view is hidden.
    if (exportInProgress) {
      label.setText(R.string.pesdk_editor_text_exportProgressUnknown);
      setVisibility(VISIBLE);
    } else if (loadInProgress) {
      label.setText(R.string.pesdk_editor_text_loadProgressUnknown);
      setVisibility(VISIBLE);
    } else {
      setVisibility(GONE);
    }
  }

  public final void updateExportProgress(@NonNull ProgressState progressState) {
    final boolean exportInProgress = progressState.exportRunning.get();

    if (exportInProgress) {
      final DecimalSeriesSum progressSum = progressState.progress;
      final float progress;
      // Reads the sum while holding the sum object's own lock.
      synchronized (progressSum) {
        progress = progressSum.getSum$PESDK_release().floatValue();
      }
      // Cuts to one decimal of a percent without rounding: 0.45678 becomes 456 / 10 = 45.6, shown
      // as 45.6%; with no export running the label is left unchanged.
      final float progressRounded = ((int) (progress * 1000)) / 10.0F;
      final String text = resources
          .getString(R.string.pesdk_editor_text_exportProgress,
              progressRounded + "%");
      label.setText(text);
    }
  }
}
