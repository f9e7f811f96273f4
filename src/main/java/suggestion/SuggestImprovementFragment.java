/*
 * Configures the q_2 reporting screen for suggestions: it returns send and close
 * content-description resource ids, localized header and hint strings, and a prompt provider from
 * DropboxHelper.create.
 */
package suggestion;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.q_2;

import app.bugreport.ui.ReportPromptProvider;
import logging.DropboxHelper;

public class SuggestImprovementFragment extends q_2 {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public int p0() {
        return R.string.ibg_suggestion_send_content_description;
    }

    @Override
    public int k0() {
        return R.string.ibg_core_ic_close_suggest_improvement_content_description;
    }

    @Override
    public String l() {
        return getLocalizedString(R.string.instabug_str_feedback_header);
    }

    @Override
    public String b0() {
        return getLocalizedString(R.string.IBGSuggestImprovementHint);
    }

    @Override
    public ReportPromptProvider i0() {
        // Each call asks DropboxHelper.create for a provider bound to this fragment.
        return DropboxHelper.create(this);
    }
}
