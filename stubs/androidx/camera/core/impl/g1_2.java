/*
 * Stand-in for androidx.camera.core.impl.g1_2, R8's merged name (in no library or file) of CameraX's internal camera
 * control as app.camera.CrashGuard implements it: its setters and requests, which an empty control ignores.
 */
package androidx.camera.core.impl;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public interface g1_2 {
    void a();

    void b(int flashMode);

    void d();

    void e();

    void g();

    void h();

    void i(Config options);

    ListenableFuture j(int captureMode, int flashType, List captureConfigs);

    void l();
}
