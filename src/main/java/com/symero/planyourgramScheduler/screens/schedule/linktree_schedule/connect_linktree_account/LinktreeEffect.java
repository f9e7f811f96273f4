/*
 * Marker type for the one-off effects that LinktreeViewModel publishes through getEffects.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

public interface LinktreeEffect {
}
