/*
 * Prunes the apm_flow table when invoked with Unit. Kind 0 deletes rows that have no session and
 * either belong to another app launch or are already ended, but only while the feature flag is on.
 * Any other kind deletes every row. invoke casts its argument to Unit and hands it to handle,
 * which reads the handler's flags and storage. Both database paths catch any Throwable, wrap it as
 * a Kotlin Result failure and log it through the storage handler, so errors never reach the
 * caller.
 */
package app.flow2;

import com.instabug.apm.appflow.handler.AppFlowDatabaseHandler;
import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.appflow.handler.AppFlowStateHandler;
import app.handler.SqlDatabase;
import flowsettings.FlowConfig;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FlowCleaner implements Callback {

    /**
     * Fixed at construction; it picks the branch in both handle and invoke.
     */
    public final int kind;
    /**
     * This must be an AppFlowStateHandler at runtime, because handle casts it to that type without
     * checking.
     */
    public final AppFlowHandler owner;

    public FlowCleaner(AppFlowHandler appFlowHandler, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.owner = appFlowHandler;
        } else {
            this.owner = appFlowHandler;
        }
    }

    // kind 0 drops dangling flows, any other kind clears all stored flows
    public final void handle(Unit param) {
        int i = kind;
        AppFlowHandler appFlowHandler = owner;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(param, "param");
                AppFlowStateHandler appFlowStateHandler = (AppFlowStateHandler) appFlowHandler;
                FlowConfig flowConfig = (FlowConfig) appFlowStateHandler.featureFlags;
                Object fallback = null;
                // When the flag is off, the cleanup is skipped and handle returns without touching
                // storage.
                if ((!flowConfig.isEnabled() ? null : appFlowStateHandler) != null) {
                    String launchId = appFlowStateHandler.getAppLaunchId();
                    AppFlowDatabaseHandler appFlowDatabaseHandler = (AppFlowDatabaseHandler) appFlowStateHandler.storage;
                    Intrinsics.checkNotNullParameter(launchId, "launchId");
                    Object result;
                    try {
                        SqlDatabase sqlDatabase = appFlowDatabaseHandler.openDatabase();
                        // Rows with a session are always kept. Suppose the current launch is A: a
                        // sessionless row from launch B is deleted, a sessionless row from A with
                        // is_ended 1 is deleted, and a sessionless open row from A is kept.
                        int delete = sqlDatabase.delete("apm_flow", new String[]{launchId}, "apm_session_id IS NULL AND (app_launch_id != ? OR is_ended == 1)");
                        result = Integer.valueOf(delete);
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    Throwable dropError = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                    if (dropError != null) {
                        appFlowDatabaseHandler.logError("drop dangling flows", dropError);
                    }
                    // A failure yields null here, so the deleted-row count is read only after a
                    // successful delete.
                    Integer deletedRows = (Integer) (!(result instanceof Result.Failure) ? result : fallback);
                    if (deletedRows != null) {
                        deletedRows.intValue();
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(param, "param");
                // Unlike kind 0, this branch does not check the feature flag before wiping the
                // table.
                AppFlowDatabaseHandler clearDatabase = (AppFlowDatabaseHandler) ((AppFlowStateHandler) appFlowHandler).storage;
                Object clearResult;
                try {
                    clearDatabase.openDatabase().execSQL("DELETE FROM apm_flow");
                    clearResult = Unit.INSTANCE;
                } catch (Throwable th3) {
                    clearResult = ResultKt.createFailure(th3);
                }
                Throwable clearError = clearResult instanceof Result.Failure ? ((Result.Failure) clearResult).exception : null;
                if (clearError != null) {
                    clearDatabase.logError("clear app flows", clearError);
                }
                return;
            }
        }
    }

    /**
     * Both kinds go through handle. An argument that is not Unit fails the cast, and the return
     * value is always Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                handle((Unit) obj);
                return unit;
            default:
                handle((Unit) obj);
                return unit;
        }
    }
}
