/*
 * Stand-in for com.instabug.bug.BugPlugin (in neither copy), the bug-report SDK's bug-reporting plugin,
 * registered when the SDK is built: the options it adds to the prompt are the copy's own (app/jalrerio: report a
 * bug, suggest an improvement, ask a question), and the foreground is busy while one of its reports is written.
 */
package com.instabug.bug;

import android.content.Context;
import app.jalrerio.AskQuestionPromptOption;
import app.jalrerio.BugReportPromptOption;
import app.jalrerio.FeedbackPromptOption;
import com.instabug.library.InstabugContext;
import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PluginPromptOption;
import java.util.ArrayList;

public final class BugPlugin extends Plugin {
    @Override
    public boolean isFeatureEnabled() {
        return true;
    }

    @Override
    public ArrayList<PluginPromptOption> getJalreRio() {
        Context context = InstabugContext.getApplicationContext();
        ArrayList<PluginPromptOption> options = new ArrayList<>();
        options.add(new BugReportPromptOption().createPromptOption(context));
        options.add(new FeedbackPromptOption().createPromptOption(context));
        options.add(new AskQuestionPromptOption().createPromptOption(context));
        return options;
    }

    @Override
    public boolean isForegroundBusy() {
        return o_2.e().a_3 != null;
    }
}
