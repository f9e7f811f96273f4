/*
 * Marker type for the screen's mode, held in ConnectLinktreeAccountUiState.linktreeState.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

public interface LinktreeState {}
