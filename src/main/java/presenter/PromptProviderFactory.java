package presenter;

import app.bugreport.ui.ReportPromptProvider;
import com.instabug.bug.userConsent.d_2;
import com.instabug.bug.view.reporting.a0_2;

/** Makes the prompt provider of the bug-report SDK's report-a-bug screen (report type 1, a bug). */
public final class PromptProviderFactory {
    private PromptProviderFactory() {
    }

    public static ReportPromptProvider create(a0_2 view) {
        return new ReportPromptProvider(view, new d_2(), 1);
    }
}
