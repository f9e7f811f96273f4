/*
 * Feeds location search results to Paging 3, using a string cursor as the page key. An empty query
 * returns the locally stored location tags as one final page. A non-empty query calls the remote
 * search with the cursor as `after`, and the response's nextPageKey becomes the next key. A first
 * page with no items becomes an error carrying NoPagingElementsException instead of an empty page.
 */
package com.symero.planyourgramScheduler.data.source.remote.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import com.symero.planyourgramScheduler.core.ktx.paging.NoPagingElementsException
import com.symero.planyourgramScheduler.data.model.instagram.LocationResponse
import com.symero.planyourgramScheduler.data.model.tag.LocalLocationTagKt
import com.symero.planyourgramScheduler.data.source.DataSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import java.io.IOException

import com.google.gson.JsonParseException

class LocationsDataSource(
    private val accountId: Int,
    private val searchQuery: String,
    private val dataSource: DataSource
) :
    PagingSource<String, LocationResponse>() {


    /**
     * Null makes every refresh restart from the first page, with a null key, rather than near the
     * last viewed item.
     */
    override fun getRefreshKey(state: PagingState<String, LocationResponse>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, LocationResponse> {
        // This is null on the initial load and later holds the cursor string returned as nextKey
        // by the previous page.
        val nextPageNumber = params.key

        try {
            if (searchQuery.isEmpty()) {
                val suggestions =  withContext(Dispatchers.IO) {
                    LocalLocationTagKt.mapToPresentation(dataSource.getLocalLocationTags())
                }
                // Both nextKey values are null here, so paging stops after this single page.
                if (suggestions.isEmpty() && nextPageNumber == null) {
                    return LoadResult.Error(NoPagingElementsException())
                }
                return LoadResult.Page(
                    data = suggestions,
                    prevKey = null, // Only paging forward.
                    nextKey = null // No paging necessary.
                )

            } else {
                val response = withContext(Dispatchers.IO) {
                    dataSource.getLocations(
                        accountId = accountId,
                        query = searchQuery,
                        limit = params.loadSize,
                        after = nextPageNumber,
                        before = null
                    )
                }
                // A missing success payload counts as no items, so a failed first search ends as
                // NoPagingElementsException.
                val data: List<LocationResponse> = response.success?.data?.items ?: emptyList()
                // Later empty pages are still returned, and a null nextPageKey ends paging.
                if (data.isEmpty() && nextPageNumber == null) {
                    return LoadResult.Error(NoPagingElementsException())
                }

                // key cursor config
                return LoadResult.Page(
                    data = data,
                    prevKey = null, // Only paging forward.
                    nextKey = response.success?.data?.nextPageKey // key cursor
                )
            }
        } catch (e: IOException) {
            // IOException for network failures.
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            // HttpException for any non-2xx HTTP status codes.
            return LoadResult.Error(e)
        } catch (e: JsonParseException) {
            // Only these three exception types become LoadResult.Error, and any other exception
            // propagates out of load.
            return LoadResult.Error(e)
        }
    }

}
