/*
 * Stand-in for the image picker library's logger (relocated package, no registry has it): logs to
 * logcat when enabled.
 */
package logging;

import android.util.Log;

public final class PickerLogger {
    private static final PickerLogger INSTANCE = new PickerLogger();
    public boolean isEnabled = true;

    public static PickerLogger getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void log(String message) {
        if (isEnabled) {
            Log.d("ImagePicker", message);
        }
    }
}
