/*
 * Stand-in for R8's merged name ui.results.IndexedRunnable (in no file), of its kinds only 23 and 24. Kind 23, the
 * ANR plugin delegate's start on the SDK's pool: the ANR settings applied to the visual user steps, then, while ANRs
 * are enabled, their sync (androidx.camera.camera2.internal.f_2 kind 20); the modes the SDK's settings cached
 * (library.settings.a's m, r: in no file) are not handed on. Kind 24, as the copy's AnrDetectorThread runs it: the
 * ANR detector's watch. Every half second it asks the main thread to answer; a main
 * thread that has not answered for five seconds is an ANR, logged once under the crash module's tag with the main
 * thread's stack, until it answers again. It ends when its thread is interrupted.
 */
package ui.results;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.camera.camera2.internal.f_2;

import anrstate.AnrState;

import com.instabug.anr.AnrDetectorThread;
import com.instabug.anr.AnrPluginDelegate;
import com.instabug.library.visualusersteps.VisualUserStepsManager;
import com.instabug.library.util.InstabugUtils;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public final class IndexedRunnable implements Runnable {
    private static final long TICK_MILLIS = 500;
    private static final long ANR_MILLIS = 5000;

    private final Object owner;
    private final int kind;

    public IndexedRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 23) {
            AnrPluginDelegate delegate = (AnrPluginDelegate) owner;
            ((VisualUserStepsManager) delegate.visualUserStepsManager$delegate.getValue())
                    .applyConfiguration(delegate.getAnrSettings());
            if (delegate.getAnrSettings().isEnabled()) {
                new f_2(20).run();
            }
        } else if (kind == 24) {
            watch((AnrDetectorThread) owner);
        }
    }

    private static void watch(AnrDetectorThread thread) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        AnrState state = thread.anrState;
        while (!thread.interruptRequested) {
            AtomicBoolean answered = new AtomicBoolean(false);
            mainHandler.post(() -> answered.set(true));
            try {
                Thread.sleep(TICK_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
            if (answered.get()) {
                state.blockedSince = 0;
                state.reported = false;
                continue;
            }
            long now = SystemClock.uptimeMillis();
            if (state.blockedSince == 0) {
                state.blockedSince = now - TICK_MILLIS;
            }
            if (!state.reported && now - state.blockedSince >= ANR_MILLIS) {
                state.reported = true;
                InstabugUtils.logError("IBG-CR", "ANR: the main thread has not answered for 5 seconds at "
                        + Arrays.toString(Looper.getMainLooper().getThread().getStackTrace()));
            }
        }
    }
}
