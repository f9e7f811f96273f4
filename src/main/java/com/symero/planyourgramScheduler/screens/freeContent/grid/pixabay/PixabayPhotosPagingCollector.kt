/*
 * Passes each PagingData emission of photos to the grid adapter. The adapter's submitData suspends
 * while that data stays current.
 */
package com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay

import androidx.paging.PagingData

import com.symero.planyourgramScheduler.data.model.freeStock.FreeMedia

internal class PixabayPhotosPagingCollector(
    private val fragment: PixabayPhotosFragment
) {

    suspend fun collect(pagingData: PagingData<FreeMedia>) {
        fragment.adapter.submitData(pagingData)
    }
}
