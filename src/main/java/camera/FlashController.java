package camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.DeferrableSurface;

import bugreporting.BugReportingSettings;
import app.jalmeria.CrashReportUtils;
// held back with requestFirstSeen below: import com.instabug.library.settings.f_2;
import com.instabug.library.util.h_2;
// held back with fetchFirstSeen below: import com.symero.planyourgramScheduler.MainViewModel;
import app.diagnostics.DiagnosticsHelper;
// held back with requestFirstSeen below: import handler.DispatchCallback;
// held back with the auto recording's start below: import recording.ScreenRecorder;
import tasks.ExecutableTask;
import unnamed.ComposeHelpersKt;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Runnable settings task whose behaviour is chosen by mode. Mode 3 toggles auto screen recording;
 * every other mode sets whether a screenshot is required.
 */
public final class FlashController implements ExecutableTask {
    public static FlashController defaultInstance;
    public static FlashController sharedInstance;
    public final int mode;
    public boolean enabled;

    public FlashController(boolean enabled, int mode) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 3:
                if (DiagnosticsHelper.getInstance().isFeatureEnabled()) {
                    h_2.e("IBG-BR", "setAutoScreenRecordingEnabled: " + this.enabled);
                    boolean enabled = this.enabled;
                    h_2.e("IBG-BR", "setAutoScreenRecordingEnabled: " + enabled);
                    Context contextp = com.instabug.library.f_2.b();
                    // Enabling requires the media projection permission when a context exists.
                    // Disabling is always allowed.
                    if (contextp == null || !enabled || CrashReportUtils.hasMediaProjectionPermission(contextp)) {
                        // Re-enabling while already on is skipped, so the recorder is not notified
                        // twice.
                        if (!enabled || !ComposeHelpersKt.getSettingsInstance().autoScreenRecordingEnabled) {
                            ComposeHelpersKt.getSettingsInstance().autoScreenRecordingEnabled = enabled;
                            // held back until recording.ScreenRecorder (in no file; what it does once auto
                            // recording is on, no file shows) is in:
                            // if (z) {
                            //     ScreenRecorder.getInstance().onAutoRecordingEnabled();
                            // }
                        }
                    } else {
                        h_2.g("IBG-BR", "Please make sure to add FOREGROUND_SERVICE_MEDIA_PROJECTION to your manifest file before enabling auto screen recording.");
                    }
                }
                break;
            default: {
                h_2.e("IBG-BR", "setScreenshotRequired: " + enabled);
                DiagnosticsHelper diagnosticsHelper = DiagnosticsHelper.getInstance();
                boolean screenshotRequired = this.enabled;
                diagnosticsHelper.getClass();
                BugReportingSettings settings = BugReportingSettings.getInstance();
                if (settings != null) {
                    settings.screenshotRequired = screenshotRequired;
                }
                break;
            }
        }
    }

    /**
     * Copies the config's fields, surfaces and options, then adds FLASH_MODE 0 last so it
     * overrides any earlier flash setting.
     */
    public static CaptureConfig withFlashOff(CaptureConfig captureConfig) {
        final CaptureConfig.Builder builder = new CaptureConfig.Builder();
        builder.setTemplateType(captureConfig.getTemplateType());
        Iterator<DeferrableSurface> it = captureConfig.getSurfaces().iterator();
        while (it.hasNext()) {
            builder.addSurface(it.next());
        }
        builder.addImplementationOptions(captureConfig.getImplementationOptions());

        Camera2ImplConfig.Builder optionsBuilder = new Camera2ImplConfig.Builder();
        optionsBuilder.setCaptureRequestOption(CaptureRequest.FLASH_MODE, 0);
        builder.addImplementationOptions(optionsBuilder.build());
        return builder.build();
    }

    public static FlashController getInstance() {
        if (sharedInstance == null) {
            // Mode 5 makes the shared instance start enabled.
            sharedInstance = new FlashController(5);
        }

        return sharedInstance;
    }

    // held back until the first-seen request camera.FirstSeenService.fetch and its answer handler.DispatchCallback
    // kind 14 (what they send and do, no file shows), the feature settings' preferences f_2.A().{c,d} and
    // S/MainViewModel.logException (in no file) are in:
    // /**
    //  * Here enabled means a first-seen request has been started. Once set, later calls only fetch
    //  * again when skipFirstSeen is true.
    //  */
    // public synchronized void requestFirstSeen(Context context, boolean skipFirstSeen) {
    //     boolean requestFirstSeen;
    //     if (!skipFirstSeen) {
    //         if (!enabled) {
    //             // Skips the request only when the stored app version equals the current one
    //             com.instabug.library.settings.a.m().getClass();
    //             String lastSeenVersion;
    //             SharedPreferences preferences;
    //             if (f_2.A() != null && (preferences = (SharedPreferences) f_2.A().c) != null) {
    //                 lastSeenVersion = preferences.getString("instabug_last_app_version", null);
    //             } else {
    //                 lastSeenVersion = null;
    //             }
    //             boolean appVersionUnchanged = false;
    //             // With no stored version this is treated as a change, so the request is made.
    //             if (lastSeenVersion != null) {
    //                 String currentVersion = h_2.p(context);
    //                 com.instabug.library.settings.a.m().getClass();
    //                 String storedVersion;
    //                 SharedPreferences storedPreferences;
    //                 if (f_2.A() != null && (storedPreferences = (SharedPreferences) f_2.A().c) != null) {
    //                     storedVersion = storedPreferences.getString("instabug_last_app_version", null);
    //                 } else {
    //                     storedVersion = null;
    //                 }
    //                 appVersionUnchanged = currentVersion.equals(storedVersion);
    //             }
    //             if (appVersionUnchanged) {
    //                 requestFirstSeen = false;
    //             } else {
    //                 com.instabug.library.settings.a.m().getClass();
    //                 if (f_2.A() != null) {
    //                     SharedPreferences.Editor editor = (SharedPreferences.Editor) f_2.A().d;
    //                     if (editor != null) {
    //                         // The stored version is cleared to null rather than set to the current
    //                         // version.
    //                         editor.putString("instabug_last_app_version", null);
    //                         editor.apply();
    //                     }
    //                 }
    //                 requestFirstSeen = true;
    //             }
    //         } else {
    //             requestFirstSeen = false;
    //         }
    //     } else {
    //         requestFirstSeen = true;
    //     }
    //
    //     if (requestFirstSeen) {
    //         // Set before the asynchronous fetch, so concurrent callers that do not skip do not
    //         // start a second request.
    //         enabled = true;
    //         if (FirstSeenService.instance == null) {
    //             FirstSeenService.instance = new FirstSeenService(0);
    //         }
    //         FirstSeenService.instance.fetch(context, new DispatchCallback(this, context, 14));
    //     }
    // }
    //
    // public void fetchFirstSeen(boolean skipFirstSeen) {
    //     try {
    //         Context context = com.instabug.library.f_2.b();
    //         // With no application context, nothing is requested and enabled stays unchanged.
    //         if (context != null) {
    //             requestFirstSeen(context, skipFirstSeen);
    //         }
    //     } catch (Exception e) {
    //         MainViewModel.logException(e, new StringBuilder("json exception while fetching first_seen request"), "IBG-Core");
    //     }
    // }

    public static final FlashController NONE = new FlashController(false, 0);

    public void logDebug(String message) {
        if (enabled)
            Log.d("ImagePicker", message);
    }

    /**
     * Returns true only when enabled, listSize is true, and some request has FLASH_MODE 2. Null
     * modes are skipped.
     */
    public boolean isFlashModeOn(ArrayList captureRequest, boolean listSize) {
        boolean isFlashModeOn = false;
        if (enabled) {
            if (listSize) {
                Iterator parameter = captureRequest.iterator();
                while (true) {
                    if (!parameter.hasNext()) {

                        break;
                    }
                    Integer flashMode = ((CaptureRequest) parameter.next()).get(CaptureRequest.FLASH_MODE);
                    if (flashMode != null && flashMode.intValue() == 2) {
                        isFlashModeOn = true;
                        break;
                    }
                }

                return isFlashModeOn;
            }
        }
        return isFlashModeOn;
    }

    public void logWarning(String message) {
        if (enabled)
            Log.w("ImagePicker", message);
    }

    /**
     * Mode 1 enables only when the flash mode quirk is present, and mode 5 always enables. Any
     * other mode leaves enabled false.
     */
    public FlashController(int mode) {
        this.mode = mode;
        if (mode != 1) {
            if (mode != 5) {
                return;
            }
            this.enabled = true;
        } else {
            this.enabled = DeviceQuirks.get(TorchIsClosedAfterImageCapturingQuirk.class) != null;

        }
    }
}
