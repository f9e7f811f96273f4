/*
 * Stand-in for androidx.media3.exoplayer.g0_2, R8's name (in no library, in no file) of the player: of it, only its
 * analytics collector (`r`) is read.
 */
package androidx.media3.exoplayer;

public final class g0_2 {
    public final Object r;

    public g0_2(Object r) {
        this.r = r;
    }
}
