/*
 * Stand-in for R8's merged name androidx.camera.camera2.internal.r1_2 (in no file; CameraX has no such class): only the
 * form capture.CaptureFactory.create reads, a screenshot's request: its strategy's number (c: 0 the camera capture,
 * 1 the media projection), its activity (d) and the listener of its bitmap (e).
 */
package androidx.camera.camera2.internal;

public final class r1_2 {
    public final int c;
    public final Object d;
    public final Object e;

    public r1_2(int c, Object d, Object e) {
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
