/*
 * Shows curated hashtag sets. When the base class sets up the list, it asks the view model to load
 * suggested sets. Copying a set does the base copy first and then sends an analytics event
 * describing that set.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import javax.inject.Inject

class HashtagListSuggestedNonPostsFragment: BaseHashtagListFragment(), SavedHashtagsEvents {
    /**
     * Must be injected before viewModel is first read, because factoryProducer reads this lateinit
     * field only at that moment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModelLazy: Lazy<HashtagsFragmentViewModel> =
        viewModels(
            ownerProducer = { this },
            factoryProducer = { viewModelFactory },
        )

    override fun initEmptyView() {
        super.initEmptyView()
        // Runs after the base setup, so the subtitle is shown on top of whatever the base empty
        // view configured.
        binding.layoutEmpty.emptyViewSubtitle.visibility = View.VISIBLE
    }

    /**
     * Passes null where the saved dashboard passes ::startDrag, so this list supplies no drag
     * callback.
     */
    private val adapter = HashtagSetsAdapter(this, ::updateSelection, null)

    override fun initRecycler() {
        viewModel.loadSuggestedSets()
    }

    override val setsAdapter get() = adapter

    override val viewModel get() = viewModelLazy.value

    override fun copySet(tagSelectedSet: HashtagSetModel) {
        super.copySet(tagSelectedSet)
        requireContext().let {
            MixpanelHelper.track(it, "Copied Tags from a Curated Hashtag Set") {
                put("Hashtag Set ID", tagSelectedSet.localId)
                put("Hashtag Set Name", tagSelectedSet.name)
                // Each tag gets a '#' prefix and the tags are joined with spaces: tags "food" and
                // "travel" give "#food #travel", and a set with no tags gives an empty string.
                put("Hashtag Set Tags", tagSelectedSet.tags.joinToString(" ") { tag -> "#${tag.name}" })
            }
        }
    }

}
