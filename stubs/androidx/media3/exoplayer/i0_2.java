/*
 * Stand-in for androidx.media3.exoplayer.i0_2, R8's name (not in media3's published artifacts, in no file) of the
 * player's wake-up listener: told to wake the playback loop when the audio sink wants more data or its track is torn
 * down.
 */
package androidx.media3.exoplayer;

public interface i0_2 {
    void a();
}
