package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

/**
 * The shared type of the hashtag lists' footer events (saved, suggested, filter, selection): a
 * list's footer behaviour is one of them.
 */
public interface LinktreeScheduleLinksUIEvent extends FooterBehaviour {
}
