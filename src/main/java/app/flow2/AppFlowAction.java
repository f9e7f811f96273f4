/*
 * Handles one time-captured flow event per call, in one of two modes fixed by the constructor
 * used: setting or removing a key/value attribute on the newest unended flow of a name in the
 * current app launch, or starting a new flow row. Both modes test the gate with Unit, test the
 * filter with the event value, map the value through mapper, and call the next callback with the
 * time capture's d() value. They then drive AppFlowStateHandler's feature flags and its
 * database-backed storage directly with SQL on the apm_flow and apm_flow_attribute tables. Each
 * database step catches any Throwable, wraps it as a Kotlin Result failure, logs it through the
 * storage, and turns it into a neutral value (0 rows, -1, or null). As a result, invoke returns
 * Unit in both modes.
 */
package app.flow2;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.camera.core.impl.utils.q_2;

import appstate.AppStateEvent;
import appstate.ForegroundEvent;

import app.apm.TimeCapturedValue;

import flowsettings.FlowConfig;
import flowsettings.FlowConfigSource;

import app.handler.ApmEnabledValidator;
import app.handler.SqlDatabase;

import app.diagnostics.ConfigProvider;

import app.flow3.FlowAttributeRule;

import mapping.Lookup;
import validation.Validator;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

import app.apm.logging.ApmLogger;

import app.flow.AppFlowAttribute;
import app.flow.TimedValue;
import app.flow.AppLaunchInfo;

import app.session2.SessionStoreManager;

import app.session.SessionData;

import naming.FlowNameValidator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Nothing is reassigned after construction; the constructor that ran fixes mode, and mode decides
 * how provider, gate, filter and mapper are cast and used in invoke.
 */
public final class AppFlowAction implements Callback {
    /**
     * Typed as Object because its role differs by mode: mode 0 casts it to FlowConfig to read the
     * attribute limit, and mode 1 casts it to com.instabug.apm.di.c_2 and invokes it to get the
     * current AppStateEvent.
     */
    public final Object provider;
    public final ApmLogger logger;
    /**
     * In mode 0 it maps the event value to an AppFlowAttribute; in mode 1 it maps the event value
     * to the flow name String; a null result ends processing silently in both modes.
     */
    public final Lookup mapper;
    /**
     * Called with the Long from the time capture's d(); in mode 0 a Boolean.TRUE result drops the
     * attribute event, while in mode 1 the result is ignored.
     */
    public final Callback next;
    /**
     * Always cast to AppFlowStateHandler, which supplies the feature flags, the app launch id, the
     * storage and the clock used as a session manager.
     */
    public final com.instabug.apm.appflow.handler.AppFlowHandler flowHandler;
    /**
     * Tested with Unit.INSTANCE before anything else; false makes invoke do nothing but return
     * Unit.
     */
    public final Validator gate;
    /**
     * Tested with the raw event value after the gate passes; false drops the event.
     */
    public final Validator filter;
    // 0: sets or removes a flow attribute, 1: starts a flow
    public final int mode;

    /**
     * Attribute mode: the rule, a Validator and a FlowConfigSource become gate, filter and
     * provider.
     */
    public AppFlowAction(com.instabug.apm.appflow.handler.AppFlowHandler flowHandler, ApmLogger logger, FlowAttributeRule gate, Validator filter, Lookup mapper, FlowConfigSource provider, Callback next) {
        this.mode = 0;
        this.flowHandler = flowHandler;
        this.logger = logger;
        this.gate = gate;
        this.filter = filter;
        this.mapper = mapper;
        this.provider = provider;
        this.next = next;
    }

    /**
     * Flow-start mode: the enabled validator, name validator and ConfigProvider become gate,
     * filter and provider.
     */
    public AppFlowAction(com.instabug.apm.appflow.handler.AppFlowHandler flowHandler, ApmLogger logger, ApmEnabledValidator gate, FlowNameValidator filter, Lookup mapper, ConfigProvider provider, Callback next) {
        this.mode = 1;
        this.flowHandler = flowHandler;
        this.logger = logger;
        this.gate = gate;
        this.filter = filter;
        this.mapper = mapper;
        this.provider = provider;
        this.next = next;
    }

