/*
 * Holds an ExoPlayer PlayerView, a thumbnail image and a progress bar as final references assigned
 * once in the constructor, with no view lookup or logic.
 */
package app.databinding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerBinding implements j5.a {
    public final PlayerView playerView;
    public final AppCompatImageView thumbnail;
    public final ProgressBar progressBar;
    public PlayerBinding(final PlayerView playerView, final AppCompatImageView thumbnail, final ProgressBar progressBar) {
        this.playerView = playerView;
        this.thumbnail = thumbnail;
        this.progressBar = progressBar;
    }
}
