/*
 * Maps each Linktree connection state onto the create page's Linktree views. Each time a UI state
 * arrives, the observer looks up five views by id and sets their visibility. The connect and
 * reconnect layouts follow their singleton states. A ScheduleLinks state shows the links group and
 * wires the links block click. Any other state hides the group and removes that click listener.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.view.View
import androidx.core.view.isVisible
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.ConnectLinktreeAccount
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.ConnectLinktreeAccountUiState
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.ReconnectLinktreeAccount
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.ScheduleLinks

internal class ConnectLinktreeStateObserver(
    private val activity: CreatePageActivity,
) : Function1<ConnectLinktreeAccountUiState, Unit> {

    override fun invoke(state: ConnectLinktreeAccountUiState) {
        with(activity) {
            run {
                val lTreeState = state.linktreeState
                // requireViewById throws when an id is absent, so every one of these five views
                // must exist in the activity's current layout whenever a state is delivered.
                val layoutConnectLinktreeAccount = requireViewById<View>(R.id.layout_connect_linktree_account)
                val layoutReconnectLinktreeAccount = requireViewById<View>(R.id.layout_reconnect_linktree_account)
                val blockLinktreeLinks = requireViewById<View>(R.id.block_linktree_links)
                val groupLinktreeScheduleLinks = requireViewById<View>(R.id.group_linktree_schedule_links)
                val layoutNoLinktreeIgGrid = requireViewById<View>(R.id.layout_no_linktree_ig_grid)
                // Compared by equality with the INSTANCE objects, so a ScheduleLinks state leaves
                // both the connect and reconnect layouts hidden.
                layoutConnectLinktreeAccount.isVisible = lTreeState == ConnectLinktreeAccount.INSTANCE
                layoutReconnectLinktreeAccount.isVisible =
                    lTreeState == ReconnectLinktreeAccount.INSTANCE
                if (lTreeState is ScheduleLinks) {
                    // The debounced click is set again on every ScheduleLinks emission and is
                    // bound to the activity lifecycle.
                    blockLinktreeLinks.debouncedClicks(lifecycle, linktreeBlockClick(this@with))
                    groupLinktreeScheduleLinks.show()
                    // The no-grid notice is visible only while hasIgGrid is false.
                    layoutNoLinktreeIgGrid.isVisible = !lTreeState.hasIgGrid
                } else {
                    // Clearing the listener stops a click set during an earlier ScheduleLinks
                    // state from still acting on the block.
                    blockLinktreeLinks.setOnClickListener(null)
                    groupLinktreeScheduleLinks.hide()
                    layoutNoLinktreeIgGrid.hide()
                }
            }
        }
    }
}
