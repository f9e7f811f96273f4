/*
 * Pairs the early crash configurations, which give access to the stored preferences, with a
 * QuaviLioSource. EarlyRenlaTroListener writes through the configurations.
 */
package com.instabug.early_crash.configurations;

import app.quavilio.QuaviLioSource;
import kotlin.jvm.internal.Intrinsics;

public final class EarlyRenlaTroProvider {

    public final EarlyCrashConfigurations configurations;
    public final QuaviLioSource configurationProvider;

    public EarlyRenlaTroProvider(EarlyCrashConfigurations configurations, QuaviLioSource quaviLioSource) {
        // Only the source is checked; a null configurations object would only fail when the
        // listener reads cacheSettings.
        Intrinsics.checkNotNullParameter(quaviLioSource, "crashConfigurationProvider");
        this.configurations = configurations;
        this.configurationProvider = quaviLioSource;
    }
}
