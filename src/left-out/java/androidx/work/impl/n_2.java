/*
 * Runs one of four unrelated jobs as a Callable, picked by b: a p_2 lookup that also fills a
 * caller's list, a spans read, recording a user step, or a Drive file download. The constructor
 * stores its arguments untyped, and call casts c, d and e back to the types its case expects, so
 * values must be passed in the order that case reads them.
 */
package androidx.work.impl;

import com.instabug.library.model.UserStep;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.symero.planyourgramScheduler.screens.googleDrive.DriveFileLoader;
import kotlin.collections.EmptyList;
import spanquery.MultiSpansRetriever;
import spans.SpanAggregator;
import spans.SpanMapper;
import spans.SpansSelector;
import spans.SpansStore;

public final class n_2 implements Callable {
    public final int b;
    public final Object c;
    public final Object e;
    public final Object d;

    /**
     * Arguments land as first in c, second in d and third in e, while kind picks the branch; any
     * kind other than 0, 1 or 2 runs the download branch.
     */
    public n_2(Object first, int kind, Object second, Object third) {
        this.b = kind;
        this.c = first;
        this.e = third;
        this.d = second;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.b) {
            case 0:
                p_2 processor = (p_2) this.c;
                ArrayList list = (ArrayList) this.d;
                String id = (String) this.e;
                // The caller's list receives everything K returns for id as a side effect, while
                // the Callable's result is what t returns for the same id.
                list.addAll(processor.f.i().K(id));
                return processor.f.h().t(id);
            case 1:
                SpanAggregator aggregator = (SpanAggregator) this.c;
                SpansSelector spansSelector = (SpansSelector) this.d;
                com.instabug.library.norlavo.monitoring.k_2 monitor = (com.instabug.library.norlavo.monitoring.k_2) this.e;
                io.sentry.util.a.p(aggregator, "$aggregator");
                io.sentry.util.a.p(spansSelector, "$spansSelector");
                io.sentry.util.a.p(monitor, "this$0");
                com.instabug.library.util.extenstions.b_2.b("[Monitoring] Retrieving multi spans data from data store",
                        "IBG-SR");
                com.instabug.bug.i_2 storeHolder = new com.instabug.bug.i_2(
                        new com.instabug.library.datahub.w_2(new SpanMapper(1), aggregator));
                // The store reached through the holder's c field is queried with the selector for
                // monitor.d; a null result becomes Kotlin's empty list, so this branch never
                // returns null.
                List spans = new MultiSpansRetriever(spansSelector, (SpansStore) storeHolder.c).retrieve(monitor.d);
                return spans == null ? EmptyList.INSTANCE : spans;
            case 2:
                com.instabug.library.tracking.a0_2 stepsTracker = (com.instabug.library.tracking.a0_2) this.c;
                String stepType = (String) this.e;
                String targetName = (String) this.d;
                // Nothing is recorded while z returns true, yet the call still returns the same
                // value as when a step is recorded.
                if (!com.instabug.library.core.g_2.z()) {
                    UserStep userStep = new UserStep();
                    userStep.setTimeStamp(System.currentTimeMillis());
                    userStep.setType(stepType);
                    StringBuilder sb = new StringBuilder();
                    // The message is built from the type, e.g. ACTIVITY_PAUSED with target
                    // MainActivity gives "MainActivity was paused."; a type not listed here leaves
                    // the message empty but the step is still recorded.
                    switch (stepType) {
                        case "APPLICATION_CREATED":
                        case "ACTIVITY_CREATED":
                            sb.append(targetName);
                            sb.append(" was created.");
                            break;
                        case "ACTIVITY_DESTROYED":
                            sb.append(targetName);
                            sb.append(" was destroyed.");
                            break;
                        case "ACTIVITY_PAUSED":
                            sb.append(targetName);
                            sb.append(" was paused.");
                            break;
                        case "ACTIVITY_RESUMED":
                            sb.append(targetName);
                            sb.append(" was resumed.");
                            break;
                        case "ACTIVITY_STARTED":
                            sb.append(targetName);
                            sb.append(" was started.");
                            break;
                        case "ACTIVITY_STOPPED":
                            sb.append(targetName);
                            sb.append(" was stopped.");
                            break;
                        case "OPEN_DIALOG":
                            // The same target name fills both the container slot and the dialog
                            // slot of the message.
                            androidx.compose.ui.input.pointer.l_2.B(sb, "In container ", targetName, ": dialog ",
                                    targetName);
                            sb.append(" was displayed.");
                            break;
                    }
                    userStep.setMessage(sb.toString());
                    userStep.setArgs(new UserStep.Args(userStep.getType(), targetName, null, null));
                    stepsTracker.a_3.a(userStep);
                }
                return kotlin.v_2.a;
            default:
                File file = (File) this.c;
                DriveFileLoader driveFileLoader = (DriveFileLoader) this.d;
                String fileId = (String) this.e;
                io.sentry.util.a.p(file, "$fileSaveLocation");
                io.sentry.util.a.p(driveFileLoader, "this$0");
                io.sentry.util.a.p(fileId, "$fileId");
                // Try-with-resources closes the stream even when the download throws; an
                // IOException then propagates instead of returning TRUE, and since opening the
                // stream truncates the file, it may be left empty or partly written.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    driveFileLoader.drive.files().get(fileId).executeMediaAndDownloadTo(fileOutputStream);
                }
                return Boolean.TRUE;
        }
    }

    /**
     * Shortcut for kind 2; the step type goes to e and the target name to d, matching how case 2
     * reads them back.
     */
    public n_2(com.instabug.library.tracking.a0_2 stepsTracker, String stepType, String targetName) {
        this.b = 2;
        this.c = stepsTracker;
        this.e = stepType;
        this.d = targetName;
    }
}
