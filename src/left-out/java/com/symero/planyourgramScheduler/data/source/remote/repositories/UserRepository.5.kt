package com.symero.planyourgramScheduler.data.source.remote.repositories

import androidx.work.impl.b0_2
import com.symero.planyourgramScheduler.data.model.AvailableOffersResponse
import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.fbAuthResp.RegisterFacebookUser
import com.symero.planyourgramScheduler.data.model.google.RegisterGoogleUser
import com.symero.planyourgramScheduler.data.model.tiktok.TikTokAccessTokenBody
import com.symero.planyourgramScheduler.data.model.user.InviteUserBody
import com.symero.planyourgramScheduler.data.model.user.TeamMember
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.model.user.UserBusiness
import com.symero.planyourgramScheduler.data.model.user.WorkspaceLimitation
import com.symero.planyourgramScheduler.data.model.user.brand.LinktreeUserGraphQlResponse
import com.symero.planyourgramScheduler.framework.google.GoogleAccountData
import com.symero.planyourgramScheduler.utils.MediaUtils
import app.dispatch2.d_2
import java.util.UUID

class UserRepository : BaseRepository() {

    val userLiveData get() = localSource.getUserLiveData()

    suspend fun loginViaGoogle(accountData: GoogleAccountData) =
        makeRequest(remoteService.loginViaGoogle(
            RegisterGoogleUser(
                googleUserId = accountData.userId,
                email = accountData.email ?: "${accountData.userId}_glogin@mail.example",
                idToken = accountData.idToken,
                firstName = accountData.firstName,
                lastName = accountData.lastName
            )
        ))

    suspend fun loginFbUser(userData: RegisterFacebookUser) = makeRequest(
        remoteService.loginFB(userData)
    )

    suspend fun loginUser(deviceToken: String): RequestResult<BaseDataModel<User>> {
        val res = makeRequest(remoteService.loginUserWithToken(deviceToken))
        // Only a successful response with data is saved locally; the result is returned either
        // way.
        res.success?.data?.let {
            saveUserData(it)
        }
        return res
    }

    suspend fun getAuthorizedUser(): RequestResult<BaseDataModel<User>> {
        val res = makeRequest(remoteService.getAuthorizedUser())
        // On failure or empty data the result is returned untouched and nothing local is updated.
        val user = res.success?.data ?: return res

        // A missing token is stored as an empty string, replacing any earlier token.
        userInfo.aICaptionToken = user.aiPlatformToken ?: ""
        user.businesses?.let { businessesList ->
            saveUserBusinesses(businessesList)
            businessesList.forEach { business ->
                updateLocalBusinessLimits(business)
                // Throws if the server returns businesses for a user without an id.
                saveBusinessBrands(business, user.id!!)
            }
        }

        // Account selection runs only when the user has a businesses list; otherwise the saved
        // user keeps whatever active account id it had.
        user.businesses?.let { businesses ->

            val currentUserAccountsList = mutableListOf<UserAccount>()

            businesses.forEach { business ->
                currentUserAccountsList.addAll(business.accounts ?: listOf())
            }

            saveAccounts(currentUserAccountsList)

            val localActiveAccountId = localUser?.activeAccountId
            val serverActiveAccountId = user.activeAccountId

            val localActiveAccount = currentUserAccountsList.firstOrNull { it.id == localActiveAccountId }
            val serverActiveAccount = currentUserAccountsList.firstOrNull { it.id == serverActiveAccountId }

            // Prefer the locally active account, then the server's one, then the first known account
            var finalActiveAccountId: Int? = null
            // A local or server id counts only when it is positive and matches an account in the
            // freshly fetched list, so a stale id left from a removed account falls through to the
            // next choice; with an empty list the result is null.
            if (localActiveAccountId != null && localActiveAccountId > 0 && localActiveAccount != null) {
                finalActiveAccountId = localActiveAccountId
            } else if (serverActiveAccountId != null && serverActiveAccountId > 0 && serverActiveAccount != null) {
                finalActiveAccountId = serverActiveAccountId
            } else {
                finalActiveAccountId = currentUserAccountsList.firstOrNull()?.id
            }
            user.activeAccountId = finalActiveAccountId
            // The user is saved only after its active account id is resolved, so observers of the
            // stored user never see an unchecked id.
            localSource.saveUser(user)
            finalActiveAccountId?.let { updateBrandMediaLimit(it) }

            user.uuid?.let {
                registerFirebaseToken(it, currentUserAccountsList)
            }
        }
        return res
    }

