/*
 * Stores the brand emitted by the view model in the activity, including null, replacing the
 * previous value.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import com.symero.planyourgramScheduler.data.model.user.brand.Brand

/**
 * Functional object for lambda expression in [ShareCatcherActivity.provideViewModel]
 */
internal class ShareCatcherActivityProvideViewModelLambda11(private val activity: ShareCatcherActivity) : Function1<Brand?, Unit> {
    override fun invoke(brand: Brand?) {
        activity.brand = brand
    }
}
