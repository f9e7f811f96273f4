package com.symero.planyourgramScheduler.screens.dialogs.migration;

/* held back with the cases 0 and 2 below:
import android.os.Handler;

import app.functions.Function0;

import kotlin.text.StringsKt;

import ly.img.android.opengl.textures.i_2;
*/
import com.symero.planyourgramScheduler.databinding.FragmentStrategiesGridBinding;

import ly.img.android.pesdk.backend.layer.base.g_2;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel;
import ly.img.android.pesdk.ui.panels.ColorOptionToolPanel;
import ly.img.android.pesdk.ui.panels.LegacyTextDesignOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;
import ly.img.android.pesdk.utils.MainThreadRunnable;
import kotlin.jvm.internal.Intrinsics;

/**
 * One runnable shared by unrelated callers. Each case casts target to its own class, so target
 * must match the class its type expects.
 */
public final class DelayedUpdate extends MainThreadRunnable {

    public final Object target;
    public final int type;

    public DelayedUpdate(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    // type selects which action is run on target.
    @Override
    public final void run() {
        switch (this.type) {
            /* held back until diagnostics.d_2 (the dialog's poll, in no file) and
               opengl/textures/i_2 (in no file) are in the build
            case 0:
                InstaMigrationDialog instaMigrationDialog = (InstaMigrationDialog) this.target;
                // When StringsKt.isBlank holds for migrationId, the dialog closes without any fetch.
                if (StringsKt.isBlank(instaMigrationDialog.migrationId)) {
                    instaMigrationDialog.dismiss();
                    return;
                } else {
                    InstaMigrationDialogViewModel instaMigrationDialogViewModel = instaMigrationDialog.viewModel;
                    if (instaMigrationDialogViewModel != null) {
                        // Fetches the current data, then posts another task 2000 ms later on a
                        // Handler bound to the calling thread's Looper.
                        instaMigrationDialogViewModel.getMigrationData(instaMigrationDialog.migrationId);
                        new Handler().postDelayed(new com.instabug.library.diagnostics.d_2(instaMigrationDialog, 25), 2000L);
                        return;
                    }
                    // viewModel must be assigned before this runs; if it is null, this path ends
                    // in an exception.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            */
            case 1:
                ((FragmentStrategiesGridBinding) this.target).swipeRefreshLayout.setRefreshing(false);
                return;
            /* held back with case 0 above
            case 2:
                Function0 function0 = ((i_2) this.target).e;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            */
            case 3:
                ((g_2) this.target).j = true;
                if (((g_2) this.target).k) {
                    ((g_2) this.target).k = false;
                    ((g_2) this.target).q();
                    return;
                }
                return;
            case 4:
                ((HistoryState) this.target).onSourceInfoChanged();
                return;
            case 5:
                ((VideoCompositionSettings) this.target).onSourceInfoAvailable();
                return;
            case 6:
                if (((ProgressState) this.target) == null) {
                    throw null;
                }
                return;
            case 7:
                ((UiStateMenu) this.target).popToMainMenu();
                return;
            case 8:
                ((AdjustmentToolPanel) this.target).updateSeekBarForMode();
                return;
            case 9:
                ((ColorOptionToolPanel) this.target).setPipetteColor();
                return;
            case 10:
                ((LegacyTextDesignOptionToolPanel) this.target).updateLayerOrderOptions();
                return;
            case 11:
                ((TextDesignOptionToolPanel) this.target).updateLayerOptions();
                return;
            // Every type above 11 lands here, so the target must then be a TextOptionToolPanel.
            default:
                ((TextOptionToolPanel) this.target).updateLayerOptions();
                return;
        }
    }
}
