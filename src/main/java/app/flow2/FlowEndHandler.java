/*
 * Ends a named app flow when called with a time-stamped flow name. The name must pass two
 * validators, then a name mapper, then an expiry callback that is given the captured time; only
 * then is the matching open row in the apm_flow table marked as ended. Any stage that rejects the
 * input stops the call, which still returns Unit. A null mapped name or a switched-off store stops
 * without a message, while an expiry verdict or an update that touches no row logs an error naming
 * the flow as the caller passed it. Database failures are caught, wrapped as a Kotlin Result
 * failure and logged by the storage handler instead of being thrown.
 */
package app.flow2;

import android.content.ContentValues;

import app.apm.TimeCapturedValue;
import app.apm.logging.ApmLogger;
import app.flow3.FlowTransformer;
import app.handler.ApmEnabledValidator;
import app.handler.SqlDatabase;
import com.instabug.apm.appflow.handler.AppFlowDatabaseHandler;
import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.appflow.handler.AppFlowStateHandler;
import flowsettings.FlowConfig;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import mapping.Lookup;
import naming.FlowNameValidator;
import validation.Validator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback whose invoke expects a TimeCapturedValue carrying the flow name. All collaborators
 * arrive through the constructor and are final.
 */
public final class FlowEndHandler implements Callback {

    /**
     * Cast to AppFlowStateHandler inside invoke, so any other implementation makes the end path
     * throw ClassCastException.
     */
    public final AppFlowHandler handler;
    public final ApmLogger logger;
    public final Validator startFilter;
    public final Validator endFilter;
    public final Lookup nameMapper;
    /**
     * Receives the value of the time capture's a() reading; only a result equal to Boolean.TRUE
     * blocks the end, and any other result, null included, lets it proceed.
     */
    public final Callback expiryCheck;

    public FlowEndHandler(AppFlowHandler handler, ApmLogger logger,
                          ApmEnabledValidator startFilter, FlowNameValidator endFilter,
                          FlowTransformer nameMapper, Callback expiryCheck) {
        this.handler = handler;
        this.logger = logger;
        this.startFilter = startFilter;
        this.endFilter = endFilter;
        this.nameMapper = nameMapper;
        this.expiryCheck = expiryCheck;
    }

    /**
     * Substitutes the name for the %R placeholder; a null name logs nothing, so callers can pass
     * the raw value unchecked.
     */
    public final void logMissingFlow(String it) {
        if (it != null) {
            ApmLogger apmLogger = this.logger;
            apmLogger.logError("Can’t end flow, No flow existing with name %R, please start the flow by calling startFlow first.".replace("%R", it));
        }
    }

    @Override
    public final Object invoke(Object o) {
        TimeCapturedValue endPoint = (TimeCapturedValue) o;
        Unit unit = Unit.INSTANCE;
        // startFilter is given Unit rather than the input, so it judges a condition independent of
        // which flow is being ended.
        boolean openApmScope = startFilter.test(unit);
        // Equivalent to testing openApmScope; when it is false the whole body is skipped and Unit
        // is returned.
        if ((openApmScope ? this : null) != null) {
            Validator enabledEndFilter = endFilter;
            Object endValue = endPoint.value;
            // endFilter sees the raw, unmapped name; a rejection nulls endPoint so every later
            // stage is skipped without logging.
            if (!enabledEndFilter.test(endValue)) {
                endPoint = null;
            }
            if (endPoint != null) {
                Lookup mappedNameStrategy = nameMapper;
                // The mapped name keeps the original timeCapture, so the expiry check and the
                // stored end time use the caller's captured readings.
                TimeCapturedValue mapped = new TimeCapturedValue(mappedNameStrategy.apply(endPoint.value), endPoint.timeCapture);
                Object mappedName = mapped.value;
                TimeCapturedValue endPoint2;
                // A null result from the mapper ends processing silently.
                if (mappedName != null) {
                    endPoint2 = new TimeCapturedValue(mappedName, mapped.timeCapture);
                } else {
                    endPoint2 = null;
                }
                if (endPoint2 != null) {
                    // Keeps the unmapped name for log messages, while the database match below
                    // uses the mapped name.
                    String eventName = (String) endValue;
                    Long millis = endPoint2.timeCapture.a();
                    Object expired = expiryCheck.invoke(millis);
                    Boolean trueValue = Boolean.TRUE;
                    // areEqual tolerates a null result from the callback, which counts as not
                    // expired.
                    boolean isExpired = Intrinsics.areEqual(expired, trueValue);
                    if (isExpired) {
                        logMissingFlow(eventName);
                    }
                    if (isExpired) {
                        endPoint2 = null;
                    }
                    if (endPoint2 != null) {
                        String flowName = (String) endPoint2.value;
                        // The b() reading of the same capture becomes the stored end_time_mu.
                        long timestamp = endPoint2.timeCapture.b();
                        AppFlowStateHandler stateHandler = (AppFlowStateHandler) this.handler;
                        Boolean bl;
                        // Store-level switch separate from startFilter; when it is off, bl stays
                        // null and neither the update nor the missing-flow log happens.
                        if ((((FlowConfig) stateHandler.featureFlags).isEnabled() ? stateHandler : null) != null) {
                            String appLaunchId = stateHandler.getAppLaunchId();
                            AppFlowDatabaseHandler flowStorage = (AppFlowDatabaseHandler) stateHandler.storage;
                            Object safeValue;
                            try {
                                // The update matches only rows with the mapped name, the current
                                // launch id and is_ended = 0, so a flow already ended, or one
                                // started in another launch, yields zero rows.
                                SqlDatabase sqlDatabase = flowStorage.openDatabase();
                                ContentValues cv = new ContentValues();
                                cv.put("end_time_mu", Long.valueOf(timestamp));
                                cv.put("is_ended", trueValue);
                                //language=sql
                                safeValue = sqlDatabase.update("apm_flow", cv,
                                        "apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
                                        new String[]{flowName, appLaunchId});
                            } catch (Throwable th) {
                                // Any throwable from opening or updating the database is captured
                                // instead of propagating out of invoke.
                                safeValue = ResultKt.createFailure(th);
                            }
                            Throwable error = safeValue instanceof Result.Failure ? ((Result.Failure) safeValue).exception : null;
                            if (error != null) {
                                flowStorage.logError("end app flow with duration", error);
                            }
                            // A failure is treated like an absent count; both become 0 on the next
                            // line.
                            Integer updated = (Integer) (safeValue instanceof Result.Failure ? null : safeValue);
                            // For example, one matching open flow gives 1 and thus true; a failed
                            // update gives false, so a failure logs both the storage error and the
                            // missing-flow message.
                            bl = (updated != null ? updated.intValue() : 0) > 0;
                        } else {
                            bl = null;
                        }
                        if (bl != null) {
                            Boolean canEnd = bl;
                            if (!canEnd.booleanValue()) {
                                canEnd = null;
                            }
                            // no running flow with this name was ended
                            if (canEnd == null && eventName != null) {
                                logMissingFlow(eventName);
                            }
                        }
                    }
                }
            }
        }
        // Unit is returned on every path, so callers cannot tell whether a flow was ended.
        return unit;
    }
}
