/*
 * Produces CreationExtras for creating a view model. It uses the caller's optional producer first
 * and falls back to the host activity's default extras.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class GridFragmentActivityViewModelsDefault2(private val extrasProducer: Function0<CreationExtras?>?, private val thisActivityViewModels: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            val extras = producer.invoke()
            // Both a null producer and a producer that returns null fall through to the activity
            // default below.
            if (extras != null) return extras
        }
        return thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
