/*
 * Empty marker sub-type of FooterBehaviour with no members of its own.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

public interface SetFooterBehaviour extends FooterBehaviour {
}
