package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.user.DeleteBusinessUserBody
import com.symero.planyourgramScheduler.data.model.user.TeamMember
import com.symero.planyourgramScheduler.data.model.user.UserAccount

/**
 * Remote account and brand deletions; each mutates local storage only after the server call
 * reports success, so a failed request leaves local data untouched.
 */
class UserRepository : BaseRepository() {

    suspend fun deleteAccFromBusiness(
        businessId: Int,
        accountId: Int
    ): RequestResult<BaseDataModel<List<UserAccount>>> {
        // A missing local record yields an empty uuid, which is still sent to the server.
        val businessUuid = localSource.getLocalBusiness(businessId)?.uuid ?: ""
        val accountUuid = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val result =
            makeRequest(remoteService.deleteAccFromBusiness(businessUuid, accountUuid))

        result.success?.let {
            // The server returns the business's accounts; one flagged nude replaces the current
            // nude account, and none means only the deleted account is dropped.
            val newNudeAccount = it.data?.firstOrNull { it.isNude ?: false }
            if (newNudeAccount == null) {
                localSource.deleteAccount(accountId, businessId)
                deleteDeviceWithUserAccountId(accountId)
                localSource.deleteDataForUser(accountId)
            } else {
                // Look up the existing nude account of this business before storing the returned one
                val userNudeAccForThisBusiness = localSource.getUserAccounts().
                firstOrNull { it?.isNude == true && it.businessId == businessId }
                // Stored before the old nude account is removed, so the business never lacks one
                // locally; if the new and old accounts share an id, the removal below deletes it
                // again.
                addLocalAccount(newNudeAccount)

                // Remove the previous nude account of this business and its local data
                userNudeAccForThisBusiness?.id?.let {
                    localSource.deleteAccount(it, businessId)
                    deleteDeviceWithUserAccountId(it)
                    localSource.deleteDataForUser(it)
                }
                // Re-adds the new nude account when the removal of the previous one deleted it
                // too.
                if (localSource.getUserAccountWithId(newNudeAccount.id) == null) {
                    addLocalAccount(newNudeAccount)
                }
                localSource.deleteAccount(accountId, businessId)
                deleteDeviceWithUserAccountId(accountId)
                localSource.deleteDataForUser(accountId)
            }
        }
        return result
    }

    suspend fun deleteBrand(
        businessId: Int,
        brandId: Int
    ): RequestResult<BaseDataModel<Int>> {
        val brandUuid = localSource.getBrand(brandId)?.uuid ?: ""
        val businessUuid = localSource.getLocalBusiness(businessId)?.uuid ?: ""

        val result = makeRequest(remoteService.deleteBrand(businessUuid, brandUuid))
        result.success?.let {
            // The local delete uses the id the server returns, not the brandId argument.
            it.data?.let { id ->
                localSource.deleteBrand(id)
            }
        }

        return result
    }

    suspend fun deleteDataForUser(userAccId: Int) {
        localSource.deleteDataForUser(userAccId)
        deleteDeviceWithUserAccountId(userAccId)
    }

    fun deleteLocalAccount(businessId: Int, accountId: Int) {
        localSource.deleteAccount(accountId, businessId)
    }

    suspend fun deletePersonalAccFromBusiness(
        businessId: Int,
        accountId: Int
    ): RequestResult<BaseDataModel<List<UserAccount>>> {
        val businessUuid = localSource.getLocalBusiness(businessId)?.uuid ?: ""
        val accountUuid = localSource.getUserAccountWithId(accountId)?.uuid ?: ""

        val result =
            makeRequest(remoteService.deleteAccFromBusiness(businessUuid, accountUuid))
        result.success?.let {
            // Only device records are cleared here; the account row and its data stay local.
            deleteDeviceWithUserAccountId(accountId)
        }
        return result
    }

    suspend fun deleteUsersFromBusiness(
        businessId: Int,
        accountId: Int
    ): RequestResult<BaseDataModel<List<TeamMember>>> {
        // Uses the first matching team member; with none, a null uuid goes into the request body.
        val teamMemberUuid = localSource.getTeamMembers(accountId, businessId).firstOrNull()?.uuid
        val businessUuid = localSource.getLocalBusiness(businessId)?.uuid ?: ""

        val result = makeRequest(remoteService.deleteUserFromBusiness(businessUuid, DeleteBusinessUserBody(teamMemberUuid)))

        result.success?.let {
            localSource.deleteTeamMember(accountId, businessId)
        }
        return result
    }

}
