/*
 * Returns the caller's CreationExtras when a producer is given and yields non-null, otherwise the
 * host activity's default extras; requireActivity throws if the fragment is detached.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasSecond(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke() =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}
