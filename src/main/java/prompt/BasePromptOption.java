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
    public PluginPromptOption createSubOption(ReproSection section, PluginPromptOption parentOption, String str, int order) {
        PluginPromptOption subOption = new PluginPromptOption();
        subOption.setOrder(order);
        subOption.setTitle(section.name);
        subOption.setDescription(section.description);
        return subOption;
    }

    /** The options of the categories of a kind ("bug", "feedback", "ask a question"): none without the server. */
    public ArrayList<PluginPromptOption> getSubOptions(String slug) {
        return new ArrayList<>();
    }
}
