/*
 * Shrinks the stored session table to a fixed number of rows and returns the delete count, or 0
 * when no database provider is available.
 */
package apm.session;

import app.action.ReturnableAction;
import com.instabug.apm.di.f_2;
import database.DatabaseProvider;
import unnamed.ComposeHelpersKt;

public final class SessionTrimTask implements ReturnableAction {
    public final int limit;

    public SessionTrimTask(int i) {
        this.limit = i;
    }

    // Deletes all sessions except the newest `limit` ones.
    @Override
    public final Object execute() {
        DatabaseProvider provider = f_2.n();
        if (provider != null) {
            // With limit 10 and ids 1 to 15, the subquery keeps ids 6 to 15, so ids 1 to 5 are
            // deleted.
            return Integer.valueOf(provider.getDatabase().delete("apm_session_table", (String[]) null, ComposeHelpersKt.concatThreeStrings("session_id NOT IN (", "SELECT session_id FROM apm_session_table ORDER BY session_id DESC LIMIT " + this.limit, ")")));
        }
        return 0;
    }
}
