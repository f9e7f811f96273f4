/*
 * Holds per-session counters for session-replay data and drops, a set of errors and a sampled
 * flag. toJson turns them into one JSON object. The counters are mutable, so one instance can be
 * updated in place. equals and hashCode cover all twelve fields, giving value semantics.
 * NorlaVoMonitor builds a zeroed instance per session through the mask constructor.
 */
package com.instabug.library.norlavo.monitoring;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import storage.StorageRecord;
import kotlin.jvm.internal.Intrinsics;

public final class SrAnalytics implements StorageRecord {
    /**
     * The main constructor may leave this null, but copy and hashCode both require it to be
     * non-null.
     */
    public final String sessionId;
    public long ibgLogsCount;
    public long networkLogsCount;
    public long userStepsCount;
    public long screenshotsMetadataCount;
    public long screenshotsCount;
    public long samplingDrops;
    public long sessionStorageViolationDrops;
    public long screenshotsStorageViolationDrops;
    public boolean aggregateStorageViolation;
    /**
     * copy shares this set instead of duplicating it.
     */
    public final Set errors;
    public boolean sdkSampled;

    public SrAnalytics(
            String sessionId,
            long ibgLogsCount,
            long networkLogsCount,
            long userStepsCount,
            long screenshotsMetadataCount,
            long screenshotsCount,
            long samplingDrops,
            long sessionStorageViolationDrops,
            long screenshotsStorageViolationDrops,
            boolean aggregateStorageViolation,
            Set errors,
            boolean sdkSampled) {
        // Only errors is checked; sessionId may be null here.
        Intrinsics.checkNotNullParameter(errors, "errors");
        this.sessionId = sessionId;
        this.ibgLogsCount = ibgLogsCount;
        this.networkLogsCount = networkLogsCount;
        this.userStepsCount = userStepsCount;
        this.screenshotsMetadataCount = screenshotsMetadataCount;
        this.screenshotsCount = screenshotsCount;
        this.samplingDrops = samplingDrops;
        this.sessionStorageViolationDrops = sessionStorageViolationDrops;
        this.screenshotsStorageViolationDrops = screenshotsStorageViolationDrops;
        this.aggregateStorageViolation = aggregateStorageViolation;
        this.errors = errors;
        this.sdkSampled = sdkSampled;
    }

    public static SrAnalytics copy(SrAnalytics source) {
        long ibgLogsCount = source.ibgLogsCount;
        long networkLogsCount = source.networkLogsCount;
        long userStepsCount = source.userStepsCount;
        long screenshotsMetadataCount = source.screenshotsMetadataCount;
        long screenshotsCount = source.screenshotsCount;
        long samplingDrops = source.samplingDrops;
        long sessionStorageViolationDrops = source.sessionStorageViolationDrops;
        long screenshotsStorageViolationDrops = source.screenshotsStorageViolationDrops;
        boolean aggregateStorageViolation = source.aggregateStorageViolation;
        boolean sdkSampled = source.sdkSampled;
        String sessionId = source.sessionId;
        // A null sessionId or errors fails fast here rather than in the constructor.
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Set errors = source.errors;
        Intrinsics.checkNotNullParameter(errors, "errors");

        // errors is passed through by reference, so adding an error to the copy also changes the
        // source.
        return new SrAnalytics(sessionId, ibgLogsCount, networkLogsCount, userStepsCount, screenshotsMetadataCount,
                screenshotsCount, samplingDrops, sessionStorageViolationDrops, screenshotsStorageViolationDrops,
                aggregateStorageViolation, errors, sdkSampled);
    }

