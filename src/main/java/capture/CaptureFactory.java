/*
 * Builds a CaptureSession from a config: the combined view filters, the rect collector, the
 * launcher, and a capture strategy chosen by config.c. Registry filters are read when this is
 * called, so FilterRegistry.configure must run first to take effect.
 */
package capture;

import android.app.Activity;

import androidx.camera.camera2.internal.r1_2;

import app.handlers.DispatchHandler;

import fallback.DefaultCapture;

import java.util.Set;

import app.crash.DatabaseMigration;

import screenshot.BitmapListener;

import kotlin.collections.SetsKt;

public interface CaptureFactory {
    static CaptureSession create(final r1_2 config) {
        // held back: an unused read of com.instabug.library.tracking.f_2 (in no file): final com.instabug.library.tracking.f_2 tracker = com.instabug.library.internal.servicelocator.a.a_3;
        final Set filters = SetsKt.mutableSetOf(new ViewFilter[] { PrivateViewFilter.instance });
        filters.addAll(FilterRegistry.filters);
        final ViewFilterGroup viewFilterGroup = new ViewFilterGroup(filters);
        final com.google.android.exoplayer2.drm.a originRef = new com.google.android.exoplayer2.drm.a(27);
        final ViewRectCollector collector = new ViewRectCollector(viewFilterGroup, originRef);
        // config.d is cast to Activity, so a non-Activity value throws ClassCastException here.
        final DispatchHandler captureLauncher = new DispatchHandler((Activity)config.d, 13);
        final int c = config.c;
        final DatabaseMigration version = AbstractCapture.version;
        com.instabug.library.settings.a.m();
        final boolean enabled = com.instabug.library.settings.a.C();
        CaptureStrategy captureStrategy = null;
        // version is never null, so this reduces to the enabled check. When the setting is
        // disabled, c is never looked at.
        if ((!enabled ? null : version) != null) {
            if (c != 0) {
                if (c == 1) {
                    captureStrategy = MediaProjectionCapture.instance;
                }
            }
            else {
                captureStrategy = CameraCapture.instance;
            }
        }
        // Any other c, such as 2, or a disabled setting falls back to DefaultCapture.
        final CaptureStrategy chosenStrategy = captureStrategy == null ? DefaultCapture.instance : captureStrategy;
        return new CaptureSession((BitmapListener)config.e, captureLauncher, chosenStrategy, collector);
    }
}
