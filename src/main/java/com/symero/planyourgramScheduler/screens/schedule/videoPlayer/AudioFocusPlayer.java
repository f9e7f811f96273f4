/*
 * Wraps a SimpleExoPlayer so that starting playback goes through Android audio focus.
 * setPlayWhenReady(true) asks the AudioManager for focus and, only on an immediate grant, sets
 * hasAudioFocus and passes AUDIOFOCUS_GAIN to the focus listener. setPlayWhenReady(false) pauses
 * the wrapped player and then abandons focus. Every other ExoPlayer member hands the call
 * unchanged to the wrapped player, so play(), pause(), stop() and release() never touch focus. The
 * focus listener and the lazily built request both get a reference to this wrapper at
 * construction, and each abandon goes through the same request object or listener as the request.
 */
package com.symero.planyourgramScheduler.screens.schedule.videoPlayer;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.media.AudioAttributesCompat;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import logging.PlaybackLogger;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A player wrapper which requests audio focus before playing and abandons it when paused.
 */
public final class AudioFocusPlayer implements ExoPlayer {

    /**
     * Only its legacy stream type is read in this class, for focus requests on releases below API
     * 26.
     */
    public final AudioAttributesCompat audioAttributes;

    /**
     * Receives both the focus requests and the abandons issued by setPlayWhenReady.
     */
    public final AudioManager         audioManager;

    /**
     * The wrapped player that does the real work; every state query reads from it, so this wrapper
     * keeps no playback state of its own apart from hasAudioFocus.
     */
    public final SimpleExoPlayer      player;

    /**
     * Set to true only when a focus request returns AUDIOFOCUS_REQUEST_GRANTED; no code in this
     * class sets it back to false.
     */
    public boolean                    hasAudioFocus;

    /**
     * Built with this wrapper as its owner. The same instance is given to the legacy request and
     * abandon calls and is called directly with a gain after a grant, so the legacy abandon names
     * the very listener the request used.
     */
    public final VideoPlayerAudioFocusListener focusListener;

    /**
     * Holds an AudioFocusRequest, a class present only from API 26, created on the first getValue
     * call and cached after that. setPlayWhenReady reads it only behind an SDK check, and reusing
     * the one instance keeps each abandon matched to its request.
     */
    public final Lazy audioFocusRequest;

    /**
     * Stores the audio attributes, manager and player before creating the listener and the lazy
     * request, both of which receive this wrapper; the request itself is not built here but on its
     * first getValue call.
     */
    public AudioFocusPlayer(AudioAttributesCompat audioAttributes,
            AudioManager audioManager,
            SimpleExoPlayer player) {
        this.audioAttributes = audioAttributes;
        this.audioManager = audioManager;
        this.player = player;
        this.focusListener = new VideoPlayerAudioFocusListener(this);
        this.audioFocusRequest = LazyKt.lazy(new AudioFocusRequestProvider(this));
    }

    /**
     * Playlist edits like this one go straight to the wrapped player and neither request nor
     * release focus; the item is inserted at the given index of the playlist.
     */
    @Override
    public final void addMediaItem(int index, MediaItem mediaItem) {
        player.addMediaItem(index, mediaItem);
    }

    @Override
    public final void addMediaItems(int index, List mediaItems) {
        player.addMediaItems(index, mediaItems);
    }

    @Override
    public final void addMediaSource(int index, MediaSource mediaSource) {
        player.addMediaSource(index, mediaSource);
    }

    @Override
    public final void addMediaSources(int index, List mediaSources) {
        player.addMediaSources(index, mediaSources);
    }

    /**
     * Preparing only loads media; without setPlayWhenReady(true) no focus is asked for and nothing
     * starts.
     */
    @Override
    public final void prepare() {
        player.prepare();
    }

    /**
     * Jumps to positionMs milliseconds inside the window at windowIndex of the wrapped player's
     * timeline; focus is unaffected.
     */
    @Override
    public final void seekTo(int windowIndex, long positionMs) {
        player.seekTo(windowIndex, positionMs);
    }

    @Override
    public final void seekToDefaultPosition() {
        player.seekToDefaultPosition();
    }

    /**
     * Replaces the wrapped player's whole playlist with this single item.
     */
    @Override
    public final void setMediaItem(MediaItem mediaItem) {
        player.setMediaItem(mediaItem);
    }

    @Override
    public final void setMediaItems(List mediaItems) {
        player.setMediaItems(mediaItems);
    }

    @Override
    public final void setMediaSource(MediaSource mediaSource) {
        player.setMediaSource(mediaSource);
    }

