package app.ui.youtube;

/**
 * The playlists dialog that a {@link YoutubePlaylistAdapter} serves; its holders keep it, and a row's tap reaches it
 * through {@link app.grid.ClickDispatcher} (kind 21).
 */
public interface YoutubePlaylistCallback {
}
