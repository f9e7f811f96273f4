/*
 * Stand-in for com.instabug.bug.view.reporting.ReportingContainerActivity (in neither copy), the bug-report
 * SDK's activity of its report screens, on the copy's ToolbarActivity: it shows the screen of the report being
 * written (o_2's), the copy's SuggestImprovementFragment for a suggestion, FrustrationReportFragment for a bug a
 * frustrating experience started (the proactive prompt's), ReportBugFragment for another bug, and ends the
 * report when it closes (its toolbar's close icon closes it too). Without a report it closes.
 */
package com.instabug.bug.view.reporting;

import android.os.Bundle;
import app.frustration.FrustrationReportFragment;
import bug.report.ui.ReportBugFragment;
import com.instabug.bug.R;
import com.instabug.bug.o_2;
import com.instabug.bug.model.a;
import suggestion.SuggestImprovementFragment;
import ui.base.ToolbarActivity;

public class ReportingContainerActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a report = o_2.e().a_3;
        if (report == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.instabug_fragment_container,
                            "feedback".equals(report.type) ? new SuggestImprovementFragment()
                                    : report.frustratingExperienceId != null ? new FrustrationReportFragment()
                                    : new ReportBugFragment())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            o_2.e().a_3 = null;
        }
        super.onDestroy();
    }
}
