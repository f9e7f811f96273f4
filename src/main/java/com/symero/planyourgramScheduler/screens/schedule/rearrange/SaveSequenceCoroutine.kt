package com.symero.planyourgramScheduler.screens.schedule.rearrange

import com.symero.planyourgramScheduler.data.model.ContainerType
import kotlinx.coroutines.CoroutineScope

class SaveSequenceCoroutine(
    private val viewModel: RearrangeViewModelImpl,
    private val containerType: ContainerType,
    private val ids: IntArray
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val value = viewModel.repository.updateContainerSequence(containerType, ids)
        // A non-null success payload signals a saved sequence; a failure message is posted for
        // display. The save runs on the IO dispatcher, so both are posted to the main thread.
        value?.success?.data?.let { viewModel.sequenceLiveData.postValue(true) }
        value?.failure?.message?.let { viewModel.saveResultLiveData.postValue(it) }
    }

}
