package com.symero.planyourgramScheduler.screens.plans

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * returning a CreationExtras object, which provides extra information or parameters needed to create a ViewModel.
 * Falls back to the activity's default extras when no producer is given or it yields null.
 */
class PlansActivityCreationExtras(private val extrasProducer: (() -> CreationExtras?)?, private val thisViewModels: ComponentActivity): ()-> CreationExtras {
        /**
         * A given producer is always asked first; only a missing producer or a null result falls
         * back to the activity's default extras.
         */
        override fun invoke(): CreationExtras {
            return extrasProducer?.invoke()
                ?: thisViewModels.defaultViewModelCreationExtras
        }


    }
