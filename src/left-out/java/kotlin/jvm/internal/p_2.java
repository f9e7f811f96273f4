/*
 * Static helpers: two named symbols, a factory for a new kotlinx.coroutines.sync.d_2 built with
 * false, a feature check, and a pass-through that reports an event to EventReporter.DEFAULT.
 */
package kotlin.jvm.internal;

import events.EventReporter;
import events.ReportEvent;

import featureflags.FeatureSettings;

import kotlin.collections.r_2;

import symbols.NamedSymbol;

public abstract class p_2 {
    public static final NamedSymbol a_3 = new NamedSymbol("NO_OWNER", 3);
    public static final NamedSymbol b = new NamedSymbol("ALREADY_LOCKED_BY_OWNER", 3);

    public static kotlinx.coroutines.sync.d_2 a() {
        return new kotlinx.coroutines.sync.d_2(false);
    }

    public static boolean b(String feature) {
        if (r_2.P(com.instabug.library.diagnostics.c_2.a_3, feature)) {
            return FeatureSettings.getInstance().primaryEnabled;
        }
        // Reached only when r_2.P fails for c_2.a_3; the result is true unless r_2.P holds for
        // c_2.b and secondaryEnabled is false.
        if (!r_2.P(com.instabug.library.diagnostics.c_2.b, feature) || FeatureSettings.getInstance().secondaryEnabled) {
            return true;
        }
        return false;
    }

    public static final void c(ReportEvent event) {
        EventReporter.DEFAULT.report(event);
    }
}
