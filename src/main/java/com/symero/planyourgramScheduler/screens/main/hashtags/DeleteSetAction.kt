/*
 * Holds a fragment and an integer and, when invoked, asks that fragment's view model to delete the
 * hashtag set with that integer.
 */
package com.symero.planyourgramScheduler.screens.main.hashtags

internal class DeleteSetAction(
    private val fragment: HashtagsCreateEditFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteHashtagSet(position)
    }
}
