package com.instabug.library.norlavo.monitoring;

import codec.Mapper;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns session replay analytics into the compact JSON used for monitoring upload.
 */
public final class SessionDataJsonSerializer implements Mapper {
    @Override
    public final Object map(Object from) {
        try {
            SrAnalytics srAnalytics2 = (SrAnalytics) from;
            JSONObject jSONObject = new JSONObject();
            JSONArray jSONArray = new JSONArray();
            if (srAnalytics2.samplingDrops > 0) {
                jSONArray.put("Sampling");
            }
            if (srAnalytics2.sessionStorageViolationDrops > 0) {
                jSONArray.put("SessionSize");
            }
            if (srAnalytics2.aggregateStorageViolation) {
                jSONArray.put("DiskSize");
            }
            if (srAnalytics2.screenshotsStorageViolationDrops > 0) {
                jSONArray.put("ScreenshotsSize");
            }
            if (srAnalytics2.sdkSampled) {
                jSONArray.put("SDKSampled");
            }
            // An empty drop-reason array is left out, so "dd" exists only when some reason
            // applies.
            if (!(!(jSONArray.length() == 0))) {
                jSONArray = null;
            }
            if (jSONArray != null) {
                jSONObject.put("dd", jSONArray);
            }
            jSONObject.put("il", srAnalytics2.ibgLogsCount);
            jSONObject.put("nl", srAnalytics2.networkLogsCount);
            jSONObject.put("ul", srAnalytics2.userStepsCount);
            jSONObject.put("sml", srAnalytics2.screenshotsMetadataCount);
            // "t" totals the four log counts, e.g. 3 user steps, 2 network, 1 log and 4 metadata
            // give 10.
            jSONObject.put("t", srAnalytics2.userStepsCount + srAnalytics2.networkLogsCount + srAnalytics2.ibgLogsCount + srAnalytics2.screenshotsMetadataCount);
            jSONObject.put("st", srAnalytics2.screenshotsCount);
            jSONObject.put("s", srAnalytics2.samplingDrops);
            jSONObject.put("ss", srAnalytics2.sessionStorageViolationDrops);
            jSONObject.put("sss", srAnalytics2.screenshotsStorageViolationDrops);
            jSONObject.put("e", new JSONArray(srAnalytics2.errors));
            return jSONObject;
        } catch (Throwable thrown) {
            // Rethrows checked JSON exceptions unchanged without wrapping them.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
