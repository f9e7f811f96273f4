/*
 * A single-method action that returns a result and may throw package-lookup, reflection or JSON
 * errors.
 */
package app.action;

import android.content.pm.PackageManager;

import org.json.JSONException;

public interface ReturnableAction {
    Object execute() throws PackageManager.NameNotFoundException, IllegalAccessException, NoSuchFieldException, JSONException;
}
