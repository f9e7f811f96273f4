/*
 * Turns each migration data update into the dialog's progress display. An ended overall status
 * closes the dialog and stops there. Otherwise it counts how many of five parts are both selected
 * (flag equal to TRUE) and ended, writes that count with the username and a percent into the
 * status text, and animates the progress bar from its current value to that percent over 500 ms
 * with deceleration.
 */
package com.symero.planyourgramScheduler.screens.dialogs.migration;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.symero.planyourgramScheduler.data.model.migration.InstaMigrationData;
import kotlin.jvm.internal.Intrinsics;


public final class MigrationProgressObserver implements Observer {
    public final InstaMigrationDialog dialog;

    public MigrationProgressObserver(InstaMigrationDialog instaMigrationDialog) {
        this.dialog = instaMigrationDialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        ObjectAnimator duration;
        // The value is cast without a check, so this observer may only be attached to live data
        // holding InstaMigrationData.
        InstaMigrationData instaMigrationData = (InstaMigrationData) value;
        int finishedParts = 0;
        // The overall status is checked first, so an ended migration never touches the text or the
        // bar.
        if (InstaMigrationData.Companion.isStatusEnd(instaMigrationData.getMigrationStatus())) {
            this.dialog.dismiss();
            return;
        }
        // A part whose flag is null or FALSE never counts, even when its status has ended;
        // Intrinsics.areEqual compares a null flag as unequal instead of throwing.
        if (Intrinsics.areEqual(instaMigrationData.getHashtags(), Boolean.TRUE) && InstaMigrationData.Companion.isStatusEnd(instaMigrationData.getHashtagsStatus())) {
            finishedParts = 1;
        }
        if (Intrinsics.areEqual(instaMigrationData.getStrategies(), Boolean.TRUE) && InstaMigrationData.Companion.isStatusEnd(instaMigrationData.getStrategiesStatus())) {
            finishedParts++;
        }
        if (Intrinsics.areEqual(instaMigrationData.getPosts(), Boolean.TRUE) && InstaMigrationData.Companion.isStatusEnd(instaMigrationData.getPostsStatus())) {
            finishedParts++;
        }
        if (Intrinsics.areEqual(instaMigrationData.getStories(), Boolean.TRUE) && InstaMigrationData.Companion.isStatusEnd(instaMigrationData.getStoriesStatus())) {
            finishedParts++;
        }
        if (Intrinsics.areEqual(instaMigrationData.getFocusnotes(), Boolean.TRUE) && InstaMigrationData.Companion.isStatusEnd(instaMigrationData.getFocusnotesStatus())) {
            finishedParts++;
        }
        // Each of the five finished parts adds 20 percent.
        int progressPercent = finishedParts * 20;
        TextView textView = this.dialog.getBinding().statusText;
        // Unselected parts stay in the /5 denominator, so two finished parts with username u read
        // "(2/5) @u : 40%", and a migration with only two selected parts never shows more than
        // that.
        StringBuilder builderIntString = new StringBuilder("(").append(finishedParts).append("/5) @");
        builderIntString.append(instaMigrationData.getIgUsername());
        builderIntString.append(" : ");
        builderIntString.append(progressPercent);
        builderIntString.append('%');
        textView.setText(builderIntString.toString());
        ProgressBar progressBar = this.dialog.getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        // The animation starts at the bar's current progress, so an unchanged percent still runs
        // for 500 ms but shows no movement.
        duration = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), progressPercent).setDuration(500L);
        duration.setInterpolator(new DecelerateInterpolator());
        duration.start();
    }
}