    // Bits 0x400 and 0x800 of the mask select the defaults for errors and sdkSampled.
    public SrAnalytics(String sessionId, boolean isSDKSampled, int defaultsMask) {
        // Bits other than 0x400 and 0x800 are ignored. Mask 4094 gives a new LinkedHashSet and
        // sdkSampled false. A mask without 0x400, such as 0, passes a null set, which the main
        // constructor rejects.
        this(sessionId, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, false,
                (defaultsMask & 0x400) != 0 ? new LinkedHashSet() : null,
                (defaultsMask & 0x800) != 0 ? false : isSDKSampled);
    }

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("session_id", sessionId);
            json.put("ibg_logs_count", ibgLogsCount);
            json.put("network_logs_count", networkLogsCount);
            json.put("user_steps_count", userStepsCount);
            json.put("screenshots_metadata_count", screenshotsMetadataCount);
            json.put("screenshots_count", screenshotsCount);
            json.put("sampling_drops", samplingDrops);
            json.put("session_storage_violation_drops", sessionStorageViolationDrops);
            json.put("screenshots_storage_violation_drops", screenshotsStorageViolationDrops);
            json.put("aggregate_storage_violation", aggregateStorageViolation);
            // The errors set is wrapped in a JSONArray so it serializes as a JSON list.
            json.put("errors", new JSONArray(errors));
            json.put("sdk_sampled", sdkSampled);
            return json;
        } catch (Throwable e) {
            // Any failure while building the object returns null instead of throwing, so callers
            // must handle null.
            return null;
        }
    }

    @Override
    public boolean equals(Object other) {
        // Same reference is equal; any non-SrAnalytics is unequal.
        if (this == other) return true;
        if (!(other instanceof SrAnalytics)) return false;
        SrAnalytics that = (SrAnalytics) other;
        // areEqual accepts a null sessionId on either side.
        return Intrinsics.areEqual(sessionId, that.sessionId) &&
                ibgLogsCount == that.ibgLogsCount &&
                networkLogsCount == that.networkLogsCount &&
                userStepsCount == that.userStepsCount &&
                screenshotsMetadataCount == that.screenshotsMetadataCount &&
                screenshotsCount == that.screenshotsCount &&
                samplingDrops == that.samplingDrops &&
                sessionStorageViolationDrops == that.sessionStorageViolationDrops &&
                screenshotsStorageViolationDrops == that.screenshotsStorageViolationDrops &&
                aggregateStorageViolation == that.aggregateStorageViolation &&
                Intrinsics.areEqual(errors, that.errors) &&
                sdkSampled == that.sdkSampled;
    }

    @Override
    public int hashCode() {
        // This dereferences sessionId and errors directly, so it throws when either is null, even
        // though equals accepts null.
        int result = sessionId.hashCode();
        // Each field is folded in with multiplier 31; Long.hashCode mixes the high and low 32 bits
        // of the counter.
        result = 31 * result + Long.hashCode(ibgLogsCount);
        result = 31 * result + Long.hashCode(networkLogsCount);
        result = 31 * result + Long.hashCode(userStepsCount);
        result = 31 * result + Long.hashCode(screenshotsMetadataCount);
        result = 31 * result + Long.hashCode(screenshotsCount);
        result = 31 * result + Long.hashCode(samplingDrops);
        result = 31 * result + Long.hashCode(sessionStorageViolationDrops);
        result = 31 * result + Long.hashCode(screenshotsStorageViolationDrops);
        // Booleans count as 1 or 0, so two instances that differ only in this flag hash
        // differently.
        result = 31 * result + (aggregateStorageViolation ? 1 : 0);
        result = 31 * result + errors.hashCode();
        result = 31 * result + (sdkSampled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels "SRAnalytics" and "isSDKSampled" differ from the class and field names, so
        // text searches must use these labels.
        return "SRAnalytics(sessionId=" + sessionId +
                ", ibgLogsCount=" + ibgLogsCount +
                ", networkLogsCount=" + networkLogsCount +
                ", userStepsCount=" + userStepsCount +
                ", screenshotsMetadataCount=" + screenshotsMetadataCount +
                ", screenshotsCount=" + screenshotsCount +
                ", samplingDrops=" + samplingDrops +
                ", sessionStorageViolationDrops=" + sessionStorageViolationDrops +
                ", screenshotsStorageViolationDrops=" + screenshotsStorageViolationDrops +
                ", aggregateStorageViolation=" + aggregateStorageViolation +
                ", errors=" + errors +
                ", isSDKSampled=" + sdkSampled +
                ')';
    }
}
