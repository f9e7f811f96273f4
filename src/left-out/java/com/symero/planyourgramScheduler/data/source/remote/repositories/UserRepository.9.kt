package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.plans.ProductBody
import com.symero.planyourgramScheduler.data.model.plans.SubscriptionBody
import com.symero.planyourgramScheduler.data.model.tiktok.TiktokAccessTokenRespData
import com.symero.planyourgramScheduler.data.model.tiktok.TiktokAuthResp
import com.symero.planyourgramScheduler.data.model.user.AuthRequestBody
import com.symero.planyourgramScheduler.data.model.user.ReceiptValidation
import com.symero.planyourgramScheduler.data.model.user.TeamMember
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.model.user.WorkspaceLimitation
import com.symero.planyourgramScheduler.data.model.user.brand.AttachBrandAccountBody
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.source.remote.RemoteService
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.MediaUtils
import org.json.JSONObject

class UserRepository(private val remoteService: RemoteService) : BaseRepository() {

    override fun getRemoteService(): RemoteService = remoteService

    suspend fun updateTiktok(
        tiktokAccessToken: TiktokAccessTokenRespData,
        from: String
    ): RequestResult<BaseDataModel<TiktokAuthResp>> {
        return makeRequest(
            getRemoteService()
                .updateTiktok(tiktokAccessToken)
        ).also { result ->
            result.success?.data?.account?.let {
                // Local media containers are checked before the account is stored, and both steps
                // run only when the response includes an account.
                checkMediaContainersForAllUsers(listOf(it))
                addLocalAccount(it)
                // Report the newly connected TikTok profile to analytics
                val props = JSONObject()
                props.put("Profile Type", "TikTok")
                props.put("Platform", "TIKTOK")
                props.put("From", from)
                val mixpanel = MixpanelHelper.getMixpanelInstance(getContext())
                mixpanel.track(props, "Social Account Connected")
            }
        }
    }

    suspend fun updateUsersLastSeen(lastSeenAt: String): RequestResult<BaseDataModel<User>> {
        // With no saved user the uuid falls back to an empty string and the request is still sent.
        val uuid = getLocalSource().getUser()?.uuid ?: ""
        return makeRequest(
            getRemoteService().updateUsersLastSeen(uuid, AuthRequestBody(lastSeenAt = lastSeenAt))
        )
            .also { result ->
                result.success?.data?.let { user ->
                    getLocalSource().saveUser(user)
                }
            }
    }

    fun updateWorkspaceLimits(limits: List<WorkspaceLimitation>) {
        getLocalSource().updateWorkspaceLimits(limits)
    }

    suspend fun validatePurchase(
        businessId: Int,
        subscriptionBody: SubscriptionBody
    ): RequestResult<BaseDataModel<ReceiptValidation>> {
        val result = makeRequest(getRemoteService().validatePurchase(subscriptionBody))
        // The local copy of the business plan is only rewritten when the server reports success;
        // failures leave the cached plan as it was.
        if(result.success?.success == true) {
            val activeBusinesses = getLocalSource().getUserBusinesses().filterNotNull().toMutableList()
            val businessToUpdate = activeBusinesses.find { it.id == businessId }
            if(businessToUpdate != null) {
                val businessIndex = activeBusinesses.indexOf(businessToUpdate)
                if(businessIndex > -1) {
                    // The business is replaced by a copy at the same index so list order is kept;
                    // a null subscriptionPlan in the response clears the plan.
                    activeBusinesses[businessIndex] = businessToUpdate.copy(
                        plan = result.success?.data?.subscriptionPlan?.copy()
                    )
                    // The whole business list is saved back, not just the changed entry.
                    getLocalSource().saveUserBusinesses(activeBusinesses.toList())
                }
            }
        }

        return result
    }

    suspend fun validateSubscription(
        businessId: Int,
        productsIds: String,
        token: String
    ): RequestResult<BaseDataModel<ReceiptValidation>> {
        // An unknown businessId still sends the request, with an empty business uuid.
        val uuid = getLocalSource().getLocalBusiness(businessId)?.uuid ?: ""
        return validatePurchase(businessId, SubscriptionBody(uuid, productsIds, token))
    }

    suspend fun validatePurchase(
        businessId: Int,
        productsIds: String,
        token: String
    ): RequestResult<BaseDataModel<ReceiptValidation>> {
        // Play purchase check: the package name is fixed here, and an unknown business gives an
        // empty businessUuid as in validateSubscription.
        val productBody = ProductBody(
            businessUuid = getLocalSource().getLocalBusiness(businessId)?.uuid ?: "",
            productIds = productsIds,
            receiptToken = token,
            packageName = "com.symero.planyourgramScheduler"
        )

        val result = makeRequest(getRemoteService().validatePurchase(productBody))
        // Same local plan update as the SubscriptionBody overload: success only, same index, whole
        // list saved.
        if(result.success?.success == true) {
            val activeBusinesses = getLocalSource().getUserBusinesses().filterNotNull().toMutableList()
            val businessToUpdate = activeBusinesses.find { it.id == businessId }
            if(businessToUpdate != null) {
                val businessIndex = activeBusinesses.indexOf(businessToUpdate)
                if(businessIndex > -1) {
                    activeBusinesses[businessIndex] = businessToUpdate.copy(
                        plan = result.success?.data?.subscriptionPlan?.copy()
                    )
                    getLocalSource().saveUserBusinesses(activeBusinesses.toList())
                }
            }
        }

        return result
    }

    /**
     * Resolves the local account id to its instagramId and delegates to the overload taking that
     * value; returns null when no account matches or it has no instagramId.
     */
    suspend fun switchUserAccount(id: Int): UserAccount? {
        return getLocalSource().getUserAccounts().find { it?.id == id }?.instagramId?.let {
            switchUserAccount(it)
        }
    }

    suspend fun attachBrandAccounts(businessId: Int, teamMember: TeamMember, brandId: Int, role: String): RequestResult<BaseDataModel<List<Brand>>> {
        // Brand ids are compared as strings, so a null brandId on an account becomes "null" and
        // never matches; such accounts are skipped.
        val accounts = getLocalSource().getUserAccounts().filter { "${it?.brandId}" == "$brandId" }
        val result =  makeRequest(getRemoteService().attachBrandAccounts(
            getLocalSource().getLocalBusiness(businessId)?.uuid ?: "",
            body = AttachBrandAccountBody(
                listOfAccounts = accounts.mapNotNull { it?.uuid }.toList(),
                brandUuid = getLocalSource().getBrand(brandId)?.uuid ?: "",
                userUuid = teamMember.uuid,
                role = role
            )
        ))

        // Roles and team members are only written locally when the response carries data.
        if(result.success?.data != null) {
            getLocalSource().updateBrandRoles(result.success?.data ?: listOf())
            // The member's role is stored as the ordinal of the parsed role, so reordering that
            // enum changes what saved rows mean.
            val member = teamMember.copy(role = MediaUtils.parseRole(role).ordinal)
            // The account ids here come from the same filtered list that was sent to the server.
            getLocalSource().insertTeamMembers(member, accounts.mapNotNull { it?.id }.toList())
        }

        return result
    }
}
