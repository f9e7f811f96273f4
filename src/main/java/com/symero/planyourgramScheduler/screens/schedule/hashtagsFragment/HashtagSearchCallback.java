package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

/**
 * The screen that hosts the hashtag tabs, for a set added to the first comment: its comment is
 * expanded first.
 */
public interface HashtagSearchCallback extends HashtagActions {
    boolean isCommentExpanded();

    void expandComment();
}
