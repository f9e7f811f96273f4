/*
 * Reacts to app state changes on stored flows, with the kind choosing one of three reactions. Kind
 * 0 ends all active flows when the config source is enabled. Kind 1 takes a background/foreground
 * event pair and ends abandoned flows based on the two timestamps; if that reports false, it also
 * ends active flows. It then clears the background mark on still-open flows of the current launch.
 * Kind 2 takes a timestamp and asks the source for the latest app state event; only for a
 * foreground event does it return the handler's abandoned-flow verdict. Database errors are
 * caught, wrapped as Kotlin Result failures and logged rather than thrown.
 */
package app.flow2;

import android.content.ContentValues;

import appstate.AppStateEvent;
import appstate.BackgroundEvent;
import appstate.ForegroundEvent;
import com.instabug.apm.appflow.handler.AppFlowDatabaseHandler;
import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.appflow.handler.AppFlowStateHandler;
import app.handler.SqlDatabase;
import app.diagnostics.ConfigProvider;
import flowsettings.FlowConfig;
import flowsettings.FlowConfigSource;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FlowStateUpdater implements Callback {

    public final int kind;
    public final AppFlowHandler owner;
    /**
     * For kinds 0 and 1, invoke casts this to FlowConfig; for kind 2, it invokes it to fetch the
     * latest app state event.
     */
    public final Object source;

    /**
     * Serves kinds 0 and 1. Because invoke casts the source to FlowConfig, the object passed in
     * must implement that type too.
     */
    public FlowStateUpdater(AppFlowHandler appFlowHandler, FlowConfigSource flowConfigSource, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.owner = appFlowHandler;
            this.source = flowConfigSource;
        } else {
            this.owner = appFlowHandler;
            this.source = flowConfigSource;
        }
    }

    /**
     * This is the only constructor that sets kind 2 and stores a ConfigProvider.
     */
    public FlowStateUpdater(ConfigProvider configProvider, AppFlowHandler appFlowHandler) {
        this.kind = 2;
        this.source = configProvider;
        this.owner = appFlowHandler;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object target = null;
        AppFlowHandler appFlowHandler = this.owner;
        Object source = this.source;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter((Unit) argument, "param");
                // A disabled config leaves target null, so no flows are ended.
                if (((FlowConfig) source).isEnabled()) {
                    target = appFlowHandler;
                }
                if (target != null) {
                    ((AppFlowStateHandler) target).endActiveFlows(1, Boolean.TRUE);
                }
                return unit;
            case 1: {
                Pair param = (Pair) argument;
                Intrinsics.checkNotNullParameter(param, "param");
                // Nulling the pair means a disabled config skips both the abandoned-flow check and
                // the background update.
                if (!((FlowConfig) source).isEnabled()) {
                    param = null;
                }
                if (param != null) {
                    ForegroundEvent secondEvent = (ForegroundEvent) param.getSecond();
                    Pair events;
                    // Without a foreground event, only the background update below runs.
                    if (secondEvent != null) {
                        events = new Pair<>(param.getFirst(), secondEvent);
                    } else {
                        events = null;
                    }
                    if (events != null) {
                        // The first element of the pair must be a BackgroundEvent, or the cast
                        // fails.
                        AppStateEvent firstEvent = (BackgroundEvent) events.component1();
                        long foregroundTime = ((ForegroundEvent) events.component2()).timestamp;
                        long backgroundTime = firstEvent.timestamp;
                        AppFlowStateHandler appFlowStateHandler = (AppFlowStateHandler) appFlowHandler;
                        // The foreground time goes first. For example, backgrounded at 1000 and
                        // foregrounded at 5000 gives endAbandonedFlows(5000, 1000).
                        Boolean check = appFlowStateHandler.endAbandonedFlows(foregroundTime, backgroundTime);
                        // a false result ends the active flows
                        if (check != null && (check.booleanValue() ? null : check) != null) {
                            appFlowStateHandler.endActiveFlows(0, null);
                        }
                    }
                    AppFlowStateHandler appFlowStateHandler = (AppFlowStateHandler) appFlowHandler;
                    // This gate reads the handler's own flags, not the source checked above, so
                    // the update can be skipped even after the earlier steps ran.
                    if (((FlowConfig) appFlowStateHandler.featureFlags).isEnabled()) {
                        target = appFlowStateHandler.storage;
                    }
                    if (target != null) {
                        String appLaunchId = appFlowStateHandler.getAppLaunchId();
                        AppFlowDatabaseHandler appFlowDatabaseHandler = (AppFlowDatabaseHandler) target;
                        Intrinsics.checkNotNullParameter(appLaunchId, "appLaunchId");
                        Object result;
                        try {
                            SqlDatabase sqlDatabase = appFlowDatabaseHandler.openDatabase();
                            ContentValues values = new ContentValues();
                            values.put("is_background", Boolean.FALSE);
                            // Only still-open rows of the current launch whose is_background is
                            // not already "0" change, so the result is the number of flows
                            // actually switched out of background.
                            result = sqlDatabase.update("apm_flow", values,
                                    "is_background != ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
                                    new String[]{"0", appLaunchId});
                        } catch (Throwable th) {
                            result = ResultKt.createFailure(th);
                        }
                        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                        if (error != null) {
                            appFlowDatabaseHandler.logError("set active flows background state", error);
                        }
                        // A failed update is read as 0 changed rows.
                        Integer fallback = 0;
                        ((Number) (result instanceof Result.Failure ? fallback : result)).intValue();
                    }
                }
                return unit;
            }
            default: {
                // Kind 2 expects a Number; it is passed as the second argument to
                // endAbandonedFlows.
                long longValue = ((Number) argument).longValue();
                AppStateEvent event = (AppStateEvent) ((com.instabug.apm.di.c_2) source).invoke();
                Boolean check;
                if (event instanceof ForegroundEvent) {
                    long timestamp = ((ForegroundEvent) event).timestamp;
                    check = ((AppFlowStateHandler) appFlowHandler).endAbandonedFlows(timestamp, longValue);
                } else {
                    // A non-foreground or null event answers FALSE without consulting the handler.
                    check = Boolean.FALSE;
                }
                return check;
            }
        }
    }
}
