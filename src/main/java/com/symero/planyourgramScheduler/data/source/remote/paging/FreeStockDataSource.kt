/*
 * Loads free stock photos or videos from DataSource.getStockImages one numbered page at a time,
 * starting at page 1. Each load runs the call on the IO dispatcher. A response whose failure is
 * set becomes an error result. Otherwise every returned item is tagged with the source name and
 * wrapped in a page whose neighbouring keys come from the current page number.
 */
package com.symero.planyourgramScheduler.data.source.remote.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.freeStock.FreeMedia
import com.symero.planyourgramScheduler.data.source.DataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException

class FreeStockDataSource(
    private var dataSource: DataSource,
    private val query:String,
    private val source:String,
    private val accountId: Int,
    private val isPhoto: Boolean,
    private val containerType: ContainerType
): PagingSource<Int,FreeMedia>() {

    private val initialPageIndex = 1

    companion object{
        const val VIDEOS = "videos"
        const val PHOTOS = "photos"
    }

    //This line will return null into load function on first load
    override fun getRefreshKey(state: PagingState<Int, FreeMedia>): Int? = null


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FreeMedia> {

        // Because getRefreshKey returns null, the first load and every refresh start at page 1.
        val page = params.key ?: initialPageIndex

        return try {

            val base = withContext(Dispatchers.IO) {
                dataSource
                    .getStockImages(
                        query, source, accountId,
                        page, if(isPhoto)PHOTOS else VIDEOS, containerType)
            }

            return when{

                // A failure without a message still yields an error, carrying an empty message.
                base.failure != null ->
                    LoadResult.Error(Exception(base.failure?.message ?: ""))

                else ->{
                    val data = base.success?.data?.freeMedia
                    // Items are tagged here so that each one records the source it was requested
                    // from.
                    data?.forEach { freeMedia->
                        freeMedia.sourceName = source
                    }
                    // Page 1 has no previous key. An empty or missing list ends paging. For
                    // example, page 3 with items gives prevKey 2 and nextKey 4.
                    LoadResult.Page(
                        data = data ?: emptyList(),
                        prevKey = if(page == initialPageIndex) null else page - 1,
                        nextKey = if(data.isNullOrEmpty()) null else page + 1
                    )
                }
            }

        }catch (e: IOException){
            return LoadResult.Error(e)

        }
        catch (e: HttpException){
            return LoadResult.Error(e)
        }

    }
}
