/*
 * One click listener that serves two buttons of MediaSourceActivity, told apart by the action code
 * given at construction. Action 0 closes the screen. Any other code sets an OK result with
 * EXTRA_HAS_UPLOADED_MEDIAS set to true, then asks the view model to add the selected containers.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.source;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class MediaSourceClickListener implements View.OnClickListener {
    public final MediaSourceActivity activity;
    public final int action;

    public MediaSourceClickListener(final MediaSourceActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                {
                    Object companion = MediaSourceActivity.Companion;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }

            default:
                {
                    Object companion = MediaSourceActivity.Companion;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The result is set before the selection is checked, so it is OK with the flag
                    // even when the selection is empty and no add runs.
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("EXTRA_HAS_UPLOADED_MEDIAS", true));

                    final MediaSourceViewModel viewModel = activity.getViewModel();
                    if (viewModel.getState().selectedContainersIds.isEmpty() == false) {
                        // The add runs on the IO dispatcher in the view model's scope.
                        viewModel.onAddClicked();
                    }
                    return;
                }
        }
    }
}
