/*
 * Supplies view-model creation extras for a fragment, using the given producer when present and
 * otherwise the hosting activity's default extras.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback calls requireActivity, which throws if the fragment is not attached when
        // invoked.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
