/*
 * Stand-in for androidx.media3.exoplayer.f_2, R8's name (in no library, in no file) of a renderer's decoder
 * counters, updated under their own lock; only that lock is taken before they are reported.
 */
package androidx.media3.exoplayer;

public final class f_2 {
}
