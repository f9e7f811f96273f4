/*
 * Runs one event reaction picked by the index fixed at construction. Each case casts the target to
 * a specific panel, view holder or widget and the model to StateEventManager, then either
 * refreshes the target from a state read from the model or posts runnables. The posting cases (7,
 * 10, 19, 23 and default) check which event names are in getInitStates() and post one or two
 * runnables to the main thread. An index with no case of its own, such as 11 to 14, a negative one
 * or one above 28, runs the default branch and so needs a ProgressView target.
 */
package ly.img.android.pesdk.ui.panels;

import java.util.HashSet;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.manager.StateEventManager;
import ly.img.android.pesdk.ui.widgets.EditorRootView;
import ly.img.android.pesdk.ui.widgets.ProgressView;
import ly.img.android.pesdk.ui.widgets.ImgLyTitleBar;
import ly.img.android.pesdk.ui.viewholder.ColorPipetteCalls;
import ly.img.android.pesdk.ui.viewholder.ColorViewHolder;
import ly.img.android.pesdk.ui.viewholder.PipetteUpdateRunnable;
/* held back with the cases below that name them:
import ly.img.android.pesdk.ui.viewholder.ImageFilterViewHolder;
import ly.img.android.pesdk.ui.viewholder.OverlayViewHolder;
*/
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Event call whose index, given at construction, selects the panel, view holder or widget handler to run.
 */
public final class u_2 implements ly.img.android.pesdk.backend.model.f_2 {
    /**
     * Fixed for the object's lifetime; every call to a runs the same case.
     */
    public final int a;

    /**
     * Any int is accepted here; the value is only checked by the switch when a runs.
     */
    public u_2(int index) {
        a = index;
    }

