package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class HashtagListSavedNonPostFragment : BaseHashtagListFragment(), TagFooterBehaviour {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The adapter is built at construction, so it holds this fragment for the fragment's whole
     * life; ::startDrag is passed, so sets here can be dragged.
     */
    private val adapter =
        HashtagSetsAdapter(this, ::updateSelection, ::startDrag)
    /**
     * The factory is read lazily on first access, so the view model must not be touched before
     * injection fills factory.
     */
    private val hashtagsViewModel: HashtagsFragmentViewModel by viewModels { viewModelFactory }

    override val setsAdapter get() = adapter

    override fun initRecycler() {
        hashtagsViewModel.loadSetsWithTags()
    }

    override val viewModel get() = hashtagsViewModel

    override fun initEmptyView() {
        super.initEmptyView()

        binding.layoutEmpty.textView.visibility = View.VISIBLE
    }
}
