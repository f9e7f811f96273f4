package prompt;

import bug.ixredex.model.ReproSection;

import com.instabug.library.core.plugin.PluginPromptOption;

import java.util.ArrayList;

/**
 * Base of the bug-report SDK's prompt options (report a bug, suggest an improvement, ask a question): an option's
 * own options are the report categories of its kind, which the SDK's server hands out. That server is outside, so
 * there are no categories and an option has no options of its own.
 */
public abstract class BasePromptOption {

    /** An option for a category of the parent's kind, at the position given. */
    public PluginPromptOption createSubOption(ReproSection reproSection, PluginPromptOption pluginPromptOption, String str, int i) {
        PluginPromptOption subOption = new PluginPromptOption();
        subOption.setOrder(i);
        subOption.setTitle(reproSection.name);
        subOption.setDescription(reproSection.description);
        return subOption;
    }

    /** The options of the categories of a kind ("bug", "feedback", "ask a question"): none without the server. */
    public ArrayList<PluginPromptOption> getSubOptions(String slug) {
        return new ArrayList<>();
    }
}
