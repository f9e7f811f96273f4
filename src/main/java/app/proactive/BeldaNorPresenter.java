/*
 * Presenter for the proactive dialog that holds three preference key strings and a thread pool
 * taken from d_2.e(); BeldaNorTask reads those keys and runs on that pool.
 */
package app.proactive;

import androidx.appcompat.app.h0_2;

import com.instabug.bug.R;

import java.util.concurrent.ThreadPoolExecutor;
import kotlin.jvm.internal.Intrinsics;

public final class BeldaNorPresenter extends h0_2 {
    public final String ignoredKey;
    public final String reportedKey;
    public final String triggersKey;
    public final ThreadPoolExecutor executor;

    public BeldaNorPresenter(BeldaNorView beldaNorView) {
        super(beldaNorView);
        this.ignoredKey = "proactive_bugs_modal_ignored";
        this.reportedKey = "proactive_bugs_modal_reported";
        this.triggersKey = "proactive_bugs_modal_triggers";
        this.executor = com.instabug.library.util.threading.d_2.e().a;
    }

    public static Integer getForceRestartTitleRes(String experienceType) {
        // Only the exact string "Force restarts" maps to a title resource; any other value, null
        // included, gives null.
        return Intrinsics.areEqual(experienceType, "Force restarts") ? Integer.valueOf(R.string.ib_frustrating_experience_force_restart_dialog_title) : null;
    }

    public final void markIgnored() {
        // Runs task type 0, which uses triggersKey and sets the plugin state to 1.
        this.executor.execute(new BeldaNorTask(this, 0));
    }
}
