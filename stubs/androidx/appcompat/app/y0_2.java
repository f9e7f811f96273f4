/*
 * Stand-in for R8's merged name androidx.appcompat.app.y0_2 as the bug-report SDK uses it (P19; no real library
 * has it): an attachment's bytes read, and whether they were read.
 */
package androidx.appcompat.app;

public final class y0_2 {
    public final byte[] bytes;
    public final boolean read;

    public y0_2(byte[] bytes, boolean read) {
        this.bytes = bytes;
        this.read = read;
    }
}
