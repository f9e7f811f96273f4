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

/**
 * Proactive reporting work chosen by type: 0 records a trigger, 1 records an ignore, any other
 * value opens the report screen and closes the dialog.
 */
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
        switch (this.type) {
            case 0:
                BeldaNorPresenter beldaNorPresenter = this.getPresenter;
                Intrinsics.checkNotNullParameter(beldaNorPresenter, "this$0");
                // The trigger key is passed on before the time is saved, so both record the same
                // showing of the dialog.
                com.bumptech.glide.d_2.n(beldaNorPresenter.triggersKey);
                BeldaNorSettings prefs = BeldaNorSettings.INSTANCE;
                long currentTimeMillis = System.currentTimeMillis();
                // Saves when the dialog was last shown in milliseconds since the epoch, for later
                // checks on how often it may appear.
                prefs.setLastModalTime(currentTimeMillis);
                Plugin plugin = PluginRegistry.getPlugin(BugPlugin.class);
                // The lookup may return some other plugin or none; then the state is left
                // unchanged.
                if (plugin instanceof BugPlugin) {
                    bugPlugin = (BugPlugin) plugin;
                }
                if (bugPlugin != null) {
                    bugPlugin.setState(1);
                }
                return;
            case 1:
                BeldaNorPresenter beldaNorPresenter2 = this.getPresenter;
                Intrinsics.checkNotNullParameter(beldaNorPresenter2, "this$0");
                com.bumptech.glide.d_2.n(beldaNorPresenter2.ignoredKey);
                Plugin plugin2 = PluginRegistry.getPlugin(BugPlugin.class);
                if (plugin2 instanceof BugPlugin) {
                    bugPlugin = (BugPlugin) plugin2;
                }
                if (bugPlugin != null) {
                    bugPlugin.setState(0);
                }
                return;
            default:
                BeldaNorPresenter beldaNorPresenter3 = this.getPresenter;
                Intrinsics.checkNotNullParameter(beldaNorPresenter3, "this$0");
                WeakReference weakReference = (WeakReference) beldaNorPresenter3.b_4;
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
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        context.startActivity(intent);
                    }
                }
                // The reference is read again because the view may be gone after startActivity.
                WeakReference weakReference2 = (WeakReference) beldaNorPresenter3.b_4;
                if (weakReference2 != null) {
                    BeldaNorView view2 = (BeldaNorView) weakReference2.get();
                    if (view2 != null) {
                        ((ProactiveReportingDialogActivity) view2).c0();
                    }
                }
                return;
        }
    }
}
