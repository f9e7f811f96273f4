/*
 * Empty interface that declares no members.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

public interface HashtagTagsSource {
}
