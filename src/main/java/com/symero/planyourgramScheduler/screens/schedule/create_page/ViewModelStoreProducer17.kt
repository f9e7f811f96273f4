package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** ViewModelStore producer for a viewModels() delegate of CreatePageActivity. */
class ViewModelStoreProducer17(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelStore {

    /**
     * The store is the activity's, so the view model lives as long as the activity's store.
     */
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
