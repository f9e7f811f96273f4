/*
 * Empty marker type that HashtagSetsAdapter requires and hands to each row.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

public interface FooterBehaviour {
}
