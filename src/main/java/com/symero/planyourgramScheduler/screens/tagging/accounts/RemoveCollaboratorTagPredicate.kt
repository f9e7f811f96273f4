/*
 * Builds a predicate matching collaborator tags whose title equals accountName exactly; the
 * comparison is case-sensitive.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts

import com.symero.planyourgramScheduler.screens.tagging.shared.model.CollaboratorTagItem

internal fun RemoveCollaboratorTagPredicate(accountName: String): (CollaboratorTagItem) -> Boolean =
    {
            it.title == accountName
    }
