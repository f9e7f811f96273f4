/*
 * Reads the background ANR flag from a features response and pushes it into the configuration
 * provider. The JSON path is crashes.bg_anr, and when any level of it is missing nothing changes.
 * Parsing errors, including a malformed response or a provider that is not a BgAnrAvailability,
 * are caught and logged under the IBG-CR tag instead of being thrown.
 */
package com.instabug.bganr;

import com.instabug.library.util.InstabugUtils;

import renlatro.ConfigurationsCallback;

import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class FeaturesConfigListener implements ConfigurationsCallback {

    /**
     * Must also implement BgAnrAvailability, since the response handler casts it to that type.
     */
    public final ConfigurationsProvider provider;

    public FeaturesConfigListener(final ConfigurationsProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");

        this.provider = provider;
    }

    @Override
    public void onConfigurationsReceived(String response) {
        Unit unit = null;
        Object value;

        try {
            if (response != null) {
                JSONObject crashesObject = new JSONObject(response).optJSONObject("crashes");

                if (crashesObject != null) {
                    // A missing key leaves availability as it was rather than turning it off:
                    // {"crashes":{}} changes nothing, while {"crashes":{"bg_anr":true}} calls
                    // setAvailable(true).
                    if (!crashesObject.has("bg_anr")) {
                        crashesObject = null;
                    }

                    if (crashesObject != null) {
                        final boolean bgAnrAvailability = crashesObject.optBoolean("bg_anr");

                        final BgAnrAvailability availability = (BgAnrAvailability) this.provider;
                        availability.setAvailable(bgAnrAvailability);

                        unit = Unit.INSTANCE;
                    }
                }
            }

            value = unit;
        } catch (final Throwable th) {
            value = ResultKt.createFailure(th);
        }

        // Only a failure carries an exception; null or Unit both mean the response was handled
        // without error.
        final Throwable throwable = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;

        if (throwable != null) {
            InstabugUtils.logErrorWithException(
                    "IBG-CR",
                    "Something went wrong while parsing BG ANRs configurations from features response",
                    throwable
            );
        }
    }

    @Override
    public void reset() {}

    @Override
    public void onModesReceived(Map map) {
        // Modes are ignored; beyond the null check this does nothing.
        Intrinsics.checkNotNullParameter(map, "modesMap");
    }
}
