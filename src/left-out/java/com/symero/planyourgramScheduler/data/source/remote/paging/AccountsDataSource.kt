package com.symero.planyourgramScheduler.data.source.remote.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.google.gson.JsonParseException
import com.symero.planyourgramScheduler.core.ktx.paging.NoPagingElementsException
import com.symero.planyourgramScheduler.data.model.instagram.InstaAccountResponse
import com.symero.planyourgramScheduler.data.model.tag.LocalAccountTagItemKt
import com.symero.planyourgramScheduler.data.source.DataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException

/**
 * Data Source for Instagram accounts pagination
 * @param accountId user accountId
 * The user accountId is needed in order to call backed and get user's Instagram accounts
 * @param searchQuery search query entered by the user; when empty the locally stored account tags are loaded
 * @param dataSource data source local or remote, used to get the accounts
 **/


class AccountsDataSource(
    private val accountId: Int,
    private val searchQuery: String,
    private val dataSource: DataSource
) : PagingSource<String, InstaAccountResponse>() {


    //This line will return null into load function on first load
    override fun getRefreshKey(state: PagingState<String, InstaAccountResponse>): String? = null


    override suspend fun load(
        params: LoadParams<String>)
    : LoadResult<String, InstaAccountResponse> {
        // Only IO, HTTP and JSON parse errors turn into LoadResult.Error; any other exception
        // propagates.
        return try {

            var results: List<InstaAccountResponse>

            // An empty query reads the locally stored account tags and makes no network call.
            if (searchQuery.isNullOrEmpty()) {

                results = withContext(Dispatchers.IO) {
                    LocalAccountTagItemKt.mapToPresentation(dataSource.getLocalAccountTags())
                }

            } else {

                val response =
                    withContext(Dispatchers.IO) {
                        dataSource.getInstaAccounts(accountId, searchQuery)
                    }

                // A response without success data becomes an empty list, which then takes the
                // empty-result error path.
                results = response.success?.data ?: emptyList()
            }

            //check if there are elements in the result list
            val isResultsEmpty = results.isEmpty()
            // An empty result is reported as an error carrying NoPagingElementsException rather
            // than as an empty page, so callers can tell "nothing found" apart from a normal load.
            if (isResultsEmpty) {
                LoadResult.Error(NoPagingElementsException())
            }
            else {
                // Everything arrives at once, so both keys are null and no further pages are
                // requested.
                LoadResult.Page(data = results, prevKey = null, nextKey = null)
            }

        } catch (e: IOException) {
            LoadResult.Error(e)

        } catch (e: HttpException) {
            LoadResult.Error(e)

        } catch (e: JsonParseException) {
            LoadResult.Error(e)

        }
    }


}
