/*
 * Builds the feedback entry of the plugin prompt menu as a PluginPromptOption: order 1, invocation
 * mode 2, identifier 1, suggestion icon, localized title and description, an invocation listener
 * from z2_2 tied to this option and context, initial screenshot required, and sub-options fetched
 * for "feedback".
 */
package app.jalrerio;

import android.content.Context;

import bug.ixredex.model.ReproSection;

import com.instabug.bug.R;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.g_2;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.util.h_2;

import io.sentry.z2_2;

import prompt.BasePromptOption;

public final class FeedbackPromptOption extends BasePromptOption {
    @Override // prompt.BasePromptOption
    public final PluginPromptOption createSubOption(ReproSection reproSection, PluginPromptOption pluginPromptOption, String str, int i) {
        // Sub-options are forced to invocation mode 2 and identifier 1, matching
        // createPromptOption, whatever the base class set.
        PluginPromptOption subOption = super.createSubOption(reproSection, pluginPromptOption, str, i);
        subOption.setInvocationMode(2);
        subOption.setPromptOptionIdentifier(1);
        return subOption;
    }

    public final PluginPromptOption createPromptOption(Context context) {
        PluginPromptOption pluginPromptOption = new PluginPromptOption();
        // Order 1 sits between the bug report option's 0 and the question option's 2.
        pluginPromptOption.setOrder(1);
        pluginPromptOption.setInvocationMode(2);
        pluginPromptOption.setPromptOptionIdentifier(1);
        pluginPromptOption.setIcon(R.drawable.ibg_core_ic_suggest_improvment);
        InstabugCustomTextPlaceHolder.Key titleKey = InstabugCustomTextPlaceHolder.Key.REPORT_FEEDBACK;
        String defaultTitle = h_2.C(R.string.instabug_str_feedback_header, context, g_2.j(context), null);
        // The title passes the REPORT_FEEDBACK key and the localized feedback header to h_2.G; the
        // description repeats this with its own key and string.
        pluginPromptOption.setTitle(h_2.G(titleKey, defaultTitle));
        InstabugCustomTextPlaceHolder.Key descriptionKey = InstabugCustomTextPlaceHolder.Key.REPORT_FEEDBACK_DESCRIPTION;
        String defaultDescription = h_2.C(R.string.ib_bug_report_feedback_description, context, g_2.j(context), null);
        pluginPromptOption.setDescription(h_2.G(descriptionKey, defaultDescription));
        pluginPromptOption.setOnInvocationListener(new z2_2(this, context, 10));
        pluginPromptOption.setInitialScreenshotRequired(true);
        pluginPromptOption.setSubOptions(getSubOptions("feedback"));
        return pluginPromptOption;
    }
}
