/*
 * Holds one log message with its level and date, and turns it into JSON in two shapes. toJson
 * gives the message, optional level and date, and getSrJsonRep adds log_type and timestamp to that
 * same object.
 */
package logging;

import app.norlavo.SrLog;
import com.instabug.library.logging.InstabugLog;
import com.instabug.library.util.InstabugUtils;
import com.instabug.library.util.h_2;

import org.json.JSONException;
import org.json.JSONObject;

import serialization.JsonConvertible;

public final class LogEntry implements JsonConvertible, SrLog {
    public String logMessage;
    public long logDate;
    public InstabugLog.LogLevel logLevel;

    public LogEntry() {
    }

    @Override
    public JSONObject toJson() {
        return buildJson();
    }

    /**
     * A JSONException is only logged, so the object is returned partly filled and never null; the
     * level key is omitted when logLevel is null.
     */
    public JSONObject buildJson() {
        JSONObject sm = new JSONObject();
        try {
            sm.put("log_message", logMessage);
            if (logLevel != null) {
                sm.put("log_message_level", logLevel.toString());
            }
            sm.put("log_message_date", logDate);
        } catch (JSONException e) {
            h_2.h("IBG-Core", "Error while parsing instabug logs", e);
        }
        return sm;
    }

    @Override
    public String getLogType() {
        return "IBG_LOG";
    }

    /**
     * Unlike buildJson, returns null when a put fails; logDate is written twice, under
     * log_message_date and timestamp.
     */
    @Override
    public JSONObject getSrJsonRep() {
        try {
            JSONObject sm = buildJson();
            sm.put("log_type", getLogType());
            sm.put("timestamp", logDate);
            return sm;
        } catch (JSONException e) {
            InstabugUtils.logErrorWithException("IBG-Core", "Failed to parse Instabug Log to JSON:", e);
            return null;
        }
    }
}