    @Override
    public final void setMediaSources(List mediaSources) {
        player.setMediaSources(mediaSources);
    }

    /**
     * Starting playback first requests audio focus; the focus listener then resumes the player.
     * Pausing stops the player and gives up audio focus.
     */
    @Override
    public final void setPlayWhenReady(boolean playWhenReady) {
        final Lazy audioFocusRequest = this.audioFocusRequest;
        final VideoPlayerAudioFocusListener audioFocusListener = this.focusListener;
        AudioManager audioManager = this.audioManager;
        if (playWhenReady) {
            // From API 26 the cached request object is passed. Earlier releases use the
            // listener-based call with the stream type taken from the attributes and the duration
            // hint 1, the platform value of AUDIOFOCUS_GAIN.
            int focusRequestResult = (Build.VERSION.SDK_INT >= 26 ?
                    audioManager.requestAudioFocus((AudioFocusRequest) audioFocusRequest.getValue()) :
                    audioManager.requestAudioFocus(audioFocusListener, audioAttributes.getLegacyStreamType(), 1));
            // Only an immediate grant counts; any other result goes to the log branch and leaves
            // the player's play-when-ready flag as it was.
            if (focusRequestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                this.hasAudioFocus = true;
                // The grant is handed to the listener as if the system had sent AUDIOFOCUS_GAIN.
                // This method never calls player.setPlayWhenReady(true) itself, so whether
                // playback starts depends on how the listener handles that gain.
                audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
            } else {
                // A refused request is only logged: playback does not start and hasAudioFocus
                // keeps its earlier value.
                PlaybackLogger.log();
            }
        } else {
            // Pausing before abandoning means the player is no longer set to play once focus is
            // given up.
            player.setPlayWhenReady(false);
            // Each abandon mirrors the request path: on API 26 and above it passes the same lazy
            // request object, below that the same listener. If no request was made before,
            // getValue builds the request here just to abandon it.
            if (Build.VERSION.SDK_INT >= 26) {
                audioManager.abandonAudioFocusRequest((AudioFocusRequest) audioFocusRequest.getValue());
            } else {
                audioManager.abandonAudioFocus(audioFocusListener);
            }
        }
    }

    /**
     * Stops the wrapped player without abandoning focus; only setPlayWhenReady(false) gives focus
     * back.
     */
    @Override
    public final void stop() {
        player.stop();
    }

    @Override
    public final void addMediaItem(MediaItem mediaItem) {
        player.addMediaItem(mediaItem);
    }

    @Override
    public final void addMediaItems(List mediaItems) {
        player.addMediaItems(mediaItems);
    }

    @Override
    public final void addMediaSource(MediaSource mediaSource) {
        player.addMediaSource(mediaSource);
    }

    @Override
    public final void addMediaSources(List mediaSources) {
        player.addMediaSources(mediaSources);
    }

    /**
     * Delegates preparation with the given source; like prepare() it starts nothing and asks for
     * no focus.
     */
    @Override
    public final void prepare(MediaSource mediaSource) {
        player.prepare(mediaSource);
    }

    @Override
    public final void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    @Override
    public final void seekToDefaultPosition(int windowIndex) {
        player.seekToDefaultPosition(windowIndex);
    }

    /**
     * startPositionMs is where playback of the new item begins once prepared.
     */
    @Override
    public final void setMediaItem(MediaItem mediaItem, long startPositionMs) {
        player.setMediaItem(mediaItem, startPositionMs);
    }

    /**
     * startWindowIndex and startPositionMs choose the item and the offset at which playback begins
     * in the new playlist.
     */
    @Override
    public final void setMediaItems(List mediaItems, int startWindowIndex, long startPositionMs) {
        player.setMediaItems(mediaItems, startWindowIndex, startPositionMs);
    }

    @Override
    public final void setMediaSource(MediaSource mediaSource, long startPositionMs) {
        player.setMediaSource(mediaSource, startPositionMs);
    }

    @Override
    public final void setMediaSources(List mediaSources, int startWindowIndex, long startPositionMs) {
        player.setMediaSources(mediaSources, startWindowIndex, startPositionMs);
    }

    /**
     * Passes reset through, so the wrapped player decides whether to clear its playlist and
     * position; focus is kept either way.
     */
    @Override
    public final void stop(boolean reset) {
        player.stop(reset);
    }

