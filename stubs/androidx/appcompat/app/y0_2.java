/*
 * Stand-in for R8's merged name androidx.appcompat.app.y0_2 as the bug-report SDK uses it (no real library
 * has it): an attachment's bytes read, and whether they were read; kind 6, the report state's shared worker
 * (app.bugreport2.BugReportState keeps it in d).
 */
package androidx.appcompat.app;

public final class y0_2 {
    public final byte[] bytes;
    public final boolean read;
    public final int kind;
    public static y0_2 d;

    public y0_2(byte[] bytes, boolean read) {
        this.bytes = bytes;
        this.read = read;
        this.kind = 0;
    }

    public y0_2(int kind) {
        this.bytes = null;
        this.read = false;
        this.kind = kind;
    }
}