    /**
     * m must be a StateEventManager and o must be of the type the case casts to, or the cast
     * throws ClassCastException; chained is not read by any case.
     */
    @Override
    public final void a(ly.img.android.pesdk.backend.model.i_2 m, Object o, boolean chained) {
        switch (a) {
            // Cases 0 to 2 share one body: each reads the current HistoryState and refreshes the
            // undo and redo options, so which of them fires changes nothing.
            case 0:
                ((TextOptionToolPanel) o)
                        .updateUndoRedoOptions((HistoryState) ((StateEventManager) m)
                        .getState(HistoryState.class));
                return;
            case 1:
                ((TextOptionToolPanel) o)
                        .updateUndoRedoOptions((HistoryState) ((StateEventManager) m)
                        .getState(HistoryState.class));
                return;
            case 2:
                ((TextOptionToolPanel) o)
                        .updateUndoRedoOptions((HistoryState) ((StateEventManager) m)
                        .getState(HistoryState.class));
                return;
            // Cases 3 and 4 both update the layer options.
            case 3:
                ((TextOptionToolPanel) o).updateLayerOptions();
                return;
            case 4:
                ((TextOptionToolPanel) o).updateLayerOptions();
                return;
            // Cases 5 and 6 each run one refresh on a TransformToolPanel, the aspect selection or
            // the rotation slider.
            case 5: {
                TreeMap calls = y_2.a;
                ((TransformToolPanel) o).updateAspectSelection();
                return;
            }
            case 6: {
                TreeMap calls = y_2.a;
                ((TransformToolPanel) o).syncRotationSlider();
                return;
            }
            // Checks each transform event separately, so both x_2 runnables can be posted, flip
            // (mode 0) before aspect (mode 1). For init states {"TransformSettings.ASPECT"} only
            // x_2(panel, 1) is posted, and an empty set posts nothing.
            case 7: {
                TreeMap calls = y_2.a;
                TransformToolPanel panel = (TransformToolPanel) o;
                StateEventManager stateModel = (StateEventManager) m;
                if (stateModel.getInitStates().contains("TransformSettings.HORIZONTAL_FLIP")) {
                    ThreadUtils.runOnMainThread(new x_2(panel, 0));
                }
                if (stateModel.getInitStates().contains("TransformSettings.ASPECT")) {
                    ThreadUtils.runOnMainThread(new x_2(panel, 1));
                }
                return;
            }
            // Cases 8 and 9 forward a position change or a colour change straight to the
            // ColorViewHolder.
            case 8: {
                TreeMap calls = ColorPipetteCalls.synchronyCalls;
                ((ColorViewHolder) o).onPositionChanged();
                return;
            }
            case 9: {
                TreeMap calls = ColorPipetteCalls.synchronyCalls;
                ((ColorViewHolder) o).onColorValueChanged();
                return;
            }
            // Same pattern as case 7 for the colour pipette: POSITION posts PipetteUpdateRunnable
            // mode 0, SMOOTH_COLOR posts mode 1, and both may be posted.
            case 10: {
                TreeMap calls = ColorPipetteCalls.synchronyCalls;
                ColorViewHolder holder = (ColorViewHolder) o;
                StateEventManager stateModel = (StateEventManager) m;
                if (stateModel.getInitStates().contains("ColorPipetteState.POSITION")) {
                    ThreadUtils.runOnMainThread(new PipetteUpdateRunnable(holder, 0));
                }
                if (stateModel.getInitStates().contains("ColorPipetteState.SMOOTH_COLOR")) {
                    ThreadUtils.runOnMainThread(new PipetteUpdateRunnable(holder, 1));
                }
                return;
            }
            /* held back until the filter and overlay view holders (ImageFilterViewHolder, OverlayViewHolder; in
               no file) are in the build
            case 11: {
                TreeMap calls = ly.img.android.pesdk.ui.viewholder.FilterSettingsCalls.synchronyCalls;
                ((ImageFilterViewHolder) o)
                        .onValueChanged((FilterSettings) ((ly.img.android.pesdk.backend.model.state.manager.a) m)
                        .b(FilterSettings.class));
                return;
            }
            case 12: {
                TreeMap calls = ly.img.android.pesdk.ui.viewholder.FilterSettingsCalls.synchronyCalls;
                ImageFilterViewHolder holder = (ImageFilterViewHolder) o;
                ly.img.android.pesdk.backend.model.state.manager.a stateModel = (ly.img.android.pesdk.backend.model.state.manager.a) m;
                if (stateModel.a_3.contains("FilterSettings.INTENSITY")) {
                    // Posts only for the INTENSITY event; with other events this does nothing.
                    ThreadUtils.runOnMainThread(new ly.img.android.pesdk.backend.layer.g_2(holder, stateModel, 15));
                }
                return;
            }
            case 13: {
                TreeMap calls = ly.img.android.pesdk.ui.viewholder.OverlaySettingsCalls.synchronyCalls;
                ((OverlayViewHolder) o)
                        .onValueChanged((OverlaySettings) ((ly.img.android.pesdk.backend.model.state.manager.a) m)
                        .b(OverlaySettings.class));
                return;
            }
            case 14: {
                TreeMap calls = ly.img.android.pesdk.ui.viewholder.OverlaySettingsCalls.synchronyCalls;
                OverlayViewHolder holder = (OverlayViewHolder) o;
                ly.img.android.pesdk.backend.model.state.manager.a stateModel = (ly.img.android.pesdk.backend.model.state.manager.a) m;
                if (stateModel.a_3.contains("OverlaySettings.INTENSITY")) {
                    // The g_2 argument, 16 here and 15 for filters, selects which work the
                    // runnable does.
                    ThreadUtils.runOnMainThread(new ly.img.android.pesdk.backend.layer.g_2(holder, stateModel, 16));
                }
                return;
            }
            */
            case 15: {
                // Cases 15 and 16 enable the root view only while no export runs; with
                // exportRunning true the view gets setEnabled(false).
                TreeMap calls = ly.img.android.pesdk.ui.widgets.b_2.a;
                ((EditorRootView) o)
                        .setEnabled(!((ProgressState) ((StateEventManager) m)
                        .getState(ProgressState.class)).exportRunning.get());
                return;
            }
            case 16: {
                TreeMap calls = ly.img.android.pesdk.ui.widgets.b_2.a;
                ((EditorRootView) o)
                        .setEnabled(!((ProgressState) ((StateEventManager) m)
                        .getState(ProgressState.class)).exportRunning.get());
                return;
            }
            // Cases 17 and 18 gate on getLoadInProgress instead of the export flag, so loading
            // disables the root view the same way.
            case 17: {
                TreeMap calls = ly.img.android.pesdk.ui.widgets.b_2.a;
                ((EditorRootView) o)
                        .setEnabled(!((ProgressState) ((StateEventManager) m)
                        .getState(ProgressState.class)).getLoadInProgress());
                return;
            }
            case 18: {
                TreeMap calls = ly.img.android.pesdk.ui.widgets.b_2.a;
                ((EditorRootView) o)
                        .setEnabled(!((ProgressState) ((StateEventManager) m)
                        .getState(ProgressState.class)).getLoadInProgress());
                return;
            }
            // Either export event posts widgets.a mode 0, and either loading event posts mode 1. A
            // set holding EXPORT_START and LOADING_FINISH posts both, in that order.
            case 19: {
                TreeMap calls = ly.img.android.pesdk.ui.widgets.b_2.a;
                EditorRootView view = (EditorRootView) o;
                StateEventManager stateModel = (StateEventManager) m;
                // The export start check runs first; the same event set is then reused for the
                // other three names.
                boolean contains = stateModel.getInitStates().contains("ProgressState.EXPORT_START");
                HashSet events = stateModel.getInitStates();
                if (contains || events.contains("ProgressState.EXPORT_FINISH")) {
                    ThreadUtils.runOnMainThread(new ly.img.android.pesdk.ui.widgets.a(view, stateModel, 0));
                }
                if (events.contains("ProgressState.LOADING_START") || events.contains("ProgressState.LOADING_FINISH")) {
                    ThreadUtils.runOnMainThread(new ly.img.android.pesdk.ui.widgets.a(view, stateModel, 1));
                }
                return;
            }
            // Case 20 pushes a title; cases 21 and 22 both pop one.
            case 20: {
                TreeMap calls = ly.img.android.pesdk.ui.widgets.d_2.a;
                ((ImgLyTitleBar) o).pushTitle();
                return;
            }
            case 21: {
                TreeMap calls = ly.img.android.pesdk.ui.widgets.d_2.a;
                ((ImgLyTitleBar) o).popTitle();
                return;
            }
            case 22: {
                TreeMap calls = ly.img.android.pesdk.ui.widgets.d_2.a;
                ((ImgLyTitleBar) o).popTitle();
                return;
            }
            // ENTER_TOOL posts c_2 mode 0, and LEAVE_TOOL or LEAVE_AND_REVERT_TOOL posts mode 1.
            // If enter and leave are in the same set, both are posted, enter first.
            case 23: {
                TreeMap calls = ly.img.android.pesdk.ui.widgets.d_2.a;
                ImgLyTitleBar bar = (ImgLyTitleBar) o;
                StateEventManager stateModel = (StateEventManager) m;
                if (stateModel.getInitStates().contains("UiStateMenu.ENTER_TOOL")) {
                    ThreadUtils.runOnMainThread(new ly.img.android.pesdk.ui.widgets.c_2(bar, 0));
                }
                HashSet events = stateModel.getInitStates();
                if (events.contains("UiStateMenu.LEAVE_TOOL") || events.contains("UiStateMenu.LEAVE_AND_REVERT_TOOL")) {
                    ThreadUtils.runOnMainThread(new ly.img.android.pesdk.ui.widgets.c_2(bar, 1));
                }
                return;
            }
            // Cases 24, 26, 27 and 28 refresh progress visibility from the current ProgressState;
            // only case 25 updates the export progress.
            case 24: {
                TreeMap calls = ly.img.android.pesdk.ui.widgets.f_2.a;
                ((ProgressView) o)
                        .updateProgressVisibility((ProgressState) ((StateEventManager) m)
                        .getState(ProgressState.class));
                return;
            }
            case 25: {
                TreeMap calls = ly.img.android.pesdk.ui.widgets.f_2.a;
                ((ProgressView) o)
                        .updateExportProgress((ProgressState) ((StateEventManager) m)
                        .getState(ProgressState.class));
                return;
            }
            case 26: {
                TreeMap calls = ly.img.android.pesdk.ui.widgets.f_2.a;
                ((ProgressView) o)
                        .updateProgressVisibility((ProgressState) ((StateEventManager) m)
                        .getState(ProgressState.class));
                return;
            }
            case 27: {
                TreeMap calls = ly.img.android.pesdk.ui.widgets.f_2.a;
                ((ProgressView) o)
                        .updateProgressVisibility((ProgressState) ((StateEventManager) m)
                        .getState(ProgressState.class));
                return;
            }
            case 28: {
                TreeMap calls = ly.img.android.pesdk.ui.widgets.f_2.a;
                ((ProgressView) o)
                        .updateProgressVisibility((ProgressState) ((StateEventManager) m)
                        .getState(ProgressState.class));
                return;
            }
            // Any of the four start or finish names posts e_2 mode 0, and EXPORT_PROGRESS posts
            // mode 1. For {"ProgressState.EXPORT_PROGRESS"} only mode 1 runs; for
            // {"ProgressState.LOADING_START", "ProgressState.EXPORT_PROGRESS"} both run, mode 0
            // first.
            default: {
                TreeMap calls = ly.img.android.pesdk.ui.widgets.f_2.a;
                ProgressView view = (ProgressView) o;
                StateEventManager stateModel = (StateEventManager) m;
                boolean contains = stateModel.getInitStates().contains("ProgressState.EXPORT_START");
                HashSet events = stateModel.getInitStates();
                if (contains || events.contains("ProgressState.EXPORT_FINISH")
                        || events.contains("ProgressState.LOADING_START")
                        || events.contains("ProgressState.LOADING_FINISH")) {
                    ThreadUtils.runOnMainThread(new ly.img.android.pesdk.ui.widgets.e_2(view, stateModel, 0));
                }
                if (events.contains("ProgressState.EXPORT_PROGRESS")) {
                    ThreadUtils.runOnMainThread(new ly.img.android.pesdk.ui.widgets.e_2(view, stateModel, 1));
                }
                return;
            }
        }
    }
}
