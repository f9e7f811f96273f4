/*
 * Shows at most one of the two empty-state labels: FETCH reveals the general label, SEARCH the
 * search label, and any other value hides both.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import android.view.View

class ObserveEmptyStateListener(
    private val fragment: EllaRioFragment
) : (EmptyStateType) -> Unit {
    override fun invoke(emptyState: EmptyStateType) {
        fragment.binding.apply {
            tvEmptyState.visibility =
                if (emptyState == EmptyStateType.FETCH) View.VISIBLE else View.GONE
            tvEmptyStateSearch.visibility =
                if (emptyState == EmptyStateType.SEARCH) View.VISIBLE else View.GONE
        }
    }
}
