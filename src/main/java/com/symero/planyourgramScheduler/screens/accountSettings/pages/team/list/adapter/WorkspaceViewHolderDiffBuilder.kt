/*
 * Builds a new DelegateRegistry whose delegates map ties AddNewMemberItemModel to the shared
 * TeamMemberDiffCallback instance, so list diffing for that model class goes through that one
 * callback.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.adapter

import app.team.TeamMemberDiffCallback
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.AddNewMemberItemModel
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateRegistry

object WorkspaceViewHolderDiffBuilder : () -> DelegateRegistry {

    // Registers the diff callback for the list's item model class.
    override fun invoke(): DelegateRegistry {
        // A new registry is created on every call, so separate callers never share one.
        val registry = DelegateRegistry()
        val diffCallback = TeamMemberDiffCallback.INSTANCE
        val diffCallbacks = registry.delegates
        diffCallbacks[AddNewMemberItemModel::class.java] = diffCallback
        diffCallbacks[AddNewMemberItemModel::class.java] = diffCallback
        return registry
    }
}
