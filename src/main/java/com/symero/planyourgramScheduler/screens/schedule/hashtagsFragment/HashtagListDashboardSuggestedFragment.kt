/*
 * Shows the curated hashtag sets that the view model loads through loadSuggestedSets, and reports
 * set copies and screen views to Mixpanel. Row selection goes to updateSelection, and the third
 * adapter callback is null.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

class HashtagListDashboardSuggestedFragment : BaseHashtagListFragment(), HashtagSelectionEvents {

    /**
     * Must be assigned before viewModel is first read, because the viewModels delegate only calls
     * its factory lambda on first access.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The saved-sets fragment passes startDrag in this third slot; here it is null.
     */
    private val adapter = HashtagSetsAdapter(this,
        this::updateSelection, null)

    override val viewModel: HashtagsFragmentViewModel by viewModels { viewModelFactory }

    override val setsAdapter get() = adapter

    override fun initRecycler() {
        viewModel.loadSuggestedSets()
    }

    override fun copySet(set: HashtagSetModel) {
        super.copySet(set)

        // Tags are sent as one space-separated string, so tags named food and travel become "#food
        // #travel".
        MixpanelHelper.track(requireContext(), "Copied Tags from a Curated Hashtag Set") {
            put("Hashtag Set ID", set.localId)
            put("Hashtag Set Name", set.name)
            put("Hashtag Set Tags", set.tags.joinToString(separator = " ") { tag -> "#${tag.name}" })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so recreating the view logs the screen again.
        MixpanelHelper.trackScreenViewed(requireContext(),
            "hashtags", "suggestions")
    }
}
