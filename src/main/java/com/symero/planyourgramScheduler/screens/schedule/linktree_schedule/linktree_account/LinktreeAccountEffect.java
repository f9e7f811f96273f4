/*
 * Marker type for one-off effects the account-selection view model emits.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account;

public interface LinktreeAccountEffect {}
