/*
 * Broadcast receiver that passes the battery level from each non-null intent to every registered
 * listener and unregisters itself once the last listener is removed. onReceive and removeListener
 * are both synchronized on the receiver, so delivery and removal never interleave.
 */
package app.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.apm.logging.ApmLogger;
import com.instabug.apm.di.f_2;

import java.util.ArrayList;

import app.jalmeria.DBUtil;

public final class BatteryLevelReceiver extends BroadcastReceiver {
    public final ApmLogger logger = f_2.w0();
    public final Context context;
    public final ArrayList listeners = new ArrayList<>();

    public BatteryLevelReceiver(Context context) {
        this.context = context;
    }

    @Override
    public final synchronized void onReceive(Context context, Intent intent) {
        int level;
        if (intent != null) {
            // Raw "level" extra, 0 when absent; it is not scaled by the "scale" extra.
            level = intent.getIntExtra("level", 0);
            for (BatteryLevelListener listener : (ArrayList<BatteryLevelListener>) this.listeners) {
                listener.onBatteryLevelChanged(level);
            }
        }
    }

    public final synchronized void removeListener(BatteryLevelListener batteryLevelListener) {
        if (batteryLevelListener != null) {
            try {
                // Unregistration happens only when this call removed an entry and left the list
                // empty; a listener that was not present changes nothing. Exceptions from either
                // step are logged, not rethrown.
                if (this.listeners.remove(batteryLevelListener) && this.listeners.isEmpty()) {
                    this.context.unregisterReceiver(this);
                    ApmLogger apmLogger = this.logger;
                    String simpleName = batteryLevelListener.getClass().getSimpleName();
                    apmLogger.getClass();
                    ApmLogger.writeToLogFile("batteryLevelReceiver unregistered from " + simpleName);
                }
            } catch (Exception e) {
                DBUtil.logError(0, "unregister BatteryLevelChangeBroadcast got error", e);
            }
        }
    }
}
