package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.core.view.isVisible
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.ConnectLinktreeAccount
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.ConnectLinktreeAccountUiState
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.ReconnectLinktreeAccount
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.ScheduleLinks

/**
 * Renders the Linktree connection state onto the stats panel; at most one of the connect,
 * reconnect and schedule-links areas is shown for any state.
 */
internal class ConnectLinktreeStateObserver(
    private val activity: CreatePageActivity,
) : Function1<ConnectLinktreeAccountUiState, Unit> {

    override fun invoke(state: ConnectLinktreeAccountUiState) {
        with(activity) {
            binding.statsBinding.apply {
                val lTreeState = state.linktreeState
                layoutConnectLinktreeAccount.isVisible = lTreeState == ConnectLinktreeAccount
                layoutReconnectLinktreeAccount.isVisible =
                    lTreeState == ReconnectLinktreeAccount
                // The click handler is attached only while links can be scheduled and is cleared
                // otherwise, so a stale state cannot open the links block.
                if (lTreeState is ScheduleLinks) {
                    blockLinktreeLinks.debouncedClicks(lifecycle, linktreeBlockClick(this@with))
                    groupLinktreeScheduleLinks.show()
                    // The no-grid notice shows only when scheduling links and the state has no
                    // Instagram grid; any other state hides it.
                    layoutNoLinktreeIgGrid.isVisible = !lTreeState.hasIgGrid
                } else {
                    blockLinktreeLinks.setOnClickListener(null)
                    groupLinktreeScheduleLinks.hide()
                    layoutNoLinktreeIgGrid.hide()
                }
            }
        }
    }
}
