/*
 * Subclass of q_2 whose overrides each return a fixed value: l and b0 pass the
 * IBGJalreRioReportBug and IBGReportBugHint string ids to e0, p0 and k0 return content-description
 * ids directly, and i0 builds its provider from PromptProviderFactory with this instance.
 */
package bug.report.ui;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.q_2;

import app.bugreport.ui.ReportPromptProvider;
import presenter.PromptProviderFactory;

public class ReportBugFragment extends q_2 {

    @Override
    public final String l() {
        return e0(R.string.IBGJalreRioReportBug);
    }

    @Override
    public final String b0() {
        return e0(R.string.IBGReportBugHint);
    }

    @Override
    public final int p0() {
        return R.string.ibg_report_send_content_description;
    }

    @Override
    public final int k0() {
        return R.string.ibg_core_ic_close_bug_report_content_description;
    }

    @Override
    public final ReportPromptProvider i0() {
        return PromptProviderFactory.create(this);
    }
}
