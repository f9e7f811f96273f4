package app.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.facebook.appevents.codeless.ViewIndexingTrigger.OnShakeListener;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import kotlin.jvm.internal.Intrinsics;
/**
 * Turns accelerometer readings into shake events for the callback. Every sensor callback first
 * asks CrashShieldHandler whether to skip, and reports any throwable instead of letting it reach the
 * sensor thread.
 */
public final class ShakeDetector implements SensorEventListener {

    public OnShakeListener callback;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(sensor, "sensor");
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, this);
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            // Only x, y and z are read, so the event must carry at least three values.
            Intrinsics.checkNotNullParameter(sensorEvent, "event");
            OnShakeListener callback = this.callback;
            if (callback != null) {
                float[] values = sensorEvent.values;
                float x = values[0];
                float y = values[1];
                float z = values[2];

                float standardGravity = SensorManager.STANDARD_GRAVITY;
                double dX = x / standardGravity;
                double dY = y / standardGravity;
                double dZ = z / standardGravity;
                // A shake is an acceleration of more than 2.3 g
                if (Math.sqrt((dZ * dZ) + ((dY * dY) + (dX * dX))) > 2.3d) {
                    callback.onShake();
                }
            }
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, this);
        }
    }
}
