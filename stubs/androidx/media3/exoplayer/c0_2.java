/*
 * Stand-in for androidx.media3.exoplayer.c0_2, R8's name (in no library, in no file) of the player's component
 * listener: the renderers' events reach the player (its `b`) through it.
 */
package androidx.media3.exoplayer;

public final class c0_2 {
    public final g0_2 b;

    public c0_2(g0_2 b) {
        this.b = b;
    }
}
