/*
 * Lists curated hashtag sets: initRecycler asks the shared view model to load suggested sets, and
 * the adapter shows them. Copying a set keeps the base copy behaviour and also sends an analytics
 * event describing the set.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import javax.inject.Inject

class HashtagListSuggestedFragment : BaseHashtagListFragment(), SuggestedHashtagsEvents {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val hashtagsViewModel: HashtagsFragmentViewModel by viewModels { viewModelFactory }
    /**
     * No drag callback is passed here, unlike the saved-sets list, which passes ::startDrag.
     */
    private val adapter = HashtagSetsAdapter(this, ::updateSelection, null)

    override fun copySet(set: HashtagSetModel) {
        // The base copy runs first, so the event is only sent if the copy itself did not throw.
        super.copySet(set)
        MixpanelHelper.trackEvent(requireContext(), "Copied Tags from a Curated Hashtag Set") {
            put("Hashtag Set ID", set.localId)
            put("Hashtag Set Name", set.name)
            // Tags are prefixed with '#' and space-separated, e.g. tags "a" and "b" give "#a #b".
            put("Hashtag Set Tags", set.tags.joinToString(" ") { "#${it.name}" })

        }
    }

    override val setsAdapter get() = adapter

    override fun initRecycler() {
        hashtagsViewModel.loadSuggestedSets()
    }

    override val viewModel get() = hashtagsViewModel

    override fun initEmptyView() {
        super.initEmptyView()

        binding.layoutEmpty.textView.visibility = View.VISIBLE
    }
}
