package com.symero.planyourgramScheduler.screens.schedule.create_page;

/**
 * Marker interface with no members.
 */
public interface CreatePageCallback {
}
