/*
 * Carries one of three dialog outcomes, chosen by type and run against a BeldaNorPresenter. Types
 * 0 and 1 each pass one of the presenter's keys to d_2.n and set the registered BugPlugin's state.
 * Type 0 also stores the current time as the last modal time. Any other type opens the reporting
 * screen from the dialog view and then calls c0 on it.
 */
package app.proactive;

import android.content.Context;
import android.content.Intent;

import com.instabug.bug.BugPlugin;
import com.instabug.bug.proactivereporting.ui.ProactiveReportingDialogActivity;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PluginRegistry;

import java.lang.ref.WeakReference;

import reporting.BeldaNorSettings;
import kotlin.jvm.internal.Intrinsics;

public final class BeldaNorTask implements Runnable {
    public final int type;
    public final BeldaNorPresenter getPresenter;

    public BeldaNorTask(BeldaNorPresenter beldaNorPresenter, int i) {
        this.type = i;
        this.getPresenter = beldaNorPresenter;
    }

    @Override
    public final void run() {
        Plugin bugPlugin = null;
        // bugPlugin starts null and is set only by the instanceof checks, which both
        // plugin-updating branches share.
        switch (this.type) {
            case 0:
                BeldaNorPresenter beldaNorPresenter = this.getPresenter;
                Intrinsics.checkNotNullParameter(beldaNorPresenter, "this$0");
                com.bumptech.glide.d_2.n(beldaNorPresenter.triggersKey);
                BeldaNorSettings prefs = BeldaNorSettings.INSTANCE;
                long currentTimeMillis = System.currentTimeMillis();
                // The stored time is wall-clock milliseconds since the epoch.
                prefs.setLastModalTime(currentTimeMillis);
                // PluginRegistry may return null or something that is not a BugPlugin; in either
                // case the state update is skipped.
                Plugin plugin = PluginRegistry.getPlugin(BugPlugin.class);
                if (plugin instanceof BugPlugin) {
                    bugPlugin = (BugPlugin) plugin;
                }
                if (bugPlugin != null) {
                    bugPlugin.setState(1);
                }
                return;
            case 1:
                BeldaNorPresenter ignoringPresenter = this.getPresenter;
                Intrinsics.checkNotNullParameter(ignoringPresenter, "this$0");
                com.bumptech.glide.d_2.n(ignoringPresenter.ignoredKey);
                Plugin registeredPlugin = PluginRegistry.getPlugin(BugPlugin.class);
                if (registeredPlugin instanceof BugPlugin) {
                    bugPlugin = (BugPlugin) registeredPlugin;
                }
                if (bugPlugin != null) {
                    bugPlugin.setState(0);
                }
                return;
            default:
                BeldaNorPresenter reportingPresenter = this.getPresenter;
                Intrinsics.checkNotNullParameter(reportingPresenter, "this$0");
                // The presenter holds the view weakly, so once the dialog is gone there is nothing
                // to launch from and this step is skipped.
                WeakReference weakReference = (WeakReference) reportingPresenter.b_4;
                if (weakReference != null) {
                    BeldaNorView view = (BeldaNorView) weakReference.get();
                    if (view != null) {
                        // The cast works only while the dialog activity is the sole
                        // BeldaNorView implementation.
                        Context context = (ProactiveReportingDialogActivity) view;
                        Intent intent = new Intent(context, ReportingContainerActivity.class);
                        intent.putExtra("com.instabug.library.process", 164);
                        // The new-task flag allows starting from any context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // NO_ANIMATION suppresses the activity transition animation for this
                        // launch.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        context.startActivity(intent);
                    }
                }
                // The weak reference is read again, so c0 runs after the launch has been
                // requested, and it is likewise skipped when the view is no longer reachable.
                WeakReference rereadViewReference = (WeakReference) reportingPresenter.b_4;
                if (rereadViewReference != null) {
                    BeldaNorView dialogView = (BeldaNorView) rereadViewReference.get();
                    if (dialogView != null) {
                        ((ProactiveReportingDialogActivity) dialogView).c0();
                    }
                }
                return;
        }
    }
}
