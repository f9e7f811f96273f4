/*
 * Common marker type for the event values in this package; it declares no members.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

public interface LinktreeListEvent {
}
