package app.norlavo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a loggable event in the SR system.
 * Each implementation returns a basic JSONObject with its essential fields.
 */
public interface SrLog {
  String getLogType();

  /**
   * Builds the object on each call and may throw while putting fields.
   */
  JSONObject getSrJsonRep() throws JSONException;
}
