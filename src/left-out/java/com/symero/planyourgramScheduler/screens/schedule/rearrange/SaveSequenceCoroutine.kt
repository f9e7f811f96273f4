package com.symero.planyourgramScheduler.screens.schedule.rearrange

import com.symero.planyourgramScheduler.data.model.ContainerType

class SaveSequenceCoroutine(
    private val viewModel: RearrangeFragmentViewModelImpl,
    private val containerType: ContainerType,
    private val ids: IntArray
) {

    suspend fun invoke() {
        val value = viewModel.repository.updateContainerSequence(containerType, ids)
        // A non-null success payload signals a saved sequence; a failure message is posted for
        // display. Both run on the caller's thread, so invoke from the main thread.
        value?.success?.data?.let { viewModel.sequenceLiveData.value = true }
        value?.failure?.message?.let { viewModel.saveResultLiveData.value = it }
    }

}
