/*
 * Another empty marker sub-type of FooterBehaviour, separate from SetFooterBehaviour.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

public interface TagFooterBehaviour extends FooterBehaviour {
}
