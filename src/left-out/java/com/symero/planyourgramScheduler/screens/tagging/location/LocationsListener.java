package com.symero.planyourgramScheduler.screens.tagging.location;

/**
 * Marker interface with no members.
 */
public interface LocationsListener {
}
