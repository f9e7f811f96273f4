package app.camera;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;
import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import app.jalmeria.CrashReportUtils;
import app.flags.FeatureToggle;

import coil.size.Size;
import coil.util.HardwareBitmapService;

// held back with buildDataHub below: import com.instabug.library.datahub.h_2;
// held back with buildDataHub below: import com.instabug.library.datahub.p_2;
import com.instabug.library.f_2;
import com.instabug.library.settings.e_2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One flag serves several interfaces; its meaning depends on which constructor set it.
 */
public final class ScreenshotProjectionToggle implements FeatureToggle, HardwareBitmapService {
    public static ScreenshotProjectionToggle instance;
    public boolean enabled;

    public ScreenshotProjectionToggle(boolean enabled) {
        this.enabled = enabled;
    }

    // held back until the data hub com.instabug.library.datahub.{a,h_2,p_2} and its stores, the service locator's
    // servicelocator.a.{p_3,q_3} (which stores, no file shows), are in:
    // public com.instabug.library.datahub.a buildDataHub() {
    //     // Keeps the two stores in listed order, dropping p_2 stores while disabled.
    //     Iterable stores = CollectionUtils.listOf(new h_2[]{(h_2) com.instabug.library.internal.servicelocator.a.p_3.getValue(), (h_2) com.instabug.library.internal.servicelocator.a.q_3.getValue()});
    //     ArrayList list = new ArrayList<>();
    //     for (Object o : stores) {
    //         h_2 store = (h_2) o;
    //         // p_2 stores are only included while enabled
    //         if (!this.enabled && store instanceof p_2) {
    //             continue;
    //         }
    //         list.add(o);
    //     }
    //     return new com.instabug.library.datahub.a(list);
    // }

    public boolean hasAutoFlashMode(ArrayList fallbackRequests, boolean requested) {
        // True only when enabled, requested, and some fallback request uses AE mode 2 or 3.
        if (this.enabled && requested) {
            Iterator it = fallbackRequests.iterator();
            while (it.hasNext()) {
                // A request with no AE mode set makes intValue fail here.
                int aeMode = ((CaptureRequest) it.next()).get(CaptureRequest.CONTROL_AE_MODE).intValue();
                if (aeMode == 2 || aeMode == 3) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean allowHardwareWorkerThread() {
        return this.enabled;
    }

    @Override
    public boolean allowHardwareMainThread(Size key) {
        return this.enabled;
    }

    @Override
    public void run() {
        com.instabug.library.util.h_2.e("IBG-BR", "setScreenshotByMediaProjectionEnabled: " + this.enabled);
        Context context = f_2.b();
        // Only logs a warning when the permission is missing; the setting is still stored below.
        if (context != null && this.enabled && !CrashReportUtils.hasMediaProjectionPermission(context)) {
            com.instabug.library.util.h_2.g("IBG-BR", "Initial screenshot won't be displayed in your bug reports as FOREGROUND_SERVICE_MEDIA_PROJECTION permission is missing from the app's manifest file.");
        }
        com.instabug.library.settings.a settings = com.instabug.library.settings.a.m();
        boolean enabled = this.enabled;
        settings.getClass();
        e_2.a().p = enabled;
    }

    /**
     * Kind 1 and 3 reflect whether a quirk is present, kind 5 is always on, and every other kind
     * is off.
     */
    public ScreenshotProjectionToggle(int kind) {
        boolean enabled = false;
        if (kind == 1) {
            enabled = DeviceQuirks.get(StillCaptureFlashStopRepeatingQuirk.class) != null;
        } else if (kind == 3) {
            enabled = androidx.camera.core.internal.compat.quirk.DeviceQuirks.get(SurfaceOrderQuirk.class) != null;
        } else if (kind == 5) {
            enabled = true;
        }
        this.enabled = enabled;
    }

    public ScreenshotProjectionToggle(Quirks fallback) {
        this.enabled = fallback.contains(UseTorchAsFlashQuirk.class);
    }

    public ScreenshotProjectionToggle() {
        this.enabled = false;
    }
}
