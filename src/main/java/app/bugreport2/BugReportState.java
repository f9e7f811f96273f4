/*
 * Holds one process-wide bug report draft: flags for which data to attach, the feature state, the
 * current step, settings, report text and hint, attachments, extra values and a shared y0_2
 * worker.
 */
package app.bugreport2;

import android.text.Spanned;

import androidx.appcompat.app.y0_2;

import com.instabug.bug.extendedbugreport.a$a;
import com.instabug.library.Feature;

import java.util.ArrayList;
import java.util.HashMap;

public final class BugReportState {

    // Singleton
    public static BugReportState instance;

    public boolean pending = false;
    public boolean hasDraft = false;
    public Feature.State featureState = Feature.State.ENABLED;

    public boolean screenshotEnabled = true;
    public boolean logsEnabled = true;
    public boolean userDataEnabled = true;

    public int step = 0;

    public com.instabug.bug.settings.a settings = new com.instabug.bug.settings.a();

    public a$a extendedReport;
    public Spanned description;
    public String reportBody;
    public String reportTitle;
    public final ArrayList attachments = new ArrayList();

    public final HashMap extras = new HashMap();

    public String reportHint;
    /**
     * Refers to the y0_2.d instance that every state object shares.
     */
    public final y0_2 worker;

    public BugReportState() {
        // Shared instance, created on first use.
        if (y0_2.d == null) {
            y0_2.d = new y0_2(6);
        }
        worker = y0_2.d;
    }

    /**
     * Creates the instance lazily under the class lock, so concurrent first calls get the same
     * object.
     */
    public static synchronized BugReportState getInstance() {
        if (instance == null) {
            instance = new BugReportState();
        }
        return instance;
    }
}
