/*
 * Declares no members beyond those of LinktreeScheduleLinksUIEvent.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

public interface SuggestedHashtagsEvents extends LinktreeScheduleLinksUIEvent {
}
