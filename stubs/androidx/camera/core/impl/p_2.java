/*
 * Stand-in for androidx.camera.core.impl.p_2, R8's merged name (in no library or file) of a CameraX type that
 * app.camera.CrashGuard implements; no member called.
 */
package androidx.camera.core.impl;

public interface p_2 {
}
