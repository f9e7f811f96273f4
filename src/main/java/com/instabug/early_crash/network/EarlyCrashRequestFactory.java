/*
 * Turns a crash JSON into a POST request to /crashes. The app token comes first from the JSON's
 * application_token, then from the SDK settings, then from the settings repository of the
 * application context. With no token it logs an error and returns null. With a token it rewrites
 * the feature-flag data according to the log store mode, then builds the request with the token
 * and the changed JSON as its body. The input object is modified in place.
 */
package com.instabug.early_crash.network;

import android.content.Context;

import auth.ApiToken;
import com.instabug.library.InstabugContext;
import com.instabug.library.settings.SdkSettings;
import com.instabug.library.settings.SettingsRepository;
import com.instabug.library.util.InstabugUtils;
import common.ToastUtils;
import featureflags.FeatureFlagMapper;

import kotlin.Result;
import kotlin.ResultKt;

import com.instabug.library.internal.servicelocator.ServiceLocator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.settings.prefs.LogStoreSettings;
import ri.ApiRequest;
import request.RequestBuilder;
import app.util.Transformer;
import kotlin.jvm.internal.Intrinsics;

public final class EarlyCrashRequestFactory implements Transformer{

    public final SdkSettings settings;

    public EarlyCrashRequestFactory(SdkSettings sdkSettings) {
        this.settings = sdkSettings;
    }

    @Override
    public final Object transform(Object type) {
        ApiRequest invoke;
        // Input that is not a JSONObject throws ClassCastException before the null check below.
        JSONObject jsonObj = (JSONObject)type;

        Intrinsics.checkNotNullParameter(jsonObj, "type");
        Object tokenResult;
        try {
            // getString throws when the key is missing, so a missing token becomes a failure and
            // then null instead of ending the method.
            tokenResult = jsonObj.getString("application_token");
        } catch (Throwable th3) {
            tokenResult = ResultKt.createFailure(th3);
        }
        if (tokenResult instanceof Result.Failure) {
            tokenResult = null;
        }
        String appToken = (String) tokenResult;

        if (appToken == null) {
            appToken = this.settings.getAppToken();
        }
        if (appToken == null) {
            // The last fallback needs an application context; without one the token stays null and
            // no request is built.
            Context context = InstabugContext.getApplicationContext();
            if (context != null) {
                appToken = SettingsRepository.getInstance(context).appToken;
            } else {
                appToken = null;
            }
        }

        ApiToken building = null;

        if (appToken != null) {
            building = new ApiToken(appToken, 1);
        } else {
            InstabugUtils.logError("IBG-CR", "Early crash request factory cannot resolve Instabug SDK app token");
        }

        if (building != null) {
            try {
                // The cast expects the service locator's settings provider to be a
                // LogStoreSettings. Any exception in this block, including a failed cast or a
                // missing ff array, is swallowed, and the request is still built from the JSON as
                // it stands at that point.
                int storeMode = ((LogStoreSettings) ServiceLocator.getSettingsProvider()).getMode();
                if (storeMode == 0) {
                    // Mode 0 drops the feature flags from the body.
                    jsonObj.remove("ff");

                } else if (storeMode == 1) {
                    // In mode 1, ff must be an array; otherwise getJSONArray throws and ff is left
                    // unchanged.
                    JSONArray jsonArray = jsonObj.getJSONArray("ff");
                    Intrinsics.checkNotNullExpressionValue(jsonArray, "this.getJSONArray(State.KEY_FEATURES_FLAGS)");

                    jsonObj.put("ff", ToastUtils.convert(jsonArray));
                } else {
                    // Mode 2 moves each flag into experiments: with 2 flags in ff and 1
                    // experiment, the body ends with 3 experiments and no ff key. Any other mode
                    // leaves the JSON untouched.
                    if (storeMode == 2) {
                        JSONArray featureFlagsArray;
                        try {
                            featureFlagsArray = jsonObj.getJSONArray("ff");
                        } catch (Throwable th2) {
                            // A missing or non-array ff counts as empty, so only the existing
                            // experiments are kept.
                            featureFlagsArray = new JSONArray();
                        }
                        JSONArray experimentsArray ;
                        try {
                            // When present, this is the JSON's own array, so entries appended
                            // before a later failure stay in the body even if the put below never
                            // runs.
                            experimentsArray = jsonObj.getJSONArray("experiments");
                            Intrinsics.checkNotNullExpressionValue(experimentsArray, "{\n                      \u2026TS)\n                    }");
                        } catch (Throwable th) {
                            experimentsArray = new JSONArray();
                        }
                        int length           = featureFlagsArray.length();

                        for (int i = 0; i < length; i++) {
                            JSONObject featureFlagJson = featureFlagsArray.getJSONObject(i);
                            Intrinsics.checkNotNullExpressionValue(featureFlagJson, "featureFlagsJsonArray.getJSONObject(i)");
                            experimentsArray.put(FeatureFlagMapper.toExperiment(featureFlagJson));
                        }
                        jsonObj.put("experiments", experimentsArray);
                        jsonObj.remove("ff");
                    }
                }
            } catch (Throwable th4) {
                // The failure value is discarded, so the error is neither logged nor rethrown.
                ResultKt.createFailure(th4);

            }

            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.endpoint = "/crashes";
            requestBuilder.method = "POST";
            requestBuilder.token = building;
            requestBuilder.body = jsonObj;
            invoke = requestBuilder.build();
        } else {
            invoke = null;
        }

        return invoke;
    }





}
