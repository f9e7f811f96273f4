/*
 * Passes each PagingData emission of videos to the grid adapter. The adapter's submitData suspends
 * while that data stays current.
 */
package com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay

import androidx.paging.PagingData

import com.symero.planyourgramScheduler.data.model.freeStock.FreeMedia

internal class PixabayVideosPagingCollector(
    private val fragment: PixabayVideosFragment
) {

    suspend fun collect(pagingData: PagingData<FreeMedia>) {
        fragment.adapter.submitData(pagingData)
    }
}
