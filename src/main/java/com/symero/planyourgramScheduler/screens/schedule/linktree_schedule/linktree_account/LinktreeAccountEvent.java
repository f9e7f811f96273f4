/*
 * Marker type for user actions passed to the account-selection view model's onEvent.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account;

public interface LinktreeAccountEvent {}
