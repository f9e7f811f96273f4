package app.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.apm.logging.ApmLogger;
import com.instabug.apm.di.f_2;

import java.util.ArrayList;

import app.jalmeria.DBUtil;

/**
 * The charging state beside the battery level: a power connected or disconnected broadcast is told
 * to every registered listener; it unregisters itself from the context once the last listener is removed.
 */
public final class BatteryLevelSource extends BroadcastReceiver {
    public final ApmLogger logger = f_2.w0();
    public final Context context;
    public final ArrayList listeners = new ArrayList<>();

    public BatteryLevelSource(Context context) {
        this.context = context;
    }

    @Override
    public final synchronized void onReceive(Context context, Intent intent) {
        if (intent != null) {
            boolean charging = Intent.ACTION_POWER_CONNECTED.equals(intent.getAction());
            for (BatteryLevelListener listener : (ArrayList<BatteryLevelListener>) this.listeners) {
                listener.onChargingStateChanged(charging);
            }
        }
    }

    /**
     * As the battery level receiver's: null is ignored, and the receiver is unregistered only when
     * this call removed a listener and left the list empty.
     */
    public final synchronized void removeListener(BatteryLevelListener batteryLevelListener) {
        if (batteryLevelListener != null) {
            try {
                if (this.listeners.remove(batteryLevelListener) && this.listeners.isEmpty()) {
                    this.context.unregisterReceiver(this);
                    ApmLogger.writeToLogFile("chargingStateReceiver unregistered from " + batteryLevelListener.getClass().getSimpleName());
                }
            } catch (Exception e) {
                DBUtil.logError(0, "unregister PowerConnectionBroadcast got error", e);
            }
        }
    }
}
