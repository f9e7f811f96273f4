/*
 * Builds a PlayerView inside the given container and a SimpleExoPlayer for one uri, and starts
 * playback within the constructor. Playback is muted, repeats one item, and begins as soon as the
 * media is prepared. A PlayerStateListener attached to the player reveals the view when it is
 * ready. The class keeps the player and view as public fields and has no method of its own to stop
 * or release them.
 */
package com.symero.planyourgramScheduler.screens.imagePicker;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerHolder {
    public final FrameLayout container;
    public final Context context;
    public final PlayerView playerView;
    public final SimpleExoPlayer player;

    public VideoPlayerHolder(String uri, FrameLayout container) {
        this.container = container;
        this.context = container.getContext();
        PlayerView playerView = new PlayerView(container.getContext());
        // The view is added to the container at once but kept INVISIBLE rather than GONE, so it
        // still takes part in layout until READY shows it.
        container.addView(playerView);
        // Mode 4 is AspectRatioFrameLayout.RESIZE_MODE_ZOOM, which fills the view and crops
        // whatever overflows.
        playerView.setResizeMode(4);
        playerView.setVisibility(View.INVISIBLE);
        // The track selector uses adaptive selection.
        SimpleExoPlayer exoPlayer = new SimpleExoPlayer.Builder(this.context).setTrackSelector(new DefaultTrackSelector(this.context, new AdaptiveTrackSelection.Factory())).build();
        Intrinsics.checkNotNullExpressionValue(exoPlayer, "newSimpleInstance(...)");
        this.player = exoPlayer;
        playerView.setUseController(true);
        Context context = this.context;
        // A transparent shutter lets the container show through until the first frame is drawn.
        playerView.setShutterBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        playerView.setPlayer(exoPlayer);
        Context sourceContext = this.context;
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(sourceContext, Util.getUserAgent(sourceContext, "14.11.8"));
        // A progressive source plays a single media file from the parsed uri; the data source
        // factory reads it using the given user agent.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(uri));
        Intrinsics.checkNotNullExpressionValue(mediaSource, "createMediaSource(...)");
        exoPlayer.prepare(mediaSource);
        // Repeat mode 1 is REPEAT_MODE_ONE, which loops the single item.
        exoPlayer.setRepeatMode(1);
        exoPlayer.setVolume(0.0f);
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.addListener(new PlayerStateListener(this));
        // PlayerStateListener reads this field when the state reaches READY, so it has to be
        // assigned before that callback runs.
        this.playerView = playerView;
    }
}
