/*
 * Observer that makes the fragment's activity go back whenever an event arrives, ignoring the Unit
 * value.
 */
package com.symero.planyourgramScheduler.screens.main.hashtags

internal class NavigateBackCallback(private val fragment: HashtagsCreateEditFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.requireActivity().onBackPressed()
    }
}
