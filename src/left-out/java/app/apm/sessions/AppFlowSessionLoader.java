package app.apm.sessions;

import android.database.Cursor;

import androidx.compose.ui.node.k_2;

import app.cachemodel.LogCounts;
import app.cachemodel.SessionData;
import app.log.json.StringExtender;
import app.session2.FlowConfig;
import app.session2.FlowConfigSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.EmptyList;
import kotlin.collections.x_2;

public final class AppFlowSessionLoader implements StringExtender {
    public final com.instabug.apm.appflow.handler.c_2 flowHandler;
    public final FlowConfigSource limitProvider;

    public AppFlowSessionLoader(com.instabug.apm.appflow.handler.c_2 flowHandler, FlowConfigSource limitProvider) {
        this.flowHandler = flowHandler;
        this.limitProvider = limitProvider;
    }

    @Override
    public final void appendTag(SessionData sessionData, String sessionId) {
        io.sentry.util.a.p(sessionId, "sessionId");
        io.sentry.util.a.p(sessionData, "sessionCacheModel");
        com.instabug.apm.appflow.handler.d_2 stateHandler = (com.instabug.apm.appflow.handler.d_2) flowHandler;
        com.instabug.apm.appflow.handler.b_2 databaseHandler = (com.instabug.apm.appflow.handler.b_2) stateHandler.a_3;
        Object result;
        try {
            // The LEFT JOIN gives one row per flow attribute, and flows without attributes still
            // appear; ORDER BY id keeps a flow's rows adjacent for the parser.
            Cursor cursor = databaseHandler.b()
                    .Y("SELECT apm_flow.*, apm_flow_attribute.key, apm_flow_attribute.value FROM apm_flow LEFT JOIN apm_flow_attribute ON apm_flow_attribute.flow_id = apm_flow.id WHERE apm_flow.apm_session_id = ? ORDER BY apm_flow.id",
                    new String[]{sessionId});
            ArrayList flows;
            try {
                flows = databaseHandler.e.b(cursor);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            result = flows;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            databaseHandler.a("retrieve app flows", error);
        }
        List list = (List) (result instanceof Result.Failure ? null : result);
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        int limit = ((FlowConfig) limitProvider).getStoreLimit();
        // Only lists above the store limit are sorted and cut down to it
        List overflow = list.size() > limit ? list : null;
        // When the size is above the limit, the list is sorted with the given comparator and only
        // the first limit entries kept, e.g. 12 flows with a limit of 10 keeps 10.
        List trimmed = overflow == null ? null : x_2.b1(x_2.a1(overflow, new k_2(7)), limit);
        if (trimmed == null) {
            trimmed = list;
        }
        LogCounts counts = sessionData.logCounts;
        int stored = trimmed.size();
        int total = list.size();
        // Counts are written only when something was cut, so an earlier total stays unchanged when
        // every flow fits.
        LogCounts copyOrNull = counts != null && stored < total ? counts : null;
        if (copyOrNull != null) {
            copyOrNull.appFlowsTotalCount = total;
            copyOrNull.appFlowsDroppedByLimit = total - stored;
        }
        sessionData.appFlows = trimmed;
    }
}