    @Override
    public final void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        player.prepare(mediaSource, resetPosition, resetState);
    }

    @Override
    public final void setMediaItem(MediaItem mediaItem, boolean resetPosition) {
        player.setMediaItem(mediaItem, resetPosition);
    }

    @Override
    public final void setMediaItems(List mediaItems, boolean resetPosition) {
        player.setMediaItems(mediaItems, resetPosition);
    }

    @Override
    public final void setMediaSource(MediaSource mediaSource, boolean resetPosition) {
        player.setMediaSource(mediaSource, resetPosition);
    }

    @Override
    public final void setMediaSources(List mediaSources, boolean resetPosition) {
        player.setMediaSources(mediaSources, resetPosition);
    }

    /**
     * Registers on the wrapped player, so callbacks come from it rather than from this wrapper;
     * PlaybackErrorListener and PlayerStateListener implement this listener type.
     */
    @Override
    public final void addListener(Player.EventListener listener) {
        player.addListener(listener);
    }

    @Override
    public final void clearMediaItems() {
        player.clearMediaItems();
    }

    @Override
    public final PlayerMessage createMessage(PlayerMessage.Target target) {
        return player.createMessage(target);
    }

    @Override
    public final boolean experimentalIsSleepingForOffload() {
        return player.experimentalIsSleepingForOffload();
    }

    @Override
    public final void experimentalSetOffloadSchedulingEnabled(boolean enabled) {
        player.experimentalSetOffloadSchedulingEnabled(enabled);
    }

    @Override
    public final Looper getApplicationLooper() {
        return player.getApplicationLooper();
    }

    @Override
    public final ExoPlayer.AudioComponent getAudioComponent() {
        return player.getAudioComponent();
    }

    /**
     * Delegated estimate, from 0 to 100, of how much of the current item is buffered.
     */
    @Override
    public final int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    @Override
    public final long getBufferedPosition() {
        return player.getBufferedPosition();
    }

    @Override
    public final Clock getClock() {
        return player.getClock();
    }

    @Override
    public final long getContentBufferedPosition() {
        return player.getContentBufferedPosition();
    }

    @Override
    public final long getContentDuration() {
        return player.getContentDuration();
    }

    @Override
    public final long getContentPosition() {
        return player.getContentPosition();
    }

    @Override
    public final int getCurrentAdGroupIndex() {
        return player.getCurrentAdGroupIndex();
    }

    @Override
    public final int getCurrentAdIndexInAdGroup() {
        return player.getCurrentAdIndexInAdGroup();
    }

    @Override
    public final long getCurrentLiveOffset() {
        return player.getCurrentLiveOffset();
    }

    @Override
    public final Object getCurrentManifest() {
        return player.getCurrentManifest();
    }

    @Override
    public final MediaItem getCurrentMediaItem() {
        return player.getCurrentMediaItem();
    }

    @Override
    public final int getCurrentPeriodIndex() {
        return player.getCurrentPeriodIndex();
    }

    @Override
    public final long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public final List getCurrentStaticMetadata() {
        return player.getCurrentStaticMetadata();
    }

    @Override
    public final Object getCurrentTag() {
        return player.getCurrentTag();
    }

    @Override
    public final Timeline getCurrentTimeline() {
        return player.getCurrentTimeline();
    }

    @Override
    public final TrackGroupArray getCurrentTrackGroups() {
        return player.getCurrentTrackGroups();
    }

    @Override
    public final TrackSelectionArray getCurrentTrackSelections() {
        return player.getCurrentTrackSelections();
    }

    @Override
    public final int getCurrentWindowIndex() {
        return player.getCurrentWindowIndex();
    }

    @Override
    public final ExoPlayer.DeviceComponent getDeviceComponent() {
        return player.getDeviceComponent();
    }

    @Override
    public final long getDuration() {
        return player.getDuration();
    }

    @Override
    public final MediaItem getMediaItemAt(int index) {
        return player.getMediaItemAt(index);
    }

    @Override
    public final int getMediaItemCount() {
        return player.getMediaItemCount();
    }

    @Override
    public final ExoPlayer.MetadataComponent getMetadataComponent() {
        return player.getMetadataComponent();
    }

    @Override
    public final int getNextWindowIndex() {
        return player.getNextWindowIndex();
    }

    @Override
    public final boolean getPauseAtEndOfMediaItems() {
        return player.getPauseAtEndOfMediaItems();
    }

    /**
     * Reads the wrapped player's flag, not the value last passed to setPlayWhenReady. After a
     * refused focus request it keeps whatever value it had, and after a grant it reflects what the
     * listener did.
     */
    @Override
    public final boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    @Override
    public final ExoPlaybackException getPlaybackError() {
        return player.getPlaybackError();
    }

    @Override
    public final Looper getPlaybackLooper() {
        return player.getPlaybackLooper();
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        return player.getPlaybackParameters();
    }

    @Override
    public final int getPlaybackState() {
        return player.getPlaybackState();
    }

    @Override
    public final int getPlaybackSuppressionReason() {
        return player.getPlaybackSuppressionReason();
    }

    @Override
    public final ExoPlaybackException getPlayerError() {
        return player.getPlayerError();
    }

    @Override
    public final int getPreviousWindowIndex() {
        return player.getPreviousWindowIndex();
    }

    @Override
    public final int getRendererCount() {
        return player.getRendererCount();
    }

    @Override
    public final int getRendererType(int index) {
        return player.getRendererType(index);
    }

    @Override
    public final int getRepeatMode() {
        return player.getRepeatMode();
    }

    @Override
    public final SeekParameters getSeekParameters() {
        return player.getSeekParameters();
    }

    @Override
    public final boolean getShuffleModeEnabled() {
        return player.getShuffleModeEnabled();
    }

    @Override
    public final ExoPlayer.TextComponent getTextComponent() {
        return player.getTextComponent();
    }

    @Override
    public final long getTotalBufferedDuration() {
        return player.getTotalBufferedDuration();
    }

    @Override
    public final TrackSelector getTrackSelector() {
        return player.getTrackSelector();
    }

    @Override
    public final ExoPlayer.VideoComponent getVideoComponent() {
        return player.getVideoComponent();
    }

    @Override
    public final boolean hasNext() {
        return player.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return player.hasPrevious();
    }

    @Override
    public final boolean isCurrentWindowDynamic() {
        return player.isCurrentWindowDynamic();
    }

    @Override
    public final boolean isCurrentWindowLive() {
        return player.isCurrentWindowLive();
    }

    @Override
    public final boolean isCurrentWindowSeekable() {
        return player.isCurrentWindowSeekable();
    }

    @Override
    public final boolean isLoading() {
        return player.isLoading();
    }

    /**
     * True only while the wrapped player is actually playing; it can be false right after
     * setPlayWhenReady(true) if focus was refused.
     */
    @Override
    public final boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public final boolean isPlayingAd() {
        return player.isPlayingAd();
    }

    /**
     * Moves one item from currentIndex to newIndex within the wrapped player's playlist.
     */
    @Override
    public final void moveMediaItem(int currentIndex, int newIndex) {
        player.moveMediaItem(currentIndex, newIndex);
    }

    /**
     * Moves the items from fromIndex up to but not including toIndex so that they start at
     * newIndex.
     */
    @Override
    public final void moveMediaItems(int fromIndex, int toIndex, int newIndex) {
        player.moveMediaItems(fromIndex, toIndex, newIndex);
    }

    @Override
    public final void next() {
        player.next();
    }

    /**
     * Pauses the wrapped player directly and keeps audio focus, unlike setPlayWhenReady(false).
     */
    @Override
    public final void pause() {
        player.pause();
    }

    /**
     * Starts the wrapped player directly without any focus request, unlike setPlayWhenReady(true).
     */
    @Override
    public final void play() {
        player.play();
    }

    @Override
    public final void previous() {
        player.previous();
    }

    /**
     * Releases only the wrapped player; focus held through this wrapper is not abandoned here, so
     * a caller that wants it returned calls setPlayWhenReady(false) first.
     */
    @Override
    public final void release() {
        player.release();
    }

    @Override
    public final void removeListener(Player.EventListener listener) {
        player.removeListener(listener);
    }

    @Override
    public final void removeMediaItem(int index) {
        player.removeMediaItem(index);
    }

    @Override
    public final void removeMediaItems(int fromIndex, int toIndex) {
        player.removeMediaItems(fromIndex, toIndex);
    }

    @Override
    public final void retry() {
        player.retry();
    }

    @Override
    public final void setForegroundMode(boolean foregroundMode) {
        player.setForegroundMode(foregroundMode);
    }

    @Override
    public final void setPauseAtEndOfMediaItems(boolean pauseAtEndOfMediaItems) {
        player.setPauseAtEndOfMediaItems(pauseAtEndOfMediaItems);
    }

    @Override
    public final void setPlaybackParameters(PlaybackParameters playbackParameters) {
        player.setPlaybackParameters(playbackParameters);
    }

    /**
     * repeatMode is one of Player's REPEAT_MODE constants and is passed through as given.
     */
    @Override
    public final void setRepeatMode(int repeatMode) {
        player.setRepeatMode(repeatMode);
    }

    @Override
    public final void setSeekParameters(SeekParameters seekParameters) {
        player.setSeekParameters(seekParameters);
    }

    @Override
    public final void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        player.setShuffleModeEnabled(shuffleModeEnabled);
    }

    @Override
    public final void setShuffleOrder(ShuffleOrder shuffleOrder) {
        // The order is used only while shuffle mode is enabled on the wrapped player.
        player.setShuffleOrder(shuffleOrder);
    }

    // The members below are those that the served ExoPlayer 2.14.2 interface adds; each hands on to the player.

    @Override
    public final boolean isCommandAvailable(int command) {
        return player.isCommandAvailable(command);
    }

    @Override
    public final boolean isDeviceMuted() {
        return player.isDeviceMuted();
    }

    @Override
    public final MediaMetadata getMediaMetadata() {
        return player.getMediaMetadata();
    }

    @Override
    public final Player.Commands getAvailableCommands() {
        return player.getAvailableCommands();
    }

    /**
     * Audio attributes of the wrapped player, separate from the compat attributes field this
     * wrapper uses for focus requests.
     */
    @Override
    public final AudioAttributes getAudioAttributes() {
        return player.getAudioAttributes();
    }

    @Override
    public final DeviceInfo getDeviceInfo() {
        return player.getDeviceInfo();
    }

    @Override
    public final VideoSize getVideoSize() {
        return player.getVideoSize();
    }

    @Override
    public final float getVolume() {
        return player.getVolume();
    }

    @Override
    public final int getDeviceVolume() {
        return player.getDeviceVolume();
    }

    @Override
    public final List<Cue> getCurrentCues() {
        return player.getCurrentCues();
    }

    @Override
    public final void addAudioOffloadListener(ExoPlayer.AudioOffloadListener listener) {
        player.addAudioOffloadListener(listener);
    }

    @Override
    public final void removeAudioOffloadListener(ExoPlayer.AudioOffloadListener listener) {
        player.removeAudioOffloadListener(listener);
    }

    /**
     * Overload for the Player.Listener type; like the EventListener overload, it registers on the
     * wrapped player.
     */
    @Override
    public final void addListener(Player.Listener listener) {
        player.addListener(listener);
    }

    @Override
    public final void removeListener(Player.Listener listener) {
        player.removeListener(listener);
    }

    /**
     * Detaches whatever video output the wrapped player currently renders to.
     */
    @Override
    public final void clearVideoSurface() {
        player.clearVideoSurface();
    }

    /**
     * Clears the output only if surface is the one currently set on the wrapped player.
     */
    @Override
    public final void clearVideoSurface(Surface surface) {
        player.clearVideoSurface(surface);
    }

    @Override
    public final void clearVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
        player.clearVideoSurfaceHolder(surfaceHolder);
    }

    @Override
    public final void clearVideoSurfaceView(SurfaceView surfaceView) {
        player.clearVideoSurfaceView(surfaceView);
    }

    @Override
    public final void clearVideoTextureView(TextureView textureView) {
        player.clearVideoTextureView(textureView);
    }

    /**
     * Video output calls are passed through unchanged; audio focus plays no part in video
     * rendering.
     */
    @Override
    public final void setVideoSurface(Surface surface) {
        player.setVideoSurface(surface);
    }

    @Override
    public final void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
        player.setVideoSurfaceHolder(surfaceHolder);
    }

    @Override
    public final void setVideoSurfaceView(SurfaceView surfaceView) {
        player.setVideoSurfaceView(surfaceView);
    }

    @Override
    public final void setVideoTextureView(TextureView textureView) {
        player.setVideoTextureView(textureView);
    }

    @Override
    public final void decreaseDeviceVolume() {
        player.decreaseDeviceVolume();
    }

    @Override
    public final void increaseDeviceVolume() {
        player.increaseDeviceVolume();
    }

    @Override
    public final void setDeviceMuted(boolean muted) {
        player.setDeviceMuted(muted);
    }

    /**
     * Changes the device volume through the wrapped player, unlike setVolume, which scales only
     * this player's output.
     */
    @Override
    public final void setDeviceVolume(int volume) {
        player.setDeviceVolume(volume);
    }

    /**
     * Sets only the speed part of the wrapped player's playback parameters.
     */
    @Override
    public final void setPlaybackSpeed(float speed) {
        player.setPlaybackSpeed(speed);
    }

    /**
     * Scales this player's audio between 0 and 1 without affecting device volume or audio focus.
     */
    @Override
    public final void setVolume(float volume) {
        player.setVolume(volume);
    }
}
