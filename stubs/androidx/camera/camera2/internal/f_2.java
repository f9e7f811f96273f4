/*
 * Stand-in for androidx.camera.camera2.internal.f_2, an R8-merged name (no published library has it) of the
 * bug-report SDK's tasks, of its kinds only 20, which the ANR plugin delegate runs on the SDK's pool when the network
 * comes back while ANRs are enabled: the ANRs' sync. The SDK's server is outside and no ANR is stored in the build
 * (the detector logs each one), so nothing is sent; the sync is logged.
 */
package androidx.camera.camera2.internal;

import com.instabug.library.util.InstabugUtils;

public final class f_2 implements Runnable {
    private final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 20) {
            InstabugUtils.logDebug("IBG-CR", "ANRs sync: the SDK's server is outside, nothing sent");
        }
    }
}
