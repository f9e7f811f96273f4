/*
 * Builds a predicate matching account tags whose title equals accountName exactly,
 * case-sensitively.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts

import com.symero.planyourgramScheduler.screens.tagging.shared.model.AccountTagItem

internal fun RemoveAccountTagPredicate(accountName: String): (AccountTagItem) -> Boolean =
    {
            it.title == accountName
    }
