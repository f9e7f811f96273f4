package app.background;

import androidx.media3.exoplayer.i0_2;

/**
 * The audio renderer an audio sink's listener reports to: it holds the player's wake-up
 * listener while the player waits on it.
 */
public final class BlockingResult {
    public i0_2 pending;
}
