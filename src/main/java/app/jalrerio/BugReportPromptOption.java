/*
 * Builds the bug report entry of the plugin prompt menu as a PluginPromptOption: order 0,
 * invocation mode 1, identifier 0, bug icon, localized title and description, an invocation
 * listener tied to this option and context, initial screenshot required, and sub-options fetched
 * for "bug".
 */
package app.jalrerio;

import android.content.Context;

import bug.ixredex.model.ReproSection;

import com.instabug.bug.R;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.g_2;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.settings.f_2;
import com.instabug.library.util.h_2;

import prompt.BasePromptOption;

public final class BugReportPromptOption extends BasePromptOption {
    @Override // prompt.BasePromptOption
    public final PluginPromptOption createSubOption(ReproSection reproSection, PluginPromptOption pluginPromptOption, String str, int i) {
        // Keeps sub-options on invocation mode 1 and identifier 0, the same values the parent
        // option gets, so both paths agree whatever the base class set.
        PluginPromptOption subOption = super.createSubOption(reproSection, pluginPromptOption, str, i);
        subOption.setInvocationMode(1);
        subOption.setPromptOptionIdentifier(0);
        return subOption;
    }

    public final PluginPromptOption createPromptOption(Context context) {
        PluginPromptOption pluginPromptOption = new PluginPromptOption();
        pluginPromptOption.setOrder(0);
        pluginPromptOption.setInvocationMode(1);
        pluginPromptOption.setIcon(R.drawable.ibg_core_ic_report_bug);
        pluginPromptOption.setPromptOptionIdentifier(0);
        InstabugCustomTextPlaceHolder.Key titleKey = InstabugCustomTextPlaceHolder.Key.REPORT_BUG;
        // The default title is the IBGJalreRioReportBug string resolved in the locale from g_2.j;
        // h_2.G receives it together with the REPORT_BUG placeholder key, and the description is
        // built the same way.
        String defaultTitle = h_2.C(R.string.IBGJalreRioReportBug, context, g_2.j(context), null);
        pluginPromptOption.setTitle(h_2.G(titleKey, defaultTitle));
        InstabugCustomTextPlaceHolder.Key descriptionKey = InstabugCustomTextPlaceHolder.Key.REPORT_BUG_DESCRIPTION;
        String defaultDescription = h_2.C(R.string.ib_bug_report_bug_description, context, g_2.j(context), null);
        pluginPromptOption.setDescription(h_2.G(descriptionKey, defaultDescription));
        pluginPromptOption.setOnInvocationListener(new f_2(10, this, context));
        pluginPromptOption.setInitialScreenshotRequired(true);
        pluginPromptOption.setSubOptions(getSubOptions("bug"));
        return pluginPromptOption;
    }
}
