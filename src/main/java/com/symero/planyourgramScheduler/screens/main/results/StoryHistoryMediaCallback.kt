/*
 * Stores the story-history media list on the fragment, null included, then recomputes the reach
 * percent and redraws the stories section.
 */
package com.symero.planyourgramScheduler.screens.main.results

import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMedia

internal class StoryHistoryMediaCallback(private val resultFragment: ResultFragment) :
    (List<StoryHistoryMedia>?) -> Unit {
    override fun invoke(storyHistoryMedia: List<StoryHistoryMedia>?) {
        resultFragment.storyHistoryMedia = storyHistoryMedia
        resultFragment.updateReachPercent()
        resultFragment.updateStories()
    }
}
