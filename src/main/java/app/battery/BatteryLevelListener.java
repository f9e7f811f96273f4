/*
 * Callback contract for battery level changes and charging-state changes.
 */
package app.battery;

public interface BatteryLevelListener {
    void onBatteryLevelChanged(int level);

    void onChargingStateChanged(boolean isCharging);
}
