/*
 * Applies each new grid list. It stops refreshing, diffs the items into newAdapter, and scrolls
 * back to the earlier first visible row once the fragment is initialized. It also sets whether the
 * empty text shows.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import adapterutils.updateListWithDiff
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.screens.main.home.FilterType
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem

/** Observes grid list; updates adapter with diff and layout/empty state. */
class GridListObserver(
    private val fragment: GridFragment,
    private val viewModel: GridViewModel,
) : (List<DelegateItem>) -> Unit {
    override fun invoke(items: List<DelegateItem>) {
        fragment.binding.refreshLayout.isRefreshing = false
        val layoutManager = fragment.binding.recyclerView.layoutManager as LinearLayoutManager
        // This is read before the diff so that it refers to the row visible in the old list.
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        updateListWithDiff(fragment.newAdapter, items, fragment.diffBuilder, {
            if (fragment.initialized) {
                fragment.binding.recyclerView.scrollToPosition(firstVisiblePosition)
            }
        })
        // The empty text shows only for an empty POST list on platform "FB" while the migration
        // state is ALL; a null state counts as ALL.
        val showEmpty = items.isEmpty()
            && viewModel.getContainerType() == ContainerType.POST
            && fragment.platform == "FB"
            && (fragment.mainViewModel.instaMigrationState.value ?: FilterType.ALL) == FilterType.ALL
        fragment.binding.textEmpty.visibility =
            if (showEmpty) View.VISIBLE else View.GONE
    }
}
