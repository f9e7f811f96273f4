/*
 * Database access for app flows: it supplies an open database from the injected provider and
 * reports failures. AppFlowStateHandler casts its storage to this class, calls openDatabase() to
 * run updates and sends any caught error to logError(). Two mappers and a cursor mapper are also
 * taken in and kept.
 */
package com.instabug.apm.appflow.handler;

import codec.Mapper;

import com.instabug.library.util.InstabugUtils;

import app.jalmeria.DBUtil;

import app.database.CursorMapper;

import database.DatabaseProvider;

import app.apm.logging.ApmLogger;

import app.handler.SqlDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class AppFlowDatabaseHandler implements AppFlowStorage {

    public final DatabaseProvider databaseManager;
    public final ApmLogger logger;
    public final Mapper appLaunchDao;
    public final Mapper apmFlowDao;
    public final CursorMapper timeProvider;

    public AppFlowDatabaseHandler(final DatabaseProvider databaseProvider,
                                  final ApmLogger logger,
                                  final Mapper contentValuesMapper,
                                  final Mapper contentValuesMapper2,
                                  final CursorMapper diagnosticsHelper) {
        this.databaseManager = databaseProvider;
        this.logger = logger;
        this.appLaunchDao = contentValuesMapper;
        this.apmFlowDao = contentValuesMapper2;
        this.timeProvider = diagnosticsHelper;
    }

    /**
     * Log APM App Flow Database error
     *
     * @param action performed action
     * @param throwable error detail
     */
    public final void logError(final String action, final Throwable throwable) {
        // With action "end flows" the message is "APM app flow database error : end flows"; the
        // prefix ends in a space, and the concatenated part starts with ": ".
        final String msg = "APM app flow database error " + ": ".concat(action);
        this.logger.getClass();
        // Each error is reported twice: once through the SDK's debug logging with the exception,
        // and once through DBUtil.
        InstabugUtils.logErrorWithException("IBG-APM", msg, throwable);
        DBUtil.logError(0, msg, throwable);
    }

    /**
     * Open the database
     *
     * @return database instance
     */
    public final SqlDatabase openDatabase() {
        // Throws if the provider returns null, so callers never receive a null database.
        SqlDatabase sqDatabase = this.databaseManager.openDatabase();
        Intrinsics.checkNotNullExpressionValue(sqDatabase, "databaseManager.openDatabase()");
        return sqDatabase;
    }
}
