/*
 * Applies one of three transforms, chosen by which constructor set kind. Kind 2 runs its input
 * through a list of Lookup steps, and the list starts empty. Kind 1 trims a flow name and cuts it
 * to 150 chars, logging a warning when it does. Kind 0 rebuilds an AppFlowAttribute, passing the
 * name through a wrapped transformer and trimming the key and value.
 */
package app.flow3;

import java.util.ArrayList;
import java.util.List;

import app.apm.logging.ApmLogger;
import app.flow.AppFlowAttribute;

import kotlin.Unit;
import kotlin.text.StringsKt;

import mapping.Lookup;
import kotlin.jvm.internal.Intrinsics;

public final class FlowTransformer implements Lookup {
    public final int kind;
    public final Object delegate;

    public FlowTransformer() {
        this.kind = 2;
        this.delegate = new ArrayList();
    }

    @Override
    public final Object apply(Object input) {
        String trimmedValue;
        String trimmedKey;
        String trimmedName;
        switch (this.kind) {
            case 0:
                AppFlowAttribute appFlowAttribute = (AppFlowAttribute) input;
                Intrinsics.checkNotNullParameter(appFlowAttribute, "item");
                // A null key or value stays null. The wrapped transformer's result is cast to
                // String, so it must return one, as kind 1 does.
                return new AppFlowAttribute((String) ((Lookup) this.delegate).apply(appFlowAttribute.name), (appFlowAttribute.key == null || (trimmedKey = StringsKt.trim(appFlowAttribute.key).toString()) == null) ? null : trimmedKey, (appFlowAttribute.value == null || (trimmedValue = StringsKt.trim(appFlowAttribute.value).toString()) == null) ? null : trimmedValue);
            case 1:
                String name = (String) input;
                // A null name maps to null without a warning.
                if (name == null || (trimmedName = StringsKt.trim(name).toString()) == null) {
                    return null;
                }
                // Names of up to 150 chars after trimming are returned as they are. A 160-char
                // name returns its first 150 chars, and the warning quotes all 160.
                String strSubstring = trimmedName.length() > 150 ? null : trimmedName;
                ApmLogger apmLogger = (ApmLogger) this.delegate;
                if (strSubstring != null) {
                    return strSubstring;
                }
                String truncated = trimmedName.substring(0, 150);
                Intrinsics.checkNotNullExpressionValue(truncated, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Intrinsics.checkNotNullParameter(apmLogger, "<this>");
                apmLogger.logWarning("Flow %R was truncated as it was too long. Please limit trace names to 150 characters. please refer to the docs (https://docs.instabug.com/docs/android-app-flows)".replace("%R", trimmedName));
                return truncated;
            default:
                // Runs the steps in order and stops once a step yields null.
                for (Lookup lookup : (List<Lookup>) this.delegate) {
                    Unit unit;
                    // A null input reaches no step and is returned as null. An empty list returns
                    // the input unchanged.
                    if (input != null) {
                        input = lookup.apply(input);
                        unit = Unit.INSTANCE;
                    } else {
                        unit = null;
                    }
                    if (unit == null) {
                        break;
                    }
                }
                return input;
        }
    }

    /**
     * Builds the name-trimming transform, kind 1, which logs truncation warnings to apmLogger.
     */
    public FlowTransformer(ApmLogger apmLogger) {
        this.kind = 1;
        this.delegate = apmLogger;
    }

    /**
     * Builds the attribute transform, kind 0, which uses the given transformer for names.
     */
    public FlowTransformer(FlowTransformer flowTransformer) {
        this.kind = 0;
        this.delegate = flowTransformer;
    }
}
