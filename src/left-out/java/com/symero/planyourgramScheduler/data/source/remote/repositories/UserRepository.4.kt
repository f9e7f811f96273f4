package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.linkedin.GetLinkedInAuthoriseResponse
import com.symero.planyourgramScheduler.data.model.plans.DowngradeBody
import com.symero.planyourgramScheduler.data.model.user.AuthRequestBody
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.UserBusiness
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.model.user.brand.BrandIndustryDataModel
import com.symero.planyourgramScheduler.data.model.user.brand.DetachBrandAccountBody
import com.symero.planyourgramScheduler.data.source.remote.RemoteService

class UserRepository(override val remoteService: RemoteService) : BaseRepository() {

    suspend fun detachUserFromBrand(businessId: Int, teamId: Int, brandId: Int): RequestResult<BaseDataModel<MutableList<Brand>>> {
        val userAccounts = localSource.getUserAccounts()
        val brandAccounts = userAccounts.filter { it?.brandId == brandId }
        // Null accounts and accounts without a uuid or id are dropped, so the two lists can differ
        // in length.
        val accountsUUIDs = brandAccounts.mapNotNull { it?.uuid }.toMutableList()
        val accountIds = brandAccounts.mapNotNull { it?.id }.toMutableList()

        val brand = localSource.getBrand(brandId)
        // A brand or business that is not stored locally is sent as an empty uuid rather than
        // skipped.
        val brandUUID = brand?.uuid ?: ""
        val businessUUID = localSource.getLocalBusiness(businessId)?.uuid ?: ""
        // Only the first team member's uuid is sent. It is an empty string when the team has no
        // members.
        val memberUUID = localSource.getTeamMembers(teamId = teamId, businessId = businessId).firstOrNull()?.uuid ?: ""

        val result = makeRequest(remoteService.detachUserFromBrand(businessUUID, DetachBrandAccountBody(accountsUUIDs, brandUUID, memberUUID)))

        // If the request fails or returns no brands, return at once and leave the local brand
        // roles and team access unchanged.
        result.success?.data?.let { brands ->
            localSource.updateBrandRoles(brands)
        } ?: return result

        // Read the members before access is removed, so that the last one can be stored again if
        // the removal leaves the team empty.
        val oldTeamMembers = localSource.getTeamMembers(teamId = teamId, businessId = businessId)

        // The account ids were collected before the request, so they match the accounts that were
        // sent as UUIDs.
        localSource.removeAccessForTeamMember(teamId = teamId, businessId = businessId, accountIds = accountIds)

        val updatedTeamMembers = localSource.getTeamMembers(teamId = teamId, businessId = businessId)

        // Nothing left for this team: store the member again with the -1 placeholder account
        if (updatedTeamMembers.isEmpty()) {
            localSource.insertTeamMembers(oldTeamMembers.lastOrNull(), listOf(-1))
        }

        return result
    }

    suspend fun downgradeToFree(businessId: Int): RequestResult<UserBusiness> {
        val businessUUID = localSource.getLocalBusiness(businessId)?.uuid ?: ""
        val result = makeRequest(remoteService.downgradeToFree(DowngradeBody(businessUUID)))
        // The local business is replaced only when the server returns the updated one.
        result.success?.let { updatedBusiness ->
            localSource.updateBusiness(updatedBusiness)
        }

        return result
    }

    suspend fun editUserEmail(email: String): RequestResult<BaseDataModel<User>> {
        // Without a stored user no request is made, and the result carries only the message.
        val userUUID = localSource.getUser()?.uuid ?: return RequestResult.makeWithMessage("No user")

        val updateRequest = AuthRequestBody(email = email)
        val result = makeRequest(remoteService.editUserNameAndEmail(userUUID, updateRequest))

        result.success?.data?.let { updatedUser ->
            localSource.saveUser(updatedUser)
        }

        return result
    }

    suspend fun editUserPassword(oldPass: String, newPass: String): RequestResult<BaseDataModel<User>> {
        // This result carries an empty message, unlike the email edits.
        val userUUID = localSource.getUser()?.uuid ?: return RequestResult.makeWithMessage("")
        val updateRequest = AuthRequestBody(password = oldPass, newPassword = newPass)
        // The returned user is not saved locally after a password change.
        return makeRequest(remoteService.editUserPassword(userUUID, updateRequest))
    }

    suspend fun editUserPasswordAndEmail(email: String, password: String): RequestResult<BaseDataModel<User>> {
        val userUUID = localSource.getUser()?.uuid ?: return RequestResult.makeWithMessage("No user")
        val updateRequest = AuthRequestBody(email = email, password = password)
        // Uses the same endpoint as the name and email edit; the body adds the password.
        val result = makeRequest(remoteService.editUserNameAndEmail(userUUID, updateRequest))

        result.success?.data?.let { updatedUser ->
            localSource.saveUser(updatedUser)
        }

        return result
    }

    suspend fun editUserWithNameAndEmail(name: String, email: String): RequestResult<BaseDataModel<User>> {
        val user = localSource.getUser() ?: return RequestResult.makeWithMessage("")
        val updateRequest = AuthRequestBody(
            name = name,
            email = email
        )
        // A stored user with no uuid is still sent, with an empty uuid.
        val result = makeRequest(remoteService.editUserNameAndEmail(user.uuid ?: "", updateRequest))

        result.success?.data?.let { user ->
            localSource.saveUser(user)
        }

        return result
    }

    suspend fun fetchBrandIndustries(businessId: Int, page: Int, keyword: String): RequestResult<BrandIndustryDataModel> {
        val businessUUID = localSource.getLocalBusiness(businessId)?.uuid ?: ""
        return makeRequest(remoteService.fetchBrandIndustries(businessUUID, page, keyword))
    }

    suspend fun fetchUserWithoutBusinesses(): RequestResult<BaseDataModel<User>> {
        val result = makeRequest(remoteService.getAuthorizedUser(checkUserguideSeen = false))

        // The AI caption token is cleared to an empty string when the server sends none.
        result.success?.data?.let { authUser ->
            userInfo.aICaptionToken = authUser.aiPlatformToken ?: ""
            // Keep the locally stored active account on the fresh user. If there is no local user,
            // it becomes null.
            val activeAccountId = getLocalUser()?.activeAccountId

            authUser.activeAccountId = activeAccountId
            localSource.saveUser(authUser)
        }

        return result
    }

    suspend fun getAccessTokenForLinkedin(authCode: String): RequestResult<BaseDataModel<GetLinkedInAuthoriseResponse>> {
        return makeRequest(remoteService.getAccessTokenForLinkedin(authCode))
    }
}
