/*
 * Runs one of three jobs chosen by type, with one payload field whose class depends on that type.
 * Type 0 returns its ReportDraft payload unchanged; type 1 parses the payload as a JSON string and
 * hands it, as a nested type 2 task, to an i_2 runner with SessionsConfig(720, 10, 2) as the
 * second argument. Type 2, and any type other than 0 or 1, reads interval, max_number and mode
 * from a JSONObject payload, each falling back to those same numbers.
 */
package app.support;

import androidx.navigation.p_2;

import com.instabug.bug.i_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.action.ReturnableAction;
import sessionconfig.SessionsConfig;

public final class ConfigParsingTask implements ReturnableAction {
    public final int type;
    public final Object payload;

    public ConfigParsingTask(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final Object execute() throws JSONException {
        switch (this.type) {
            case 0:
                ReportDraft reportDraft = (ReportDraft) this.payload;
                /* held back until app.support.CollectionClickListener (in no file; what its prepare makes of a view
                   node's draft no file shows):
                CollectionClickListener.prepare(reportDraft);
                */
                return reportDraft;
            case 1:
                return mapToSessionConfig();
            default:
                return mapToSessionConfig();
        }
    }

    public final SessionsConfig mapToSessionConfig() throws JSONException {
        switch (this.type) {
            case 1:
                // A malformed string throws JSONException here, before the runner is created.
                JSONObject jsonObject = new JSONObject((String) this.payload);
                i_2 runner = new i_2(16, 0);
                runner.c = new p_2("SessionsConfigMapper");
                return (SessionsConfig) runner.k(new ConfigParsingTask(jsonObject, 2), new SessionsConfig(720, 10, 2));
            default:
                JSONObject configJson = (JSONObject) this.payload;
                // For example {"interval":60} yields SessionsConfig(60, 10, 2).
                return new SessionsConfig(configJson.optInt("interval", 720), configJson.optInt("max_number", 10), configJson.optInt("mode", 2));
        }
    }
}
