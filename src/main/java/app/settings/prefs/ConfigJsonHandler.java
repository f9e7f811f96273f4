/*
 * Applies a configuration JSON object in one of two modes, chosen by the constructor. The list
 * constructor sets mode 0: for each list entry it builds a mode-1 handler around the provider
 * returned by w_3.getValue() and runs it on the same JSON. An empty list therefore does nothing,
 * and n entries apply the same value n times. The provider constructor sets mode 1, which reads
 * "manual_screenshot" and passes it to the provider's manualScreenshotPref.e with the first entry
 * of ScreenshotConfigurationProviderImpl.properties.
 */
package app.settings.prefs;

import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.reflect.KProperty;

import org.json.JSONObject;

import handlers.ConfigHandlerEntry;
import screenshot.ScreenshotConfigurationProvider;
import screenshot.ScreenshotConfigurationProviderImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigJsonHandler implements JsonCallback {
    public final int mode;
    public final Object configProvider;

    public ConfigJsonHandler(List list) {
        mode = 0;
        this.configProvider = list;
    }

    @Override
    public final void handle(JSONObject jsonObject) {
        Object result;
        switch (mode) {
            case 0:
                for (ConfigHandlerEntry entry : (List<ConfigHandlerEntry>) configProvider) {
                    try {
                        entry.getClass();
                        new ConfigJsonHandler((ScreenshotConfigurationProvider) com.instabug.library.internal.servicelocator.a.w_3.getValue()).handle(jsonObject);
                        result = Unit.INSTANCE;
                    } catch (Throwable throwable) {
                        result = ResultKt.createFailure(throwable);
                    }
                    // A thrown error becomes a Result.Failure, whose exception goes with the
                    // "IBG-Core" tag to l_2.A; the loop then moves on to the next entry instead of
                    // stopping.
                    Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                    if (error != null) {
                        androidx.compose.ui.input.pointer.l_2.A(null, error, 0, error, "IBG-Core", error);
                    }
                }
                return;
            default:
                // A missing key, or a value JSONObject cannot read as a boolean, gives false.
                boolean optBoolean = jsonObject.optBoolean("manual_screenshot", false);
                ScreenshotConfigurationProviderImpl provider = (ScreenshotConfigurationProviderImpl) configProvider;
                KProperty kProperty = ScreenshotConfigurationProviderImpl.properties[0];
                provider.manualScreenshotPref.e(provider, kProperty, optBoolean);
                return;
        }
    }

    public ConfigJsonHandler(ScreenshotConfigurationProvider configurationProvider) {
        mode = 1;
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        this.configProvider = configurationProvider;
    }
}
