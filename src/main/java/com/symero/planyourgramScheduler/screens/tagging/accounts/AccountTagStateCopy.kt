package com.symero.planyourgramScheduler.screens.tagging.accounts

import com.symero.planyourgramScheduler.screens.tagging.shared.model.AccountTagItem
import com.symero.planyourgramScheduler.screens.tagging.shared.model.CollaboratorTagItem

/** The state with the named fields replaced, as the tagging screens copy it. */
fun AccountTagState.copy(
    initAccountTags: List<AccountTagItem> = this.initAccountTags,
    initCollaboratorTags: List<CollaboratorTagItem> = this.initCollaboratorTags,
    accountTags: List<AccountTagItem> = this.accountTags,
    collaboratorTags: List<CollaboratorTagItem> = this.collaboratorTags,
    accountLimit: Int = this.accountLimit,
    collaboratorLimit: Int = this.collaboratorLimit,
) = AccountTagState(initAccountTags, initCollaboratorTags, accountTags, collaboratorTags, accountLimit, collaboratorLimit)
