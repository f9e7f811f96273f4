/*
 * Adapts the q_2 reporting screen for a frustrating-experience report. It supplies the header, the
 * hint, the close and send content-description resources, and a presenter built by DropboxHelper.
 */
package app.frustration;

import android.os.Bundle;
import android.view.View;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.q_2;

import app.bugreport.ui.ReportPromptProvider;
import logging.DropboxHelper;

public final class FrustrationReportFragment extends q_2 {

    @Override
    public final int k0() {
        return R.string.ibg_core_ic_close_frustrating_experience_content_description;
    }

    @Override
    public final String l() {
        return e0(R.string.frustrating_experience_header);
    }

    @Override
    public final String b0() {
        return e0(R.string.IBGFrustratingExperienceHint);
    }

    @Override
    public final int p0() {
        return R.string.ibg_frustrating_experience_send_content_description;
    }

    @Override
    public final ReportPromptProvider i0() {
        return DropboxHelper.createPresenter(this);
    }

    @Override
    public final void g0(View view, Bundle savedInstanceState) {
        super.g0(view, savedInstanceState);
        // This runs after super.g0, so the base view setup finishes before the inherited view g is
        // hidden.
        g.setVisibility(View.GONE);
    }
}
