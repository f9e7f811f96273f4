/*
 * Marker type for inputs handed to LinktreeViewModel.onEvent.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

public interface LinktreeEvent {
}
