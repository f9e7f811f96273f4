/*
 * Fills the dashboard list from loadSetsWithTags on the view model. That view model is scoped to
 * this fragment and built lazily from an injected factory. Opening the view also records a
 * screen-view event.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import javax.inject.Inject

/**
 * This fragment displays the user's saved hashtag sets for the dashboard.
 */
class HashtagsSavedDashboardFragment: BaseHashtagListFragment(), HashtagFilterEvents {
    /**
     * Read lazily by factoryProducer, so injection must happen before viewModel is first accessed.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModelLazy: Lazy<HashtagsFragmentViewModel> =
        viewModels(
            ownerProducer = { this },
            factoryProducer = { viewModelFactory },
        )

    /**
     * Unlike the curated list, this adapter gets ::startDrag as its third argument, not null.
     */
    private val adapter = HashtagSetsAdapter(
        this,
        ::updateSelection,
        ::startDrag
    )

    override fun initRecycler() {
        viewModel.loadSetsWithTags()
    }

    override val setsAdapter get() = adapter

    override val viewModel get() = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracked after the base view setup and again every time the view is recreated, for
        // example on returning from the back stack.
        requireContext().let { MixpanelHelper.trackScreenViewed(it, "hashtags", "saved-sets") }
    }
}
