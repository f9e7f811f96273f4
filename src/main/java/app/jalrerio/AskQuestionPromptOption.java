/*
 * Builds the question entry of the plugin prompt menu as a PluginPromptOption: order 2, invocation
 * mode 3, identifier 3, question icon, initial screenshot required, localized title and
 * description, an invocation listener tied to this option and context, and sub-options fetched for
 * "ask a question".
 */
package app.jalrerio;

import android.content.Context;

import bug.ixredex.model.ReproSection;

import com.instabug.bug.R;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.g_2;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.util.h_2;

import java.util.Locale;

import prompt.BasePromptOption;

public final class AskQuestionPromptOption extends BasePromptOption {
    @Override // prompt.BasePromptOption
    public final PluginPromptOption createSubOption(ReproSection reproSection, PluginPromptOption pluginPromptOption, String str, int i) {
        // Starts from the base sub-option, then forces invocation mode 3 and identifier 3 so it
        // matches createPromptOption.
        PluginPromptOption subOption = super.createSubOption(reproSection, pluginPromptOption, str, i);
        subOption.setInvocationMode(3);
        subOption.setPromptOptionIdentifier(3);
        return subOption;
    }

    public final PluginPromptOption createPromptOption(Context context) {
        PluginPromptOption pluginPromptOption = new PluginPromptOption();
        // Order 2, compared with 0 for the bug report option and 1 for the feedback option in the
        // sibling classes.
        pluginPromptOption.setOrder(2);
        pluginPromptOption.setInvocationMode(3);
        pluginPromptOption.setInitialScreenshotRequired(true);
        pluginPromptOption.setIcon(R.drawable.ibg_core_ic_question);
        pluginPromptOption.setPromptOptionIdentifier(3);
        InstabugCustomTextPlaceHolder.Key titleKey = InstabugCustomTextPlaceHolder.Key.REPORT_QUESTION;
        Locale locale = g_2.j(context);
        String defaultTitle = h_2.C(com.instabug.library.R.string.askAQuestionHeader, context, locale, null);
        // The title is h_2.G given the REPORT_QUESTION key and the askAQuestionHeader string
        // resolved in the context's locale; the description follows the same pattern with its own
        // key and string.
        pluginPromptOption.setTitle(h_2.G(titleKey, defaultTitle));
        InstabugCustomTextPlaceHolder.Key descriptionKey = InstabugCustomTextPlaceHolder.Key.REPORT_QUESTION_DESCRIPTION;
        Locale descriptionLocale = g_2.j(context);
        String defaultDescription = h_2.C(com.instabug.library.R.string.ib_bug_report_question_description, context, descriptionLocale, null);
        pluginPromptOption.setDescription(h_2.G(descriptionKey, defaultDescription));
        pluginPromptOption.setOnInvocationListener(new com.instabug.library.session.b_2(10, this, context));
        pluginPromptOption.setSubOptions(getSubOptions("ask a question"));
        return pluginPromptOption;
    }
}
