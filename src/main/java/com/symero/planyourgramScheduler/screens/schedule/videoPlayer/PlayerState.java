/*
 * Mutable holder of a playback spot (window index, position and whether to start when ready), with
 * value equality over all three fields.
 */
package com.symero.planyourgramScheduler.screens.schedule.videoPlayer;

import androidx.compose.animation.i_2;

/**
 * The state of the player: the window to play, the position within it, and whether the
 * player will start when ready.
 */
public final class PlayerState {

    /**
     * Defaults describe a fresh start: first window, position 0, playing as soon as ready.
     */
    public int window = 0;
    public long position = 0;
    public boolean whenReady = true;

    public PlayerState() {
    }

    /**
     * Returns false for null, since null fails the instanceof check.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayerState)) {
            return false;
        }
        PlayerState state = (PlayerState) o;
        if (this.window != state.window) {
            return false;
        }
        if (this.position != state.position) {
            return false;
        }
        return this.whenReady == state.whenReady;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal states give equal hash
        // codes.
        return i_2.c(this.position, Integer.hashCode(this.window) * 31, 31) + (this.whenReady ? 1 : 0);
    }

    @Override
    public final String toString() {
        final StringBuilder stringBuilder = new StringBuilder("PlayerState(window=");
        stringBuilder.append(window);
        stringBuilder.append(", position=");
        stringBuilder.append(position);
        stringBuilder.append(", whenReady=");
        return i_2.u(stringBuilder, whenReady, ')');
    }
}
