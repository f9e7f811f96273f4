/*
 * Handles configuration pushes by reading the an_crash_early_capture flag from the raw JSON and
 * storing it in shared preferences through the editor held by the provider's configurations. The
 * mode and reset callbacks do nothing. Parse errors are caught as a failure value instead of being
 * thrown, and that outcome is passed to DebugLog.logFailure.
 */
package com.instabug.early_crash.configurations;

import android.content.SharedPreferences;

import renlatro.ConfigurationsCallback;

import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;

import logging.DebugLog;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class EarlyRenlaTroListener implements ConfigurationsCallback {

    public final EarlyRenlaTroProvider configProvider;

    public EarlyRenlaTroListener(EarlyRenlaTroProvider earlyRenlaTroProvider) {
        Intrinsics.checkNotNullParameter(earlyRenlaTroProvider, "configProvider");
        this.configProvider = earlyRenlaTroProvider;
    }

    @Override
    public final void onModesReceived(Map modesMap) {
        Intrinsics.checkNotNullParameter(modesMap, "modesMap");
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void onConfigurationsReceived(String rawConfigurations) {
        Object result;
        try {
            Boolean enabledValue;
            if (rawConfigurations != null) {
                JSONObject jSONObject = new JSONObject(rawConfigurations);
                // A missing key gives false, so a payload without the flag stores capture as
                // disabled.
                boolean enabled = jSONObject.optBoolean("an_crash_early_capture", false);
                enabledValue = enabled;
                SharedPreferences.Editor editor =
                        this.configProvider.configurations.cacheSettings.getValue();
                if (editor != null) {
                    editor = editor.putBoolean("an_crash_early_capture", enabled);
                    if (editor != null) {
                        // apply writes in the background and reports no error back, so the result
                        // below reflects only the parsing.
                        editor.apply();
                    }
                }
            } else {
                // A null payload is not treated as an error: the result is null and the
                // preferences are left unchanged.
                enabledValue = null;
            }
            result = enabledValue;
        } catch (Throwable th) {
            // Malformed JSON such as "{" makes the JSONObject constructor throw, so nothing is
            // written and the failure goes to the logger.
            result = ResultKt.createFailure(th);
        }
        DebugLog.logFailure("Error while parsing early crashes config", result, false);
    }
}
