/*
 * Stand-in for jalmeria.ThrowableMapper, the bug-report SDK's JSON form of a throwable: its class, message,
 * stack trace and cause.
 */
package jalmeria;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ThrowableMapper {
    private ThrowableMapper() {
    }

    /** The given message wins; without one, the throwable's own message is taken. */
    public static JSONObject toJson(String message, Throwable throwable) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", throwable.getClass().getName());
            json.put("message", message != null ? message : throwable.getMessage());
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            json.put("stackTrace", trace.toString());
            Throwable cause = throwable.getCause();
            if (cause != null && cause != throwable) {
                json.put("cause", toJson(null, cause));
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