    fun getCurrentWorkspace(businessId: Int) = localSource.getCurrentWorkspace(businessId)

    val businessAccountsLiveData get() = localSource.getBusinessAccountsLiveData()

    val userWithAccountWithBusinessWithBrandLiveData get() =  localSource.getUserWithAccountWithBusinessWithBrandLiveData()

    val overallMediaCount get() = localSource.getOverallMediaCount()

    fun getBrand(businessId: Int) = localSource.getBrand(businessId)

    fun getLocalBusiness(businessId: Int) = localSource.getLocalBusiness(businessId)

    val businessesLiveData get() = localSource.getUserBusinessesLiveData()

    val localUser get() = localSource.getUser()

    suspend fun getAvailableOffers(businessId: Int): RequestResult<BaseDataModel<AvailableOffersResponse>> {
        // An unknown business id sends an empty UUID rather than skipping the request; the server
        // decides how to answer.
        val businessUUID = localSource.getLocalBusiness(businessId)?.uuid ?: ""
        return makeRequest(remoteService.getAvailableOffers(businessUUID))
    }

    fun insertWorkspaceLimits(limits: List<WorkspaceLimitation?>) {
        localSource.insertWorkspaceLimits(limits)
    }

    val workspacesLive get() = localSource.getWorkspacesLive()

    val workspaces get() = localSource.getWorkspaces()

    fun getWorkspaceLimits(businessId: Int) = localSource.getWorkspaceLimit(businessId)

    val workspaceLimitsLive get() = localSource.getWorkspaceLimitsLive()

    fun getActiveUserAccountWithId(accountId: Int) = localSource.getUserAccountWithId(accountId)

    suspend fun getTiktokAccessToken(
        authCode: String,
        codeVerifier: String
    ) = makeRequest(
        remoteService.getTiktokAccessToken(
            TikTokAccessTokenBody(
                authCode = authCode,
                codeVerifier = codeVerifier)
        )
    )

    suspend fun getTikTokCreatorInfo(
        dbAccountId: Int,
    ) = makeRequest(
        remoteService.getTikTokCreatorInfo(
            localSource.getUserAccountWithId(dbAccountId)?.uuid ?: ""
        )
    )

    suspend fun getLinkedinPages(accessToken: String) =
        makeRequest(remoteService.getLinkedinPages(accessToken))

    val userBusinesses: List<UserBusiness>
        get() = localSource.getUserBusinesses()

    suspend fun inviteUserToWorkspace(email: String, role: String, businessId: Int): RequestResult<BaseDataModel<TeamMember>> {

        val accountUUID = localSource.getLocalBusiness(businessId)?.uuid ?: ""
        val request = InviteUserBody(
            email = email,
            invitationId = UUID.randomUUID().toString(),
            role = role,
            accountId = accountUUID
        )
        return makeRequest(remoteService.inviteUserToWorkspace(request))

    }

    suspend fun getUserLinktreeTokensExpires(code: String, state: String): RequestResult<BaseDataModel<LinktreeUserGraphQlResponse>> {
        val resp = makeRequest(remoteService.getUserLinktreeTokensExpires(code, state))
        resp.success?.data?.let { linktreeData ->
            userInfo.graphQlTokenExpiresAt = linktreeData.linkedAccount?.expiresAt ?: ""
        }
        return resp
    }

    suspend fun logout() {
        // Hands a WorkManager runnable to its task executor
        val workManager = b0_2.v(context)
        workManager.f.q(d_2(workManager))
        // Device records are removed per stored account before local data is cleared, because the
        // accounts are read from the local source that clean empties.
        localSource.getUserAccounts().forEach {
            it?.let {
                deleteDeviceWithUserAccountId(it.id)
            }
        }
        // Session info is cleared before the local database, so nothing reads user state that the
        // database still holds after sign-out.
        userInfo.logOut()
        localSource.clean()
    }

    fun isUserEditor(): Boolean {
        val localData = localSource.getUserWithAccountWithBusinessWithBrand()
        val currentUser = localData?.user
        val business = localData?.accountWithBusinessAndBrand?.business
        val teamMembers = localData?.accountWithBusinessAndBrand?.teamMembers

        // The member must match both the current user and the active account, since the same user
        // can hold different roles on different accounts.
        val foundTeamMember = teamMembers?.find { it.id == currentUser?.id && it.accountId == currentUser?.activeAccountId }

        return MediaUtils.canManageContent(business, foundTeamMember)
    }
}
