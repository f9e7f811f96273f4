/*
 * Builds a RecyclerDelegationAdapter with an add-member delegate and a member-item delegate, both
 * sharing the holder's callback.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.adapter

import app.team.AddMemberDelegate
import app.team.MemberItemDelegate
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter

class WorkspaceViewHolderMembersAdapter(private val holder: WorkspaceViewHolder) : () -> RecyclerDelegationAdapter {

    override fun invoke(): RecyclerDelegationAdapter {
        // The lambda reads holder.lifecycleScope each time it is invoked, rather than capturing
        // the scope once here.
        return RecyclerDelegationAdapter(
            { holder.lifecycleScope },
        ).apply {
            addDelegates(AddMemberDelegate(holder.callback), MemberItemDelegate(holder.callback))
        }
    }
}
