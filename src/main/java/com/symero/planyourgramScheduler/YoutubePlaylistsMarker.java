/*
 * An empty abstract type that declares no members and cannot be instantiated directly.
 */
package com.symero.planyourgramScheduler;

public abstract class YoutubePlaylistsMarker {
}
