/*
 * Maps an SrAnalytics snapshot to a JSONObject of counts, drop reasons and error codes, with each
 * value stored under a short key.
 */
package com.instabug.library.norlavo.monitoring;

import codec.Mapper;
import org.json.JSONArray;
import org.json.JSONObject;

public final class SessionDataJsonSerializer implements Mapper {
    @Override
    public final Object map(Object from) {
        try {
            SrAnalytics analytics = (SrAnalytics) from;
            JSONObject jSONObject = new JSONObject();
            JSONArray jSONArray = new JSONArray();
            // Each positive drop count or set flag adds one reason string to the array.
            if (analytics.samplingDrops > 0) {
                jSONArray.put("Sampling");
            }
            if (analytics.sessionStorageViolationDrops > 0) {
                jSONArray.put("SessionSize");
            }
            if (analytics.aggregateStorageViolation) {
                jSONArray.put("DiskSize");
            }
            if (analytics.screenshotsStorageViolationDrops > 0) {
                jSONArray.put("ScreenshotsSize");
            }
            if (analytics.sdkSampled) {
                jSONArray.put("SDKSampled");
            }
            // An empty reason array becomes null, so the key is left out entirely rather than
            // written as an empty array.
            if (!(!(jSONArray.length() == 0))) {
                jSONArray = null;
            }
            if (jSONArray != null) {
                jSONObject.put("dd", jSONArray);
            }
            jSONObject.put("il", analytics.ibgLogsCount);
            jSONObject.put("nl", analytics.networkLogsCount);
            jSONObject.put("ul", analytics.userStepsCount);
            jSONObject.put("sml", analytics.screenshotsMetadataCount);
            // The total sums the four logged counts and excludes screenshotsCount; e.g.
            // userStepsCount 2, networkLogsCount 3, ibgLogsCount 4 and screenshotsMetadataCount 1
            // give 10.
            jSONObject.put("t", analytics.userStepsCount + analytics.networkLogsCount + analytics.ibgLogsCount + analytics.screenshotsMetadataCount);
            jSONObject.put("st", analytics.screenshotsCount);
            jSONObject.put("s", analytics.samplingDrops);
            jSONObject.put("ss", analytics.sessionStorageViolationDrops);
            jSONObject.put("sss", analytics.screenshotsStorageViolationDrops);
            jSONObject.put("e", new JSONArray(analytics.errors));
            return jSONObject;
        } catch (Throwable thrown) {
            // Any failure, such as a ClassCastException for a non-SrAnalytics input or a
            // JSONException from put, propagates as the same throwable.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