    /**
     * Takes a TimeCapturedValue and always returns Unit; the work is side effects on the database
     * and the logger, chosen by mode.
     */
    @Override
    public final Object invoke(Object event) {
        switch (this.mode) {
            case 0: {
                // A non-TimeCapturedValue argument throws ClassCastException here, and null throws
                // from the check that follows.
                TimeCapturedValue attributeEvent = (TimeCapturedValue) event;
                Intrinsics.checkNotNullParameter(attributeEvent, "param");
                TimeCapturedValue enabledEvent;
                if (this.gate.test(Unit.INSTANCE)) {
                    enabledEvent = attributeEvent;
                } else {
                    enabledEvent = null;
                }
                if (enabledEvent != null) {
                    Object name = attributeEvent.value;
                    // The filter sees the raw value, and only a passing value reaches
                    // mapper.apply.
                    if ((!this.filter.test(name) ? null : enabledEvent) != null) {
                        // A null mapping stops here with no log.
                        AppFlowAttribute attribute = (AppFlowAttribute) this.mapper.apply(name);
                        if (attribute != null) {
                            // The pair keeps the raw value as first, used for names in log
                            // messages, and the mapped attribute as second, whose name, key and
                            // value drive the SQL.
                            Pair named = new Pair(name, attribute);
                            // areEqual makes a null or FALSE reply from next count as allowed;
                            // only an exact TRUE blocks the attribute.
                            boolean isDisabled = Intrinsics.areEqual(this.next.invoke(Long.valueOf(attributeEvent.timeCapture.d())), Boolean.TRUE);
                            if (isDisabled) {
                                // The raw value is cast to AppFlowAttribute here, so the message
                                // names the flow from the unmapped event.
                                String attributeName = ((AppFlowAttribute) name).name;
                                if (attributeName != null) {
                                    ApmLogger logger = this.logger;
                                    Intrinsics.checkNotNullParameter(logger, "<this>");
                                    logger.logError(StringsKt.replace("Can’t set flow attribute, No flow existing with name %R, please start the flow by calling startFlow first.", "%R", attributeName, false));
                                }
                            }
                            // Clearing the pair skips all database work below, so a blocked event
                            // only produces the log line above.
                            if (isDisabled) {
                                named = null;
                            }
                            if (named != null) {
                                AppFlowAttribute first = (AppFlowAttribute) named.getFirst();
                                AppFlowAttribute named2 = (AppFlowAttribute) named.getSecond();
                                String name2 = named2.name;
                                // A null flow name or key ends processing silently; a null value
                                // with both present takes the removal branch at the end instead of
                                // an update or add.
                                if (name2 != null) {
                                    String attributeKey = named2.key;
                                    if (attributeKey != null) {
                                        String attributeValue = named2.value;
                                        if (attributeValue != null) {
                                            com.instabug.apm.appflow.handler.AppFlowStateHandler flowStateHandler = (com.instabug.apm.appflow.handler.AppFlowStateHandler) this.flowHandler;
                                            flowStateHandler.getClass();
                                            // The flags are re-read with isEnabled() before the
                                            // update, the count and the insert, so turning the
                                            // feature off midway skips the remaining steps.
                                            FlowConfig config = (FlowConfig) flowStateHandler.featureFlags;
                                            com.instabug.apm.appflow.handler.AppFlowStateHandler enabledHandler;
                                            if (config.isEnabled()) {
                                                enabledHandler = flowStateHandler;
                                            } else {
                                                enabledHandler = null;
                                            }
                                            com.instabug.apm.appflow.handler.AppFlowStorage storage = flowStateHandler.storage;
                                            Boolean success;
                                            // an existing attribute is updated, otherwise a new one is added
                                            if (enabledHandler != null) {
                                                // Every query below is scoped to this launch id, so
                                                // flows from other app launches are never touched.
                                                String appLaunchId = flowStateHandler.getAppLaunchId();
                                                com.instabug.apm.appflow.handler.AppFlowDatabaseHandler updateStorage = (com.instabug.apm.appflow.handler.AppFlowDatabaseHandler) storage;
                                                updateStorage.getClass();
                                                Intrinsics.checkNotNullParameter(appLaunchId, "appLaunchId");
                                                Object updateResult;
                                                try {
                                                    ContentValues values = new ContentValues();
                                                    values.put("value", attributeValue);
                                                    // The subquery picks only the highest-id unended
                                                    // flow with this name in this launch, and only the
                                                    // attribute row with the same key on it gets the new
                                                    // value; the call yields the changed row count.
                                                    updateResult = updateStorage.openDatabase().update("apm_flow_attribute", values, "flow_id IN (SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1) AND key = ?", new String[]{name2, appLaunchId, attributeKey});
                                                } catch (Throwable th) {
                                                    // Any Throwable, including SQL errors, becomes a
                                                    // Result failure instead of leaving invoke.
                                                    updateResult = ResultKt.createFailure(th);
                                                }
                                                Throwable updateError = updateResult instanceof Result.Failure ? ((Result.Failure) updateResult).exception : null;
                                                if (updateError != null) {
                                                    updateStorage.logError("update app flow attribute", updateError);
                                                }
                                                // A failure reads as null and then 0 rows; for
                                                // example 1 updated row gives true and ends here,
                                                // while 0 rows gives false and moves on to adding a
                                                // new row.
                                                Integer updatedRows = (Integer) (updateResult instanceof Result.Failure ? null : updateResult);
                                                success = (updatedRows != null ? updatedRows.intValue() : 0) > 0;
                                            } else {
                                                success = null;
                                            }
                                            // Only an exact FALSE continues: TRUE means the
                                            // existing key was updated and null means the feature
                                            // was off.
                                            if (success != null && (success.booleanValue() ? null : success) != null) {
                                                Number count;
                                                if ((config.isEnabled() ? flowStateHandler : null) != null) {
                                                    String appLaunchId = flowStateHandler.getAppLaunchId();
                                                    com.instabug.apm.appflow.handler.AppFlowDatabaseHandler countStorage = (com.instabug.apm.appflow.handler.AppFlowDatabaseHandler) storage;
                                                    countStorage.getClass();
                                                    Intrinsics.checkNotNullParameter(appLaunchId, "appLaunchId");
                                                    Object countResult;
                                                    try {
                                                        // Counts all attributes already on the same newest
                                                        // unended flow, so the limit applies per flow and
                                                        // not per launch.
                                                        Cursor cursor = countStorage.openDatabase().rawQuery("SELECT COUNT(*) FROM apm_flow_attribute WHERE flow_id IN (SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1)", new String[]{name2, appLaunchId});
                                                        Integer rowCount;
                                                        if (cursor != null) {
                                                            try {
                                                                Cursor firstRow = cursor.moveToFirst() ? cursor : null;
                                                                // An empty cursor gives 0, and the finally block
                                                                // closes the cursor whether or not the read throws.
                                                                rowCount = firstRow != null ? firstRow.getInt(0) : 0;
                                                            } finally {
                                                                cursor.close();
                                                            }
                                                        } else {
                                                            rowCount = null;
                                                        }
                                                        countResult = rowCount;
                                                    } catch (Throwable th) {
                                                        countResult = ResultKt.createFailure(th);
                                                    }
                                                    Throwable cause = countResult instanceof Result.Failure ? ((Result.Failure) countResult).exception : null;
                                                    if (cause != null) {
                                                        countStorage.logError("getting attribute count", cause);
                                                    }
                                                    Integer attributeCount = (Integer) (countResult instanceof Result.Failure ? null : countResult);
                                                    // A failed count or a null cursor becomes 0, so a
                                                    // counting error never blocks the add by itself.
                                                    count = attributeCount != null ? attributeCount.intValue() : 0;
                                                } else {
                                                    count = null;
                                                }
                                                if (count != null) {
                                                    int attributesCount = count.intValue();
                                                    FlowConfig flowConfig = (FlowConfig) this.provider;
                                                    flowConfig.getClass();
                                                    // The maxAttributes setting, FlowConfig.PROPERTIES[4].
                                                    int maxAttributes = flowConfig.getMaxAttributes();
                                                    // The comparison is strict: with maxAttributes 5, a
                                                    // flow holding 4 attributes accepts a fifth, and one
                                                    // holding 5 rejects it with the limit message.
                                                    if ((attributesCount < maxAttributes ? this : null) != null) {
                                                        String name3 = first.name;
                                                        Boolean attributeAdded;
                                                        if ((config.isEnabled() ? flowStateHandler : null) != null) {
                                                            String appLaunchId = flowStateHandler.getAppLaunchId();
                                                            com.instabug.apm.appflow.handler.AppFlowDatabaseHandler lookupStorage = (com.instabug.apm.appflow.handler.AppFlowDatabaseHandler) storage;
                                                            lookupStorage.getClass();
                                                            Intrinsics.checkNotNullParameter(appLaunchId, "appLaunchId");
                                                            Object flowIdResult;
                                                            try {
                                                                // Looks up the same newest unended flow again, this
                                                                // time for its id, to use as the new row's foreign
                                                                // key.
                                                                Cursor flowIdCursor = lookupStorage.openDatabase().rawQuery("SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1", new String[]{name2, appLaunchId});
                                                                Long foundId;
                                                                if (flowIdCursor != null) {
                                                                    try {
                                                                        Cursor firstRow = flowIdCursor.moveToFirst() ? flowIdCursor : null;
                                                                        if (firstRow != null) {
                                                                            // getColumnIndexOrThrow throws if the id column is
                                                                            // missing; the catch closes the cursor and rethrows
                                                                            // to the outer catch, which records the failure.
                                                                            foundId = firstRow.getLong(flowIdCursor.getColumnIndexOrThrow("id"));
                                                                        } else {
                                                                            foundId = null;
                                                                        }
                                                                    } catch (Throwable readError) {
                                                                        flowIdCursor.close();
                                                                        throw readError;
                                                                    }
                                                                } else {
                                                                    foundId = null;
                                                                }
                                                                // On the normal path the cursor is closed here,
                                                                // after the id is read.
                                                                if (flowIdCursor != null) {
                                                                    flowIdCursor.close();
                                                                }
                                                                flowIdResult = foundId;
                                                            } catch (Throwable th2) {
                                                                flowIdResult = ResultKt.createFailure(th2);
                                                            }
                                                            Throwable lookupError = flowIdResult instanceof Result.Failure ? ((Result.Failure) flowIdResult).exception : null;
                                                            if (lookupError != null) {
                                                                lookupStorage.logError("get app flow by name", lookupError);
                                                            }
                                                            // A failed lookup or no running flow leaves flowId
                                                            // null, which leads to the -1 sentinel and the "no
                                                            // flow" log below.
                                                            Number flowId = (Long) (flowIdResult instanceof Result.Failure ? null : flowIdResult);
                                                            long insertedFlowId;
                                                            if (flowId != null) {
                                                                long fId = flowId.longValue();
                                                                Object insertResult;
                                                                try {
                                                                    // apmFlowDao converts a TimedValue of flow id, key
                                                                    // and value into the ContentValues for the insert.
                                                                    insertResult = lookupStorage.openDatabase().insert("apm_flow_attribute", (ContentValues) lookupStorage.apmFlowDao.map(new TimedValue(fId, attributeKey, attributeValue)));
                                                                } catch (Throwable e) {
                                                                    insertResult = ResultKt.createFailure(e);
                                                                }
                                                                Throwable exception = insertResult instanceof Result.Failure ? ((Result.Failure) insertResult).exception : null;
                                                                if (exception != null) {
                                                                    lookupStorage.logError("add app flow attribute", exception);
                                                                }
                                                                Long resultLong = (Long) (insertResult instanceof Result.Failure ? null : insertResult);
                                                                if (resultLong != null) {
                                                                    insertedFlowId = resultLong.longValue();
                                                                } else {
                                                                    // -1 serves as the "not added" sentinel for both a
                                                                    // failed insert and a null result.
                                                                    insertedFlowId = -1L;
                                                                }
                                                            } else {
                                                                insertedFlowId = -1L;
                                                            }
                                                            // Any id other than -1 counts as added; for example
                                                            // -1 gives false and triggers the log below.
                                                            attributeAdded = Boolean.valueOf(insertedFlowId != -1L);
                                                        } else {
                                                            attributeAdded = null;
                                                        }
                                                        // Logs only when the add failed and the raw event's
                                                        // flow name is non-null; a disabled feature (null)
                                                        // or a successful add stays silent.
                                                        if (attributeAdded != null && (!attributeAdded.booleanValue() ? attributeAdded : null) != null && name3 != null) {
                                                            ApmLogger logger2 = this.logger;
                                                            Intrinsics.checkNotNullParameter(logger2, "<this>");
                                                            logger2.logError(StringsKt.replace("Can’t set flow attribute, No flow existing with name %R, please start the flow by calling startFlow first.", "%R", name3, false));
                                                        }
                                                    } else {
                                                        // Names come from the raw event value, and null key
                                                        // or flow name become empty strings before
                                                        // substitution.
                                                        String flowName = first.name;
                                                        Intrinsics.checkNotNullParameter(this.logger, "<this>");
                                                        String attributeName2 = first.key;
                                                        ApmLogger logger3 = this.logger;
                                                        if (attributeName2 == null) {
                                                            attributeName2 = "";
                                                        }
                                                        if (flowName == null) {
                                                            flowName = "";
                                                        }
                                                        String str4 = "%R1";
                                                        // The placeholders are filled in order %R1 key, %R2
                                                        // flow name, %R3 limit; for example key k, flow f
                                                        // and limit 5 produce: Flow attribute "k" wasn't
                                                        // added to "f". … up to 5 attributes.
                                                        String message = StringsKt.replace("Flow attribute \"%R1\" wasn't added to \"%R2\". Max allowed trace attributes reached. Please note that you can add up to %R3 attributes to the same flow", str4, attributeName2, false);
                                                        String str5 = "%R2";
                                                        String str6 = "%R3";
                                                        logger3.logError(StringsKt.replace(StringsKt.replace(message, str5, flowName, false), str6, String.valueOf(maxAttributes), false));
                                                    }
                                                }
                                            }
                                        } else {
                                            // a missing value removes the attribute
                                            com.instabug.apm.appflow.handler.AppFlowStateHandler flowStateHandler2 = (com.instabug.apm.appflow.handler.AppFlowStateHandler) this.flowHandler;
                                            flowStateHandler2.getClass();
                                            // Removal checks only the feature flag, with no limit
                                            // check and no separate flow lookup.
                                            if ((((FlowConfig) flowStateHandler2.featureFlags).isEnabled() ? flowStateHandler2 : null) != null) {
                                                String appLaunchId = flowStateHandler2.getAppLaunchId();
                                                com.instabug.apm.appflow.handler.AppFlowDatabaseHandler deleteStorage = (com.instabug.apm.appflow.handler.AppFlowDatabaseHandler) flowStateHandler2.storage;
                                                deleteStorage.getClass();
                                                Intrinsics.checkNotNullParameter(appLaunchId, "appLaunchId");
                                                Object deleteResult;
                                                try {
                                                    // Targets the key on the newest unended flow of this
                                                    // name in this launch, using the same subquery as
                                                    // the update.
                                                    deleteResult = deleteStorage.openDatabase().delete("apm_flow_attribute", new String[]{name2, appLaunchId, attributeKey}, "flow_id IN (SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1) AND key = ?");
                                                } catch (Throwable th3) {
                                                    deleteResult = ResultKt.createFailure(th3);
                                                }
                                                Throwable deleteError = deleteResult instanceof Result.Failure ? ((Result.Failure) deleteResult).exception : null;
                                                if (deleteError != null) {
                                                    deleteStorage.logError("remove app flow attribute", deleteError);
                                                }
                                                // The deleted row count is read and discarded; a
                                                // failure is only logged through the storage.
                                                Integer rows = (Integer) (deleteResult instanceof Result.Failure ? null : deleteResult);
                                                if (rows != null) {
                                                    rows.intValue();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Attribute mode returns here on every path.
                return Unit.INSTANCE;
            }
            // Any mode other than 0 runs the flow-start path; the constructors only ever set 0 or
            // 1.
            default: {
                TimeCapturedValue capturedEvent = (TimeCapturedValue) event;
                Intrinsics.checkNotNullParameter(capturedEvent, "param");
                // A false gate skips everything and falls through to return Unit.
                if ((this.gate.test(Unit.INSTANCE) ? this : null) != null) {
                    Validator filter = this.filter;
                    Intrinsics.checkNotNullParameter(filter, "<this>");
                    // A rejected value clears the event, which ends processing at the next check.
                    if (!filter.test(capturedEvent.value)) {
                        capturedEvent = null;
                    }
                    if (capturedEvent != null) {
                        Lookup mapper = this.mapper;
                        Intrinsics.checkNotNullParameter(mapper, "<this>");
                        // The mapped name keeps the original time capture, so later timestamp
                        // reads use the capture from the incoming event.
                        TimeCapturedValue mapped = new TimeCapturedValue(mapper.apply(capturedEvent.value), capturedEvent.timeCapture);
                        Object mappedValue = mapped.value;
                        // A null mapped name ends processing silently.
                        if (mappedValue != null) {
                            TimeCapturedValue flowStart = new TimeCapturedValue(mappedValue, mapped.timeCapture);
                            q_2 timeCapture = flowStart.timeCapture;
                            // next runs before any database work and even when the feature flags
                            // are off; its return value is ignored in this mode.
                            this.next.invoke(Long.valueOf(timeCapture.d()));
                            // The mapped value must be a String, or this cast throws
                            // ClassCastException.
                            String attributeName3 = (String) flowStart.value;
                            com.instabug.apm.appflow.handler.AppFlowStateHandler flowStateHandler3 = (com.instabug.apm.appflow.handler.AppFlowStateHandler) this.flowHandler;
                            flowStateHandler3.getClass();
                            // An unexpected null name fails fast here, before any database step.
                            Intrinsics.checkNotNullParameter(attributeName3, "name");
                            FlowConfig config2 = (FlowConfig) flowStateHandler3.featureFlags;
                            com.instabug.apm.appflow.handler.AppFlowStateHandler enabledHandler3;
                            if (config2.isEnabled()) {
                                enabledHandler3 = flowStateHandler3;
                            } else {
                                enabledHandler3 = null;
                            }
                            com.instabug.apm.appflow.handler.AppFlowStorage flowStorage = flowStateHandler3.storage;
                            Boolean active;
                            // a running flow with the same name is ended before the new one starts
                            if (enabledHandler3 != null) {
                                String appLaunchId3 = flowStateHandler3.getAppLaunchId();
                                com.instabug.apm.appflow.handler.AppFlowDatabaseHandler db = (com.instabug.apm.appflow.handler.AppFlowDatabaseHandler) flowStorage;
                                db.getClass();
                                Intrinsics.checkNotNullParameter(appLaunchId3, "appLaunchId");
                                Object endResult;
                                try {
                                    SqlDatabase sqlDb = db.openDatabase();
                                    ContentValues cv = new ContentValues();
                                    // Every matching unended row gets end_reason 2 and is_ended
                                    // true; unlike the attribute queries, this update has no
                                    // LIMIT, so all open flows with this name in the launch are
                                    // closed.
                                    cv.put("end_reason", Integer.valueOf(2));
                                    cv.put("is_ended", Boolean.valueOf(true));
                                    String[] args = new String[]{attributeName3, appLaunchId3};
                                    endResult = sqlDb.update("apm_flow", cv, "apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0", args);
                                } catch (Throwable th) {
                                    endResult = ResultKt.createFailure(th);
                                }
                                Throwable endError = endResult instanceof Result.Failure ? ((Result.Failure) endResult).exception : null;
                                if (endError != null) {
                                    db.logError("end app flow with reason", endError);
                                }
                                Integer endedRows = (Integer) (endResult instanceof Result.Failure ? null : endResult);
                                // At least one closed row sets active to true, and that triggers
                                // the warning that the old flow was abandoned; 0 rows or a failure
                                // gives false and no warning.
                                active = (endedRows != null ? endedRows.intValue() : 0) > 0;
                            } else {
                                active = null;
                            }
                            if (active != null && (!active.booleanValue() ? null : active) != null) {
                                ApmLogger logger4 = this.logger;
                                Intrinsics.checkNotNullParameter(logger4, "<this>");
                                logger4.logError(StringsKt.replace("A flow with name %R already started, It will be abandoned and a new flow with the same name will be started.", "%R", attributeName3, false));
                            }
                            // The c() and a() values of the same capture are passed to
                            // AppLaunchInfo in that order, after the name and launch ids.
                            long flowStartTs = timeCapture.c();
                            long flowEndTs = timeCapture.a();
                            AppStateEvent appStateEvent = (AppStateEvent) ((com.instabug.apm.di.c_2) this.provider).invoke();
                            // A null app state counts as foreground; otherwise only a
                            // ForegroundEvent does.
                            boolean isAppForeground = !(appStateEvent == null) ? appStateEvent instanceof ForegroundEvent : true;

                            // The flag is checked again, so a feature turned off after ending old
                            // flows inserts no new row.
                            if ((config2.isEnabled() ? flowStateHandler3 : null) != null) {
                                String appLaunchIdVal = flowStateHandler3.getAppLaunchId();
                                // clock is cast to SessionStoreManager; the current session's id
                                // and the cached session's coreSessionId are each stored as null
                                // when the session is missing.
                                SessionStoreManager sessionManager = (SessionStoreManager) flowStateHandler3.clock;
                                SessionData currentSession = sessionManager.getCurrentSession();
                                SessionData cachedSession = sessionManager.cachedSession;
                                AppLaunchInfo launchInfo = new AppLaunchInfo(attributeName3, appLaunchIdVal,
                                        currentSession != null ? currentSession.id : null,
                                        cachedSession != null ? cachedSession.coreSessionId : null,
                                        flowStartTs, flowEndTs, isAppForeground);
                                com.instabug.apm.appflow.handler.AppFlowDatabaseHandler startDatabase = (com.instabug.apm.appflow.handler.AppFlowDatabaseHandler) flowStorage;
                                startDatabase.getClass();
                                Object insertedIdResult;
                                try {
                                    SqlDatabase flowDatabase = startDatabase.openDatabase();
                                    // appLaunchDao converts the AppLaunchInfo into the column
                                    // values of the new apm_flow row.
                                    ContentValues launchValues = (ContentValues) startDatabase.appLaunchDao.map(launchInfo);
                                    insertedIdResult = flowDatabase.insert("apm_flow", launchValues);
                                } catch (Throwable th) {
                                    insertedIdResult = ResultKt.createFailure(th);
                                }
                                Throwable startError = insertedIdResult instanceof Result.Failure ? ((Result.Failure) insertedIdResult).exception : null;
                                if (startError != null) {
                                    startDatabase.logError("insert new app flow", startError);
                                }
                                // The inserted row id is read and discarded; a failure becomes
                                // null after being logged.
                                Long row = (Long) (insertedIdResult instanceof Result.Failure ? null : insertedIdResult);
                                if (row != null) {
                                    // Insert failures are only logged by startDatabase.a. The caller always
                                    // receives Unit in both modes.
                                    row.longValue();
                                }
                            }
                        }
                    }
                }
                // Leaving the switch reaches the shared return of Unit, the same value attribute
                // mode returns.
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
