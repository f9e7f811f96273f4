package com.symero.planyourgramScheduler.screens.ellaRio.list;

/**
 * Marker interface for the media collections list.
 */
public interface EllaRioMarker {
}
