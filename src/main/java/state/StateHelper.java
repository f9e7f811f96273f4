package state;

import android.content.Context;

import com.instabug.library.InstabugContext;
import com.instabug.library.model.State;
import com.instabug.library.util.InstabugUtils;

import org.json.JSONArray;

/**
 * A report state's last items: the SDK's log (its file log waits: none kept), and, as the report is closed, the
 * device's battery and memory then.
 */
public final class StateHelper {
    private StateHelper() {
    }

    public static String getInstabugLog() {
        return new JSONArray().toString();
    }

    public static void finalizeState(State state) {
        Context context = InstabugContext.getApplicationContext();
        if (context == null) {
            return;
        }
        state.put("battery_level", InstabugUtils.getBatteryLevel(context));
        state.put("battery_state", InstabugUtils.getBatteryState(context));
        state.put("memory_used", InstabugUtils.getTotalMemoryMb(context) - InstabugUtils.getAvailableMemoryMb(context));
    }
}
