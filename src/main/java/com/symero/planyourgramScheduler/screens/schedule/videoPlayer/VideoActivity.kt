/*
 * Full-screen video screen started through newIntent with a URL extra. onCreate builds one
 * PlayerHolder and lets its callback toggle the progress view. onStart chooses a plain source for
 * non-http URLs or a cached stream for http ones, prepares the player, restores the saved position
 * and attaches the media session. onStop saves position, window and play flag into the shared
 * PlayerState and stops the player, and onDestroy releases player, cache and session. Leaving the
 * app enters picture-in-picture on Android O and later, where controls are hidden and the spinner
 * shrinks.
 */
package com.symero.planyourgramScheduler.screens.schedule.videoPlayer

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.updateLayoutParams
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.widget.progressBar
import com.symero.planyourgramScheduler.databinding.ActivityVideoBinding
import com.symero.planyourgramScheduler.utils.DensityUtils
import te.DebugLog
import java.util.ArrayList
import kotlin.text.startsWith

class VideoActivity : AppCompatActivity() {

    private val binding by viewBinding(ActivityVideoBinding::bind)

    private lateinit var playerHolder: PlayerHolder

    private val mediaSession: MediaSessionCompat by lazy {
        MediaSessionCompat(this, packageName)
    }

    private val mediaSessionConnector: MediaSessionConnector by lazy {
        MediaSessionConnector(mediaSession)
    }

    private val playerState: PlayerState by lazy {
        PlayerState()
    }

    companion object {
        /**
         * The "VIDEO_URL" key must match the one read in onStart.
         */
        fun newIntent(context: Context, videoUrl: String): Intent =
            Intent(context, VideoActivity::class.java).putExtra("VIDEO_URL", videoUrl)
    }

    private fun hideSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.apply {
                hide(WindowInsets.Type.systemBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // Before Android R the deprecated flags are used; immersive sticky lets bars show
            // briefly on swipe and hide again.
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // viewBinding binds to the content view, so this call must come before binding is first
        // used.
        setContentView(R.layout.activity_video)

        binding.progress.progressBar()
        // Hardware volume keys adjust the music stream while this screen is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC

        // The session is created here, kept in the lazy mediaSession property and released in onDestroy.
        mediaSession

        playerHolder = PlayerHolder(
            application,
            playerState,
            binding.exoplayerviewActivityVideo
        ) { isBuffering: Boolean ->
            runOnUiThread {
                binding.progress.visibility =
                    if (isBuffering) View.VISIBLE else View.GONE
            }
        }

        binding.apply {
            imageViewBack.setOnClickListener { finish() }

            // Keep the back button below the status bar
            val statusBarHeight =
                DebugLog.getStatusBarHeight(resources) + DensityUtils.dp(16)

            imageViewBack.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = statusBarHeight
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releasing the cache also frees its folder lock, so a later PlayerHolder can open the
        // same folder.
        playerHolder.run {
            player.release()
            cache.release()
        }
        mediaSession.release()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean, newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // The spinner is 40dp in the small picture-in-picture window and 80dp otherwise.
        if (isInPictureInPictureMode) {
            with(binding.progress) {
                updateLayoutParams {
                    width = DensityUtils.dp(40)
                    height = DensityUtils.dp(40)
                }
            }
        } else {
            with(binding.progress) {
                updateLayoutParams {
                    width = DensityUtils.dp(80)
                    height = DensityUtils.dp(80)
                }
            }
        }
        binding.exoplayerviewActivityVideo.useController = !isInPictureInPictureMode
    }

    override fun onStart() {
        super.onStart()
        hideSystemUi()

        // A missing extra becomes "", which fails the http check and takes the local branch.
        val videoUrl = intent.getStringExtra("VIDEO_URL") ?: ""

        val holder = playerHolder
        // The check is case-sensitive: "https" URLs take the cached branch, while "HTTP..." or a
        // content or file URI takes the plain one.
        val mediaSource: BaseMediaSource = if (!videoUrl.startsWith("http")) {
            // Local video: plain data source without caching
            val userAgent = Util.getUserAgent(holder.context, "14.11.8")
            ProgressiveMediaSource.Factory(DefaultDataSourceFactory(holder.context, userAgent))
                .createMediaSource(Uri.parse(videoUrl))
        } else {
            // Remote video: streamed through the disk cache
            val sources = ArrayList<MediaSource>()
            val uri = Uri.parse(videoUrl)
            val httpFactory = DefaultHttpDataSourceFactory("ExoplayerVideoApp")
            sources.add(
                ProgressiveMediaSource.Factory(CacheDataSourceFactory(holder.cache, httpFactory))
                    .createMediaSource(uri)
            )
            ConcatenatingMediaSource(*sources.toTypedArray())
        }
        // The player is prepared first and then moved to the window and position saved in onStop;
        // playWhenReady decides whether playback resumes by itself.
        with(holder.player) {
            prepare(mediaSource)
            playWhenReady = holder.playerState.whenReady
            seekTo(holder.playerState.window, holder.playerState.position)
            addListener(PlayerStateListener(holder))
            addListener(PlaybackErrorListener(holder))
        }

        binding.exoplayerviewActivityVideo.showController()

        // The connector exposes the player to the media session until onStop detaches it with
        // null.
        mediaSessionConnector.apply {
            setPlayer(playerHolder.player)
        }
        mediaSession.isActive = true
    }

    override fun onStop() {
        super.onStop()
        val holder = playerHolder
        with(holder.player) {
            // Position, window and play flag are read before stop(true), because a resetting stop
            // clears the playlist and position.
            holder.playerState.position = currentPosition
            holder.playerState.window = currentWindowIndex
            holder.playerState.whenReady = playWhenReady
            stop(true)
        }
        // The player is detached here because onStart attaches it again on every start.
        mediaSessionConnector.setPlayer(null)

        mediaSession.isActive = false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Bars may come back while focus is lost, so they are hidden again each time the window
        // regains focus.
        if (hasFocus) hideSystemUi()
    }

    override fun onUserLeaveHint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The window opens at 16:9 when the user leaves with home or recents; below Android O
            // nothing happens.
            val aspectRatio = Rational(16, 9)
            val params = PictureInPictureParams.Builder()
                .setAspectRatio(aspectRatio)
                .build()
            enterPictureInPictureMode(params)
        }
    }
}
