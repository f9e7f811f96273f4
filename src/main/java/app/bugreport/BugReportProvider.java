package app.bugreport;

import android.content.Context;

import java.util.List;

/**
 * A kind of kept bug reports: the reports of its kind kept on the device, and what follows once they are sent.
 */
public abstract class BugReportProvider {

    public abstract void onBugsSent();

    public abstract List getBugs(Context context);
}
