/*
 * Marks app flows that belong to the current app launch as ended in the apm_flow table, when the
 * flow configuration is enabled. The launch id is computed once, on first use, and reused for
 * every query. Both update paths cast the storage to AppFlowDatabaseHandler, run a single update
 * and turn any throwable into a logged failure instead of letting it propagate. Each method
 * returns null when flows are disabled.
 */
package com.instabug.apm.appflow.handler;

import android.content.ContentValues;

import clock.SessionClock;

import com.instabug.library.InstabugCore;

import flowsettings.FlowConfig;
import flowsettings.FlowConfigSource;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.reflect.KProperty;

import app.apm.logging.ApmLogger;

import app.handler.SqlDatabase;

import apm.session.NetworkLogTracker;
import kotlin.jvm.internal.Intrinsics;

public final class AppFlowStateHandler implements AppFlowHandler {

    public final NetworkLogTracker settings;
    public final AppFlowStorage storage;
    public final SessionClock clock;
    public final FlowConfigSource featureFlags;
    public final ApmLogger errorLogger;
    public final Lazy appLaunchIdLazy;

    public AppFlowStateHandler(final AppFlowStorage storage,
                               final NetworkLogTracker settings,
                               final SessionClock clock,
                               final FlowConfigSource featureFlags,
                               final ApmLogger errorLogger) {

        InstabugCore companion = InstabugCore.INSTANCE;
        this.storage = storage;
        this.settings = settings;
        this.clock = clock;
        this.featureFlags = featureFlags;
        this.errorLogger = errorLogger;
        // Deferred so that the launch id is computed only on the first call to getAppLaunchId()
        // and then cached.
        this.appLaunchIdLazy = LazyKt.lazy(new Initializer(companion));
    }

    /**
     * Returns null when flows are disabled, true when at least one open flow of this launch was
     * updated, and false when none was updated or the update failed.
     */
    public final Boolean endActiveFlows(final int endReason, final Boolean booleanOrNull) {
        Boolean aBoolean = null;

        // The boxed-or-null expression is non-null exactly when flows are enabled.
        if ((((FlowConfig)this.featureFlags).isEnabled() ? (Integer) endReason
            : null) != null) {
            final String id = this.getAppLaunchId();
            final AppFlowDatabaseHandler storage = (AppFlowDatabaseHandler)this.storage;

            Objects.requireNonNull(storage);
            Intrinsics.checkNotNullParameter(id, "appLaunchId");

            Object result;

            try {
                final ContentValues contentValues = new ContentValues();
                contentValues.put("end_reason", Integer.valueOf(endReason));

                // A null argument leaves is_background untouched, so only end_reason changes.
                if (booleanOrNull != null) {
                    contentValues.put("is_background", booleanOrNull);
                }

                final SqlDatabase sqDatabase = storage.openDatabase();

                // Only rows of this launch with is_ended = 0 are touched; flows that have already
                // ended keep their end reason.
                result = sqDatabase.update(
                        "apm_flow",
                        contentValues,
                        "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
                        new String[] { id });
            } catch (Throwable exception) {
                // Any throwable, including one from openDatabase(), is held as a Result failure,
                // so the caller gets false instead of an exception.
                result = ResultKt.createFailure(exception);
            }

            final Throwable throwable = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (throwable != null) {
                storage.logError("set active app flows end reason", throwable);
            }

            // A failure is turned into null, which is then counted as zero rows below.
            if (result instanceof Result.Failure) {
                result = null;
            }
            final Integer integer = (Integer) result;

            // For example, 3 updated rows gives true, and 0 rows or a failure gives false.
            aBoolean = ((integer != null) ? ((Number)integer).intValue() : 0) > 0;
        }

        return aBoolean;
    }

    /**
     * Returns null when flows are disabled. Otherwise it returns whether sinceStartThresholdUs
     * minus timeSinceStartUs exceeds the configured abandoned threshold, and only in that case
     * closes this launch's open flows whose end_reason is 1. The result reflects that comparison,
     * not whether any row was updated.
     */
    public final Boolean endAbandonedFlows(final long timeSinceStartUs, final long sinceStartThresholdUs) {
        Boolean startThresholdComparison = null;

        if ((((FlowConfig)this.featureFlags).isEnabled() ? this : null) != null) {
            final FlowConfig flowConfig = (FlowConfig)this.featureFlags;

            // The threshold is read through the sixth delegated property of FlowConfig.
            final KProperty property = FlowConfig.PROPERTIES[5];

            final int intValue = ((Number)(flowConfig.abandonedThreshold.getValue(flowConfig, property))).intValue();
            // For example, arguments (2000, 9000) with a threshold of 5000 give 7000 > 5000, which
            // is true. With (2000, 6000) they give 4000, which is false, and no update runs.
            startThresholdComparison = sinceStartThresholdUs - timeSinceStartUs > (long) intValue;

            if (startThresholdComparison) {

                final String id = this.getAppLaunchId();
                final AppFlowDatabaseHandler storage = (AppFlowDatabaseHandler)this.storage;
                Objects.requireNonNull(storage);

                Intrinsics.checkNotNullParameter(id, "appLaunchId");

                Object result;
                try {
                    final SqlDatabase sqDatabase = storage.openDatabase();

                    String whereClause = "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 AND end_reason = ?";
                    final ContentValues contentValues = new ContentValues();
                    // Only is_ended is set; end_reason and the other columns keep their values.
                    contentValues.put("is_ended", true);

                    result = sqDatabase.update(
                            "apm_flow",
                            contentValues,
                            whereClause,
                            new String[] {
                                    id,
                                    String.valueOf(1)
                            } );
                } catch (Throwable exception) {
                    // Failures are logged below and never thrown; the return value still reports
                    // the threshold comparison.
                    result = ResultKt.createFailure(exception);
                }

                final Throwable throwable = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (throwable != null) {
                    storage.logError("end abandoned active app flows", throwable);
                }

                if (result instanceof Result.Failure) {
                    result = null;
                }

                final Integer integer = (Integer) result;
                if (integer != null) {
                    final int intValue2 = ((Number)integer).intValue();
                }
            }
        }

        return startThresholdComparison;
    }

    public final String getAppLaunchId() {
        return (String)this.appLaunchIdLazy.getValue();
    }
}
