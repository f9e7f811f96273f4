/*
 * Fetches a page of stock images for one stored account. getStockImages looks that account up in
 * the local source by id and sends its uuid, or an empty string when no account is found, together
 * with the query, filter and page. The locale goes out as contentType and the ContainerType's type
 * as postType, and the service call is wrapped by the inherited makeRequest into a RequestResult.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.freeStock.FreeStockResp
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource
import com.symero.planyourgramScheduler.data.source.remote.RemoteService

/**
 * Only remoteService is a property here, overriding the base one with the RemoteService type;
 * localSource, context and userInfo are plain constructor parameters passed up, so getStockImages
 * reads localSource through the inherited member.
 */
class FreeStockRepository(localSource: LocalDataSource,
                          override val remoteService: RemoteService,
                          context: PlannApplication,
                          userInfo: Account):
    BaseRepository(localSource, remoteService, context, userInfo) {

    // The fifth service parameter is left at its default value
    suspend fun getStockImages(query: String, filter: String, accountId: Int, page: Int, locale: String, type: ContainerType): RequestResult<BaseDataModel<FreeStockResp>> =
        makeRequest(remoteService.getStockImages(query, filter,
            localSource.getUserAccountWithId(accountId)?.uuid ?: "", page, contentType = locale, postType = type.type))

}
