/*
 * Lists the user's saved hashtag sets, which the view model loads through loadSetsWithTags. The
 * adapter gets both updateSelection and startDrag, and the empty state shows the add action.
 * EditSetAction wraps one set as a no-argument callback that opens the editor for it.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagCreateEditActivity

class HashtagListSavedFragment : BaseHashtagListFragment(), SetFooterBehaviour {

    /**
     * Must be set before viewModel is first read, since the delegate invokes this factory lazily.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val adapter = HashtagSetsAdapter(
        this, this::updateSelection, this::startDrag
    )

    override val viewModel: HashtagsFragmentViewModel by viewModels { viewModelFactory }

    override val setsAdapter get() = adapter

    override fun initRecycler() {
        viewModel.loadSetsWithTags()
    }

    override fun initEmptyView() {
        super.initEmptyView()
        // Runs after the base setup, so the add view ends up visible whatever super set.
        binding.layoutEmpty.tvAddAccount.visibility = View.VISIBLE
    }

    /**
     * As a Function0 it can be passed wherever a () -> Unit is expected; invoke and openEditor
     * have the same effect.
     */
    inner class EditSetAction(private val model: HashtagSetModel) : Function0<Unit> {
        override fun invoke() {
            openEditor()
        }

        fun openEditor() {
            // requireActivity throws if the fragment is not attached when the action runs.
            requireActivity().startActivity(HashtagCreateEditActivity.getHashtagSetEditingIntent(requireActivity(), model))
        }
    }

}
