/*
 * Builds the playback objects for one video screen: an ExoPlayer shown in the given PlayerView,
 * wrapped with media-usage audio attributes and the system AudioManager in an AudioFocusPlayer,
 * plus a size-bounded disk cache. Both are created at construction, and the owner must release
 * them when done.
 */
package com.symero.planyourgramScheduler.screens.schedule.videoPlayer

import android.app.Application
import android.content.Context
import android.media.AudioManager
import androidx.media.AudioAttributesCompat
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

class PlayerHolder(
    val context: Application,
    val playerState: PlayerState,
    playerView: PlayerView,
    @JvmField val progressListener:(Boolean) -> Unit
) {

    val player: AudioFocusPlayer
    val cache: SimpleCache

    init {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val audioAttributes = AudioAttributesCompat.Builder()
            .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributesCompat.USAGE_MEDIA)
            .build()

        val exoPlayer = SimpleExoPlayer.Builder(context)
            .setTrackSelector(DefaultTrackSelector(context)).build()

        // The view drives the raw ExoPlayer directly, while callers go through the
        // AudioFocusPlayer wrapper built next.
        playerView.player = exoPlayer

        player = AudioFocusPlayer(audioAttributes, audioManager, exoPlayer)
        // The cache lives under the app cache dir in "media" and is capped at 100L * 1024 * 1024 =
        // 104,857,600 bytes, evicting least recently used data first; SimpleCache locks its
        // folder, so a second instance on the same folder fails until this one is released.
        cache = SimpleCache(File(context.cacheDir, "media"), LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024), ExoDatabaseProvider(context))
    }
}
