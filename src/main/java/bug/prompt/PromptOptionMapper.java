/*
 * Recursively turns a PluginPromptOption tree into an i_2 tree and links each converted child to
 * its converted parent. getInstance lazily creates one shared instance under the class lock,
 * though convertOption itself is static.
 */
package bug.prompt;

import com.instabug.bug.invocation.invocationdialog.i_2;
import com.instabug.library.core.plugin.PluginPromptOption;

import java.util.ArrayList;

public final class PromptOptionMapper {
    public static PromptOptionMapper instance;

    public static synchronized PromptOptionMapper getInstance() {
        if (instance == null) {
            instance = new PromptOptionMapper();
        }
        return instance;
    }

    public static i_2 convertOption(PluginPromptOption pluginPromptOption, i_2 iPromptParent) {
        int order = -1;
        i_2 zeroIconSecondaryPromptOption;
        // An order of -1 picks the a variant and passes -1 on; any other order builds a plain i_2
        // and keeps that order, so order 3 ends up as c(3).
        if (pluginPromptOption.getOrder() == -1) {
            zeroIconSecondaryPromptOption = new com.instabug.bug.invocation.invocationdialog.a();
        } else {
            zeroIconSecondaryPromptOption = new i_2();
            order = pluginPromptOption.getOrder();
        }
        zeroIconSecondaryPromptOption.c(order);
        zeroIconSecondaryPromptOption.d(pluginPromptOption.getIcon());
        zeroIconSecondaryPromptOption.b(pluginPromptOption.getTitle());
        zeroIconSecondaryPromptOption.a(pluginPromptOption.getDescription());
        zeroIconSecondaryPromptOption.a(pluginPromptOption.getNotificationCount());
        zeroIconSecondaryPromptOption.a(pluginPromptOption.isInitialScreenshotRequired());
        zeroIconSecondaryPromptOption.a(iPromptParent);
        ArrayList<PluginPromptOption> subOptions = pluginPromptOption.getSubOptions();
        ArrayList arrayList = new ArrayList();
        // A null sub-option list counts as empty and null entries are skipped, so the child list
        // holds no nulls; each child is converted with the new option as its parent, which
        // recurses through the whole tree.
        for (int i = 0; i < (subOptions != null ? subOptions.size() : 0); i++) {
            if (subOptions.get(i) != null) {
                arrayList.add(convertOption(subOptions.get(i), zeroIconSecondaryPromptOption));
            }
        }
        zeroIconSecondaryPromptOption.a(arrayList);
        zeroIconSecondaryPromptOption.b(pluginPromptOption.getPromptOptionIdentifier());
        return zeroIconSecondaryPromptOption;
    }
}
