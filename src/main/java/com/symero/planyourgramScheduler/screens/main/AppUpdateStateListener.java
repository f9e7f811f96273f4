/*
 * Reacts to install state reports from the Play Core in-app update library, choosing its behaviour
 * by the action code fixed at construction. Only action 1 does more than check that the host and
 * the state are non-null: it finishes a downloaded update and detaches itself once the install is
 * done.
 */
package com.symero.planyourgramScheduler.screens.main;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateStateListener implements InstallStateUpdatedListener {
    public final int action;
    public final UpdateAppListener host;

    public AppUpdateStateListener(UpdateAppListener host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        final UpdateAppListener updateAppListener = this.host;
        // For action 0, and for any value other than 0 or 1, the branch only runs the null checks,
        // which throw if the host or the state is null.
        switch (this.action) {
            case 0:
                final InstallState installState = state;
                Intrinsics.checkNotNullParameter(updateAppListener, "this$0");
                Intrinsics.checkNotNullParameter(installState, "it");
                break;
            case 1:
                final InstallState progressState = state;
                Intrinsics.checkNotNullParameter(updateAppListener, "this$0");
                Intrinsics.checkNotNullParameter(progressState, "it");
                // 11: downloaded, 4: installed
                if (progressState.installStatus() == 11) {
                    // The host must return a usable update manager here, because completeUpdate is
                    // called on every report that carries the downloaded status.
                    updateAppListener.getAppUpdateManager().completeUpdate();
                } else if (progressState.installStatus() == 4) {
                    // This unregisters this exact instance, so it must be the object that was
                    // registered with the manager.
                    updateAppListener.getAppUpdateManager().unregisterListener(this);
                }
                break;
            default:
                InstallState otherState = state;
                Intrinsics.checkNotNullParameter(updateAppListener, "this$0");
                Intrinsics.checkNotNullParameter(otherState, "it");
                break;
        }
    }
}
