package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class HashtagListSavedNonPostFragment : BaseHashtagListFragment(), TagFooterBehaviour {
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * The adapter is built at construction, so it holds this fragment for the fragment's whole
     * life; ::onDragStart is passed, so sets here can be dragged.
     */
    private val adapter =
        HashtagSetsAdapter(this, ::onTagSelectionChanged, ::onDragStart)
    /**
     * The factory is read lazily on first access, so the view model must not be touched before
     * injection fills factory.
     */
    private val hashtagsViewModel: HashtagsFragmentViewModel by viewModels { factory }

    override fun getSetsAdapter(): HashtagSetsAdapter = adapter

    override fun initRecycler() {
        hashtagsViewModel.loadSetsWithTags()
    }

    override fun getViewModel(): HashtagsFragmentViewModel = hashtagsViewModel

    override fun initEmptyView() {
        super.initEmptyView()

        binding.emptyView.textView.visibility = View.VISIBLE
    }
}
