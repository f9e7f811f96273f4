/*
 * Returns the nested JSONObject stored under the key, or null when the key is missing or its value
 * is not an object. The exception is recorded in Crashlytics instead of being thrown.
 */
package com.symero.planyourgramScheduler.data.source.subscriptionFeatureList;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONObject;

public final class JsonUtilsKt {

    public static final JSONObject getSafeJSONObject(JSONObject jsonObject, String key) {
        JSONObject jsonObjectPayload = null;

        try {
            jsonObjectPayload = jsonObject.getJSONObject(key);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return jsonObjectPayload;
    }
}
