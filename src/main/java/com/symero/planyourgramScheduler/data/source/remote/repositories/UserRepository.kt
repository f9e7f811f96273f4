/*
 * Keeps the user's account data in step between the remote API and the local store, and sends
 * analytics events along the way. Most public methods follow one pattern: look up the uuid of a
 * local integer id through localSource (an empty string when the row is missing), call
 * remoteService through makeRequest, and write the returned data back to localSource when the call
 * succeeds. Push-notification device registrations are tracked in userInfo (firebaseToken and
 * subscribedAccountIds). Storing a new account goes through addLocalAccount, which calls
 * registerFirebaseToken, which calls deleteDeviceWithUserAccountId. getAuthorizedUser and
 * saveUserData rebuild businesses, brands, accounts and team members from a full User payload, and
 * both choose the user's active account the same way.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.user.DeviceRegistration
import com.symero.planyourgramScheduler.data.model.user.DeviceRegistrationInfo
import com.symero.planyourgramScheduler.data.model.user.TeamMember
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.model.user.UserBusiness
import com.symero.planyourgramScheduler.data.model.user.WorkspaceLimitation
import com.symero.planyourgramScheduler.data.model.user.brand.AttachBrandAccountBody
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource
import com.symero.planyourgramScheduler.data.source.remote.RemoteService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.symero.planyourgramScheduler.data.model.linkedin.LinkedInAttachBody
import com.symero.planyourgramScheduler.data.model.linkedin.LinkedInAuthResp
import com.symero.planyourgramScheduler.data.model.user.AuthRequestBody
import com.symero.planyourgramScheduler.data.model.user.CreateBrandIndustryBody
import com.symero.planyourgramScheduler.data.model.user.CreateBusinessBody
import com.symero.planyourgramScheduler.data.model.user.CreateFbAccountBody
import com.symero.planyourgramScheduler.data.model.user.ResetEmail
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.brand.AttachLinktreeBody
import com.symero.planyourgramScheduler.data.model.user.brand.BrandIndustryDataModel
import com.symero.planyourgramScheduler.data.model.user.brand.CreateBrandBody
import com.symero.planyourgramScheduler.data.model.user.brand.LinktreeProfileMetadata
import com.symero.planyourgramScheduler.data.model.user.brand.UpdateBrandWithLinktreeDataBody
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import org.json.JSONObject
import com.symero.planyourgramScheduler.data.model.user.DeleteBusinessUserBody
import com.symero.planyourgramScheduler.data.model.linkedin.GetLinkedInAuthoriseResponse
import com.symero.planyourgramScheduler.data.model.plans.DowngradeBody
import com.symero.planyourgramScheduler.data.model.user.brand.DetachBrandAccountBody
import androidx.work.WorkManager
import com.symero.planyourgramScheduler.data.model.AvailableOffersResponse
import com.symero.planyourgramScheduler.data.model.fbAuthResp.RegisterFacebookUser
import com.symero.planyourgramScheduler.data.model.google.RegisterGoogleUser
import com.symero.planyourgramScheduler.data.model.tiktok.TikTokAccessTokenBody
import com.symero.planyourgramScheduler.data.model.user.InviteUserBody
import com.symero.planyourgramScheduler.data.model.user.brand.LinktreeUserGraphQlResponse
import com.symero.planyourgramScheduler.framework.google.GoogleAccountData
import com.symero.planyourgramScheduler.utils.MediaUtils
import java.util.UUID
import com.symero.planyourgramScheduler.data.model.pinterest.AttachPinterestBody
import com.symero.planyourgramScheduler.data.model.youtube.AttachYouTubeBody
import com.symero.planyourgramScheduler.data.model.youtube.fromResponse
import com.symero.planyourgramScheduler.data.model.CanAutoPostBody
import com.symero.planyourgramScheduler.data.model.chart_mogul.ChartMogulBody
import com.symero.planyourgramScheduler.data.model.chart_mogul.Customer
import com.symero.planyourgramScheduler.data.model.chart_mogul.PurchaseData
import com.symero.planyourgramScheduler.data.model.user.Business
import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts
import com.symero.planyourgramScheduler.data.model.user.PutBusinessBody
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.user.brand.UpdateBrandBody
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt
import com.symero.planyourgramScheduler.data.model.webSocket.WebSocketSubscribeAccountBody
import com.symero.planyourgramScheduler.data.model.webSocket.WebSocketSubscribeBusinessBody
import com.symero.planyourgramScheduler.data.model.webSocket.WebSocketSubscribedResp
import java.util.TimeZone
import com.symero.planyourgramScheduler.data.model.plans.ProductBody
import com.symero.planyourgramScheduler.data.model.plans.SubscriptionBody
import com.symero.planyourgramScheduler.data.model.tiktok.TiktokAccessTokenRespData
import com.symero.planyourgramScheduler.data.model.tiktok.TiktokAuthResp
import com.symero.planyourgramScheduler.data.model.user.ReceiptValidation

/**
 * Repository for users, workspaces (businesses), brands and connected social accounts.
 * containerRepository and instaRepository are used only to refresh container and published-media
 * data when an account is switched to or connected; the other collaborators go to BaseRepository.
 */
class UserRepository(
    localSource: LocalDataSource,
    override val remoteService: RemoteService,
    context: PlannApplication,
    userInfo: Account,
    val containerRepository: ContainerRepository,
    private val instaRepository: InstaRepository
) : BaseRepository(localSource, remoteService, context, userInfo) {

    /**
     * Stores one newly connected account together with its team members. It then reconciles device
     * registrations against every stored account, so the new account gets the push token without
     * any extra step from the caller.
     */
    private suspend fun addLocalAccount(account: UserAccount) {
        localSource.insertBusinessAccount(account)
        val users = account.users
        // Members arrive without their owning ids; they are stamped in place before insertion so
        // each stored row links back to this account and business.
        users?.forEach {
            it.businessId = account.businessId
            it.accountId = account.id
        }

        localSource.insertBusinessTeamMembers(account.users ?: emptyList())
        // Registration needs the local user's uuid; with no stored user or no uuid, the account is
        // saved but no device registration is made.
        val localUser = getLocalUser()
        localUser?.uuid?.let { registerFirebaseToken(it, localSource.getUserAccounts().filterNotNull()) }
    }

    /**
     * Runs the pending-item check for each given account on the IO dispatcher, passing the ids
     * currently subscribed for push so the container repository can take them into account.
     */
    private suspend fun checkMediaContainersForAllUsers(accounts: List<UserAccount>) {
        withContext(Dispatchers.IO) {
            accounts.forEach {
                containerRepository.checkMediaContainerForPendingItems(it, userInfo.subscribedAccountIds)
            }
        }
    }

    /**
     * Removes the device registration of one local account for the current push token. An account
     * missing from the store is sent as an empty uuid.
     */
    private suspend fun deleteDeviceWithUserAccountId(accountId: Int) {
        val items = userInfo.firebaseToken
        val deviceId = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val call = remoteService.deleteDevice(deviceId, items)
        val result = makeRequest(call)

        // The id leaves subscribedAccountIds only when the server reports success, so a failed
        // call leaves it there to be deleted again later.
        if (result.success?.success == true) {
            userInfo.removeAccountId(accountId)
        }
    }

    /**
     * Brings the server's device registrations in line with userAccountList. Callers pass the
     * local user's uuid as deviceId. Worked example: stored accounts [1,2,3], list [2,3,4],
     * subscribed [2] gives a delete for 1 and a registration for 3 and 4; on success subscribed
     * becomes [2,3,4].
     */
    private suspend fun registerFirebaseToken(deviceId: String, userAccountList: List<UserAccount>) {
        val items = userInfo.firebaseToken
        // Without a push token there is nothing to register or delete, so the method stops before
        // touching anything.
        if (items.isEmpty()) return
        val currentAccounts = userInfo.subscribedAccountIds
        // Nothing subscribed yet: drop any device registration left for the stored accounts
        if (currentAccounts.isEmpty()) {
            localSource.getUserAccounts().forEach { accounts ->
                accounts?.let { deleteDeviceWithUserAccountId(it.id) }
            }
        }
        val localAccounts = localSource.getUserAccounts()
        // Stored accounts that are no longer in the given list
        val deletedAccountIds = localAccounts.mapNotNull { account ->
            account?.id?.takeIf { id ->
                userAccountList.firstOrNull { local -> local.id == id } == null
            }
        }

        // Only accounts that are not yet subscribed are registered. An account without a uuid is
        // sent with an empty string.
        val tokenList = userAccountList.filter {
            !currentAccounts.contains(it.id)
        }.map { DeviceRegistrationInfo(it.uuid ?: "", deviceId, items) }

        deletedAccountIds.takeIf { it.isNotEmpty() }?.forEach {
            deleteDeviceWithUserAccountId(it)
        }
        // When every listed account is already subscribed, no request is made and
        // subscribedAccountIds keeps its value.
        if (tokenList.isEmpty()) return
        val call = remoteService.registerDevices(DeviceRegistration(tokenList))
        val result = makeRequest(call)
        if (result.success?.success == true) {

            // The stored list is replaced by the full given list, not merged, so ids that were
            // already subscribed stay in it.
            userInfo.subscribedAccountIds = userAccountList.map {
                it.id
            }
        }
    }

    /**
     * Writes a complete account list and all of its team members through the updateAll calls.
     * Members are stamped with their account and business ids first. Unlike addLocalAccount, it
     * makes no device registration.
     */
    private fun saveAccounts(userAccountList: List<UserAccount>) {
        localSource.updateAllBusinessAccounts(userAccountList)
        val members = mutableListOf<TeamMember>()
        userAccountList.forEach { userAccount ->
            val users = userAccount.users
            users?.forEach {
                it.businessId = userAccount.businessId
                it.accountId = userAccount.id
            }
            userAccount.users?.let { members.addAll(it) }
        }
        localSource.updateAllBusinessTeamMembers(members)
    }

    /**
     * Stores the brands of one business with their roles. Callers pass the user's id as limits. A
     * business that carries brands must have a non-null id, or the !! throws.
     */
    private fun saveBusinessBrands(business: UserBusiness, limits: Int) {
        business.brands?.let { brands ->
            localSource.replaceAllBrandsWithRoles(brands, business.id!!, limits)
        }
    }

    /**
     * Inserts a default limit row (0, 0, Int.MAX_VALUE) only when the business has none yet, so
     * limits stored earlier are never overwritten here. A business with a null id is looked up
     * under -1, and then nothing is inserted.
     */
    private fun updateLocalBusinessLimits(business: UserBusiness) {
        localSource.getWorkspaceLimit(business.id ?: -1) ?: business.id?.let { id ->
            WorkspaceLimitation(id, 0, 0, Int.MAX_VALUE).let {
                localSource.insertWorkspaceLimits(listOf(it))
            }
        }
    }

    /**
     * Grants a team member access to every stored account of a brand with the given role. Here
     * teamMemberId is a local client id; the overload near the end of the class takes a TeamMember
     * instead.
     */
    suspend fun attachBrandAccounts(businessId: Int,
                                    teamMemberId: Int,
                                    brandId: Int,
                                    role: String
    ): RequestResult<BaseDataModel<List<Brand>>> {

        // Null list entries pass the filter only when brandId is null, and mapNotNull drops them
        // below. Uuids and ids are deduplicated separately, so the two lists may differ in length
        // when some accounts lack a uuid.
        val brandAccounts = localSource.getUserAccounts().filter { it?.brandId == brandId }
        val accountsIds = brandAccounts.mapNotNull { it?.uuid }.distinct()
        val accountsLocalIds = brandAccounts.mapNotNull { it?.id }.distinct()
        val brandIdentifier = localSource.getBrand(brandId)?.uuid ?: ""
        val businessIdentifier = localSource.getLocalBusiness(businessId)?.uuid ?: ""
        val identifierId = localSource.getTeamMembers(teamMemberId, businessId).firstOrNull()?.uuid ?: ""
        val body = AttachBrandAccountBody(
            accountsIds,
            brandIdentifier,
            identifierId,
            role
        )
        val call = remoteService.attachBrandAccounts(businessIdentifier, body)
        val result = makeRequest(call)
        // Local roles and member access change only when the response carries the updated brand
        // list.
        result.success?.data?.let {
            localSource.updateBrandRoles(it)
            localSource.attachAccountsForTeamMember(teamMemberId, accountsLocalIds)
        }
        return result
    }

    /**
     * Creates a Facebook-based account for the local user. brand stays null when no brandId is
     * given, and becomes an empty string when the brand is not stored locally.
     */
    suspend fun createFbAccount(
        fbToken: String,
        fbId: String,
        brandId: Int?
    ): RequestResult<BaseDataModel<UserAccount>> {
        val userUuid = localSource.getUser()?.uuid ?: ""
        val brand = if (brandId != null) localSource.getBrand(brandId)?.uuid ?: "" else null

        val result = makeRequest( remoteService.createFbAccount(userUuid, CreateFbAccountBody(brand, fbToken, fbId) ))

        result.success?.let {
            it.data?.let {
                addLocalAccount(it)
            }
        }

        return result
    }

    /**
     * Same flow as createFbAccount, except that the token, id and brand go to the endpoint as
     * separate arguments rather than in one body.
     */
    suspend fun createAccountFromFb(
        fbToken: String,
        fbId: String,
        brandId: Int?
    ): RequestResult<BaseDataModel<UserAccount>> {
        val userUuid = localSource.getUser()?.uuid ?: ""
        val brand = if (brandId != null) localSource.getBrand(brandId)?.uuid ?: "" else null

        val result = makeRequest( remoteService.createAccountFromFb(userUuid, fbToken, fbId, brand))

        result.success?.let {
            it.data?.let {
                addLocalAccount(it)
            }
        }

        return result
    }

    /**
     * Sends the password change, carrying the optional reset hash, and returns the raw result; no
     * local state is touched.
     */
    suspend fun changeUserPassword(
        oldPass: String,
        newPass: String,
        resetHash: String?
    ): RequestResult<BaseDataModel<ResetEmail>> {
        val result = makeRequest( remoteService.changeUserPassword(AuthRequestBody(newPass, oldPass, hash = resetHash) ))
        return result
    }

    /**
     * Connects a LinkedIn account. The account is stored and the connection tracked only when the
     * response data includes an account; a success without one returns the result unchanged.
     */
    suspend fun attachLinkedinAccount(
        attachLinkedInBody: LinkedInAttachBody,
        fromView: String
    ): RequestResult<BaseDataModel<LinkedInAuthResp>> {
        val result = makeRequest( remoteService.attachLinkedinAccount(attachLinkedInBody))
        result.success?.let {
            it.data?.let {
                it.account?.let { account ->
                    addLocalAccount(account)

                    // track the event in mixpanel
                    val mixpanel = MixpanelHelper.getMixpanelInstance(context)
                    mixpanel.track(JSONObject().apply {
                        put("Profile Type", "LinkedIn")
                        put("Platform", account.platform ?: "")
                        put("From", fromView)
                    }, "Social Account Connected")

                }

            }
        }
        return result
    }

    /**
     * Attaches a Linktree profile to a brand in two calls: the attach call, then a brand update
     * that carries the profile metadata. When the attach call has data, the method returns the
     * second call's result; otherwise it returns the first.
     */
    suspend fun attachLinktreeAccountToBrand(businessId: Int, brandId: Int, linktreeData: LinktreeProfileMetadata): RequestResult<BaseDataModel<Brand>> {
        val btreeAccountId = linktreeData.uuid ?: ""
        val brandCUuid = localSource.getBrand(brandId)?.uuid ?: ""
        val businessCUuid = localSource.getLocalBusiness(businessId)?.uuid ?: ""

        // construct the request body object
        val attachLinktreeBody = AttachLinktreeBody(btreeAccountId)

        // create the remote call to attach the linktree account to the brand
        val result = makeRequest( remoteService.attachLinktreeAccountToBrand(businessCUuid, brandCUuid, attachLinktreeBody))

        // check if the account attached succesfully
        result.success?.let {
            // if brand was not returned indicates something
            // went wrong attaching the linktree account to the
            // brand
            it.data?.let {
                // if we are here, all is well.
                //  We next update the brand profile info with  the linktree profile data
                val updatedLinktreeBrand = makeRequest( remoteService.updateBrandWithLinktreeData(businessCUuid, UpdateBrandWithLinktreeDataBody(brandCUuid, linktreeData)))

                // The local brand is replaced only from the update response, so a failed second
                // call leaves the local brand as it was even though the attach succeeded.
                updatedLinktreeBrand.success?.let { updated ->
                    updated.data?.let { brand ->
                        localSource.insertBrandWithRoles(brand)
                    }
                }

                return updatedLinktreeBrand
            }
        }

        return result

    }

    /**
     * Creates a brand in the workspace resolved from businessId. On success it tracks the brand's
     * industry ("" when absent) and id, then stores the brand with its roles.
     */
    suspend fun createBrand(businessId: Int, body: CreateBrandBody): RequestResult<BaseDataModel<Brand>> {
        val businessCUuid = localSource.getLocalBusiness(businessId)?.uuid ?: ""
        val result = makeRequest(remoteService.createBrand(businessCUuid, body))
        result.success?.let {
            it.data?.let {
                val id = it.id
                val industry = it.industry ?: ""

                // tracks the create brand event with mixpanel
                val mixpanel = MixpanelHelper.getMixpanelInstance(context)
                mixpanel.track(JSONObject().apply {
                    put("industry", industry)
                    put("Brand ID", id)
                }, "Brand Created")
                localSource.insertBrandWithRoles(it)
            }
        }

        return result
    }

    /**
     * Creates a workspace owned by the local user. The server returns the updated user, which is
     * saved as the business owner and used to identify the user for analytics.
     */
    suspend fun createWorkspace(): RequestResult<BaseDataModel<User>> {
        val userUuid = localSource.getUser()?.uuid ?: ""
        val requestBody = CreateBusinessBody(userUuid = userUuid)
        val result = makeRequest(remoteService.createWorkspace(requestBody))
        result.success?.let { it ->
            it.data?.let { user ->
                localSource.saveUserOwnerBusiness(user)

                // identify the user with the properties passed back
                MixpanelHelper.identifyCurrentUser(context, user);
            }
        }

        return result
    }

    /**
     * Creates a custom industry for a workspace and returns the result without caching anything
     * locally.
     */
    suspend fun createBrandIndustry(industryText: String, businessId: Int): RequestResult<BrandIndustryDataModel> {
        val businessCUuid = localSource.getLocalBusiness(businessId)?.uuid ?: ""
        val result = makeRequest(remoteService.createBrandIndustry(CreateBrandIndustryBody(businessCUuid, industryText)))

        return result
    }

    /**
     * Removes an account from a workspace. The server replies with the resulting account list,
     * which may include a replacement account whose isNude is true; a null isNude counts as false.
     */
    suspend fun deleteAccFromBusiness(
        businessId: Int,
        accountId: Int
    ): RequestResult<BaseDataModel<List<UserAccount>>> {
        val businessUuid = localSource.getLocalBusiness(businessId)?.uuid ?: ""
        val accountUuid = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val result =
            makeRequest(remoteService.deleteAccFromBusiness(businessUuid, accountUuid))

        result.success?.let {
            val newNudeAccount = it.data?.firstOrNull { it.isNude ?: false }
            // With no replacement account, the local row, its device registration and its local
            // data are all removed.
            if (newNudeAccount == null) {
                localSource.deleteAccount(accountId, businessId)
                deleteDeviceWithUserAccountId(accountId)
                localSource.deleteDataForUser(accountId)
            } else {
                // Look up the existing nude account of this business before storing the returned one
                val userNudeAccForThisBusiness = localSource.getUserAccounts().
                firstOrNull { it?.isNude == true && it.businessId == businessId }
                // The previous replacement account was looked up before this insert, so the lookup
                // finds the old row rather than the one just added.
                addLocalAccount(newNudeAccount)

                // Remove the previous nude account of this business and its local data
                userNudeAccForThisBusiness?.id?.let {
                    localSource.deleteAccount(it, businessId)
                    deleteDeviceWithUserAccountId(it)
                    localSource.deleteDataForUser(it)
                }
                // If the old and new replacement accounts share an id, the deletion above removed
                // the new row as well, so it is stored again here.
                if (localSource.getUserAccountWithId(newNudeAccount.id) == null) {
                    addLocalAccount(newNudeAccount)
                }
                // The requested account is removed last, after the replacement has been handled.
                localSource.deleteAccount(accountId, businessId)
                deleteDeviceWithUserAccountId(accountId)
                localSource.deleteDataForUser(accountId)
            }
        }
        return result
    }

    /**
     * Deletes a brand remotely, then deletes the local brand using the id from the response rather
     * than the brandId argument.
     */
    suspend fun deleteBrand(
        businessId: Int,
        brandId: Int
    ): RequestResult<BaseDataModel<Int>> {
        val brandUuid = localSource.getBrand(brandId)?.uuid ?: ""
        val businessUuid = localSource.getLocalBusiness(businessId)?.uuid ?: ""

        val result = makeRequest(remoteService.deleteBrand(businessUuid, brandUuid))
        result.success?.let {
            it.data?.let { id ->
                localSource.deleteBrand(id)
            }
        }

        return result
    }

    /**
     * Clears the local data of one account first, then its device registration. The account row
     * itself is kept.
     */
    suspend fun deleteDataForUser(userAccId: Int) {
        localSource.deleteDataForUser(userAccId)
        deleteDeviceWithUserAccountId(userAccId)
    }

    /**
     * Local-only removal; no request is made and the device registration is kept.
     */
    fun deleteLocalAccount(businessId: Int, accountId: Int) {
        localSource.deleteAccount(accountId, businessId)
    }

    /**
     * Uses the same endpoint as deleteAccFromBusiness, but on success only the device registration
     * is dropped; the local account and its data stay.
     */
    suspend fun deletePersonalAccFromBusiness(
        businessId: Int,
        accountId: Int
    ): RequestResult<BaseDataModel<List<UserAccount>>> {
        val businessUuid = localSource.getLocalBusiness(businessId)?.uuid ?: ""
        val accountUuid = localSource.getUserAccountWithId(accountId)?.uuid ?: ""

        val result =
            makeRequest(remoteService.deleteAccFromBusiness(businessUuid, accountUuid))
        result.success?.let {
            deleteDeviceWithUserAccountId(accountId)
        }
        return result
    }

    /**
     * Removes a team member from a workspace. accountId is used as the member's client id in the
     * lookup. A missing member sends a null uuid, and the local row is deleted on any success.
     */
    suspend fun deleteUsersFromBusiness(
        businessId: Int,
        accountId: Int
    ): RequestResult<BaseDataModel<List<TeamMember>>> {
        val teamMemberUuid = localSource.getTeamMembers(accountId, businessId).firstOrNull()?.uuid
        val businessUuid = localSource.getLocalBusiness(businessId)?.uuid ?: ""

        val result = makeRequest(remoteService.deleteUserFromBusiness(businessUuid, DeleteBusinessUserBody(teamMemberUuid)))

        result.success?.let {
            localSource.deleteTeamMember(accountId, businessId)
        }
        return result
    }

    /**
     * Revokes a team member's access to every stored account of a brand. It returns right after
     * the request when the response has no brand list, so local member rows change only after a
     * successful detach.
     */
    suspend fun detachUserFromBrand(businessId: Int, teamId: Int, brandId: Int): RequestResult<BaseDataModel<List<Brand>>> {
        val userAccounts = localSource.getUserAccounts()
        val brandAccounts = userAccounts.filter { it?.brandId == brandId }
        val accountsUUIDs = brandAccounts.mapNotNull { it?.uuid }.toMutableList()
        val accountIds = brandAccounts.mapNotNull { it?.id }.toMutableList()

        val brand = localSource.getBrand(brandId)
        val brandUUID = brand?.uuid ?: ""
        val businessUUID = localSource.getLocalBusiness(businessId)?.uuid ?: ""
        val memberUUID = localSource.getTeamMembers(clientId = teamId, businessId = businessId).firstOrNull()?.uuid ?: ""

        val result = makeRequest(remoteService.detachUserFromBrand(businessUUID, DetachBrandAccountBody(accountsUUIDs, brandUUID, memberUUID)))

        result.success?.data?.let { brands ->
            localSource.updateBrandRoles(brands)
        } ?: return result

        // The rows are read before the removal so that one of them is still available to re-insert
        // if the removal empties the team.
        val oldTeamMembers = localSource.getTeamMembers(clientId = teamId, businessId = businessId)

        localSource.removeAccessForTeamMember(teamId, businessId, accountIds)

        val updatedTeamMembers = localSource.getTeamMembers(clientId = teamId, businessId = businessId)

        // Nothing left for this team: store the member again with the -1 placeholder account
        if (updatedTeamMembers.isEmpty()) {
            oldTeamMembers.lastOrNull()?.let { localSource.insertTeamMembers(it, listOf(-1)) }
        }

        return result
    }

    /**
     * Moves a workspace to the free plan. Here the success value is the updated business itself,
     * which replaces the stored one.
     */
    suspend fun downgradeToFree(businessId: Int): RequestResult<UserBusiness> {
        val businessUUID = localSource.getLocalBusiness(businessId)?.uuid ?: ""
        val result = makeRequest(remoteService.downgradeToFree(DowngradeBody(businessUUID)))
        result.success?.let { updatedBusiness ->
            localSource.updateBusiness(updatedBusiness)
        }

        return result
    }

    /**
     * Without a local user uuid no request is made and a failure result with the message "No user"
     * is returned. Otherwise the returned user replaces the stored one.
     */
    suspend fun editUserEmail(email: String): RequestResult<BaseDataModel<User>> {
        val userUUID = localSource.getUser()?.uuid ?: return RequestResult.makeWithMessage("No user")

        val updateRequest = AuthRequestBody(email = email)
        val result = makeRequest(remoteService.editUserNameAndEmail(userUUID, updateRequest))

        result.success?.data?.let { updatedUser ->
            localSource.saveUser(updatedUser)
        }

        return result
    }

    /**
     * Changes the password, checking the old one, and returns the result without saving the user
     * locally. It returns an empty-message failure when no user uuid is stored.
     */
    suspend fun editUserPassword(oldPass: String, newPass: String): RequestResult<BaseDataModel<User>> {
        val userUUID = localSource.getUser()?.uuid ?: return RequestResult.makeWithMessage("")
        val updateRequest = AuthRequestBody(existingPassword = oldPass, password = newPass)
        return makeRequest(remoteService.editUserPassword(userUUID, updateRequest))
    }

    /**
     * Sets email and password in one call through the name-and-email endpoint, and saves the
     * returned user on success.
     */
    suspend fun editUserPasswordAndEmail(email: String, password: String): RequestResult<BaseDataModel<User>> {
        val userUUID = localSource.getUser()?.uuid ?: return RequestResult.makeWithMessage("No user")
        val updateRequest = AuthRequestBody(email = email, password = password)
        val result = makeRequest(remoteService.editUserNameAndEmail(userUUID, updateRequest))

        result.success?.data?.let { updatedUser ->
            localSource.saveUser(updatedUser)
        }

        return result
    }

    /**
     * Updates the first name and email. A stored user with a null uuid is still sent, with an
     * empty string as its uuid.
     */
    suspend fun editUserWithNameAndEmail(name: String, email: String): RequestResult<BaseDataModel<User>> {
        val user = localSource.getUser() ?: return RequestResult.makeWithMessage("")
        val updateRequest = AuthRequestBody(
            firstName = name,
            email = email
        )
        val result = makeRequest(remoteService.editUserNameAndEmail(user.uuid ?: "", updateRequest))

        result.success?.data?.let { user ->
            localSource.saveUser(user)
        }

        return result
    }

    /**
     * Pages through brand industries matching keyword for the given workspace, with no local
     * caching.
     */
    suspend fun fetchBrandIndustries(businessId: Int, page: Int, keyword: String): RequestResult<BrandIndustryDataModel> {
        val businessUUID = localSource.getLocalBusiness(businessId)?.uuid ?: ""
        return makeRequest(remoteService.fetchBrandIndustries(businessUUID, page, keyword))
    }

    /**
     * Refreshes the user without businesses. The server copy replaces the local one, so the local
     * activeAccountId is carried over first; if no local user exists, it becomes null.
     */
    suspend fun fetchUserWithoutBusinesses(): RequestResult<BaseDataModel<User>> {
        val result = makeRequest(remoteService.getAuthorizedUser(withBusinesses = false))

        result.success?.data?.let { authUser ->
            userInfo.aiCaptionToken = authUser.aiPlatformToken ?: ""
            val activeAccountId = getLocalUser()?.activeAccountId

            authUser.activeAccountId = activeAccountId
            localSource.saveUser(authUser)
        }

        return result
    }

    /**
     * Exchanges a LinkedIn authorisation code through the API; nothing is stored.
     */
    suspend fun getAccessTokenForLinkedin(authCode: String): RequestResult<BaseDataModel<GetLinkedInAuthoriseResponse>> {
        return makeRequest(remoteService.getAccessTokenForLinkedin(authCode))
    }

    fun getUserLiveData() = localSource.getUserLiveData()

    /**
     * Logs in with Google data. When Google supplies no email, an address built from the Google
     * user id is sent in its place. The result is not saved locally here.
     */
    suspend fun loginViaGoogle(accountData: GoogleAccountData) =
        makeRequest(remoteService.loginViaGoogle(
            RegisterGoogleUser(
                profileUserId = accountData.userId,
                email = accountData.email ?: "${accountData.userId}_glogin@mail.example",
                idToken = accountData.idToken,
                firstName = accountData.firstName,
                lastName = accountData.lastName
            )
        ))

    /**
     * Returns the Facebook login result without saving it; loginUser and registerUser save through
     * saveUserData, this method does not.
     */
    suspend fun loginFbUser(userData: RegisterFacebookUser) = makeRequest(
        remoteService.loginFB(userData)
    )

    /**
     * Logs in with a device token and saves the whole user graph on success through saveUserData.
     */
    suspend fun loginUser(deviceToken: String): RequestResult<BaseDataModel<User>> {
        val res = makeRequest(remoteService.loginUserWithToken(deviceToken))
        res.success?.data?.let {
            saveUserData(it)
        }
        return res
    }

    /**
     * Full refresh of the authorised user. On success it stores businesses, limits and brands,
     * then all accounts, then chooses and saves the active account, then refreshes that account's
     * brand media totals and device registrations. A failed call returns before any local write.
     */
    suspend fun getAuthorizedUser(): RequestResult<BaseDataModel<User>> {
        val res = makeRequest(remoteService.getAuthorizedUser())
        val user = res.success?.data ?: return res

        userInfo.aiCaptionToken = user.aiPlatformToken ?: ""
        user.businesses?.let { businessesList ->
            saveUserBusinesses(businessesList)
            businessesList.forEach { business ->
                updateLocalBusinessLimits(business)
                // user.id must be non-null whenever there is at least one business, because the !!
                // is evaluated for each business.
                saveBusinessBrands(business, user.id!!)
            }
        }

        user.businesses?.let { businesses ->

            val currentUserAccountsList = mutableListOf<UserAccount>()

            businesses.forEach { business ->
                currentUserAccountsList.addAll(business.accounts ?: listOf())
            }

            // The accounts from every business are written as one list, so the team member update
            // also covers all businesses together.
            saveAccounts(currentUserAccountsList)

            val localActiveAccountId = getLocalUser()?.activeAccountId
            val serverActiveAccountId = user.activeAccountId

            val localActiveAccount = currentUserAccountsList.firstOrNull { it.id == localActiveAccountId }
            val serverActiveAccount = currentUserAccountsList.firstOrNull { it.id == serverActiveAccountId }

            // Prefer the locally active account, then the server's one, then the first known account
            var finalActiveAccountId: Int? = null
            // Worked example: the local active id 7 is not among the fetched accounts and the
            // server's id 9 is, so 9 wins. If neither matches, or both are zero or less, the first
            // fetched account is used, and null when there are no accounts.
            if (localActiveAccountId != null && localActiveAccountId > 0 && localActiveAccount != null) {
                finalActiveAccountId = localActiveAccountId
            } else if (serverActiveAccountId != null && serverActiveAccountId > 0 && serverActiveAccount != null) {
                finalActiveAccountId = serverActiveAccountId
            } else {
                finalActiveAccountId = currentUserAccountsList.firstOrNull()?.id
            }
            user.activeAccountId = finalActiveAccountId
            localSource.saveUser(user)
            // Media totals are refreshed only for the chosen account; no request is made when the
            // user has no accounts.
            finalActiveAccountId?.let { updateBrandMediaLimit(it) }

            user.uuid?.let {
                registerFirebaseToken(it, currentUserAccountsList)
            }
        }
        return res
    }

    fun getCurrentWorkspace(businessId: Int) = localSource.getCurrentWorkspace(businessId)

    fun getBusinessAccountsLiveData() = localSource.getBusinessAccountsLiveData()

    fun getUserWithAccountWithBusinessWithBrandLiveData() =  localSource.getUserWithAccountWithBusinessWithBrandLiveData()

    fun getOverallMediaCount() = localSource.getOverallMediaCount()

    /**
     * The argument goes straight to localSource.getBrand, which the other methods here call with
     * brand ids.
     */
    fun getBrand(businessId: Int) = localSource.getBrand(businessId)

    fun getLocalBusiness(businessId: Int) = localSource.getLocalBusiness(businessId)

    fun getBusinessesLiveData() = localSource.getUserBusinessesLiveData()

    fun getLocalUser() = localSource.getUser()

    /**
     * Fetches the offers for a workspace, resolving its uuid first; nothing is cached.
     */
    suspend fun getAvailableOffers(businessId: Int): RequestResult<BaseDataModel<AvailableOffersResponse>> {
        val businessUUID = localSource.getLocalBusiness(businessId)?.uuid ?: ""
        return makeRequest(remoteService.getAvailableOffers(businessUUID))
    }

    fun insertWorkspaceLimits(limits: List<WorkspaceLimitation>) {
        localSource.insertWorkspaceLimits(limits)
    }

    fun getWorkspacesLive() = localSource.getWorkspacesLive()

    fun getWorkspaces() = localSource.getWorkspaces()

    fun getWorkspaceLimits(businessId: Int) = localSource.getWorkspaceLimit(businessId)

    fun getWorkspaceLimitsLive() = localSource.getWorkspaceLimitsLive()

    fun getActiveUserAccountWithId(accountId: Int) = localSource.getUserAccountWithId(accountId)

    /**
     * Exchanges a TikTok authorisation code together with its PKCE code verifier; nothing is
     * stored here, and updateTiktok stores the account later.
     */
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

    /**
     * Resolves a local account id to its uuid, or an empty string, before asking for TikTok
     * creator info.
     */
    suspend fun getTikTokCreatorInfo(
        dbAccountId: Int,
    ) = makeRequest(
        remoteService.getTikTokCreatorInfo(
            localSource.getUserAccountWithId(dbAccountId)?.uuid ?: ""
        )
    )

    suspend fun getLinkedinPages(accessToken: String) =
        makeRequest(remoteService.getLinkedinPages(accessToken))

    fun getUserBusinesses(): List<UserBusiness> =
        localSource.getUserBusinesses()

    /**
     * Invites an email to a workspace with the given role. The request carries a freshly generated
     * random UUID string as the password.
     */
    suspend fun inviteUserToWorkspace(email: String, role: String, businessId: Int): RequestResult<BaseDataModel<TeamMember>> {

        val accountUUID = localSource.getLocalBusiness(businessId)?.uuid ?: ""
        val request = InviteUserBody(
            email = email,
            password = UUID.randomUUID().toString(),
            role = role,
            businessUuid = accountUUID
        )
        return makeRequest(remoteService.inviteUserToWorkspace(request))

    }

    /**
     * Exchanges a Linktree code and state. On success it stores the token expiry from the linked
     * account, or an empty string when it is missing.
     */
    suspend fun getUserLinktreeTokensExpires(code: String, state: String): RequestResult<BaseDataModel<LinktreeUserGraphQlResponse>> {
        val resp = makeRequest(remoteService.getUserLinktreeTokensExpires(code, state))
        resp.success?.data?.let { linktreeData ->
            userInfo.graphQlTokenExpiresAt = linktreeData.linkedAccount?.expiresAt ?: ""
        }
        return resp
    }

    /**
     * Logs out in an order that matters: device registrations are deleted while the accounts and
     * the push token still exist, because deleteDeviceWithUserAccountId reads both. Only then are
     * the account state and the local store cleared.
     */
    suspend fun logout() {
        // Cancels all queued work (the post reminders) on WorkManager's task executor
        WorkManager.getInstance(context).cancelAllWork()
        localSource.getUserAccounts().forEach {
            it?.let {
                deleteDeviceWithUserAccountId(it.id)
            }
        }
        userInfo.logOut()
        localSource.clean()
    }

    /**
     * Finds the team member row of the current user for the active account and lets MediaUtils
     * decide whether that member may manage content. With no stored data, business and member are
     * both passed as null.
     */
    fun isUserEditor(): Boolean {
        val localData = localSource.getUserWithAccountWithBusinessWithBrand()
        val currentUser = localData?.user
        val business = localData?.accountWithBusinessAndBrand?.business
        val teamMembers = localData?.accountWithBusinessAndBrand?.teamMembers

        val foundTeamMember = teamMembers?.find { it.id == currentUser?.id && it.accountId == currentUser?.activeAccountId }

        return MediaUtils.canManageContent(business, foundTeamMember)
    }

    /**
     * Registers a Facebook user and returns the result without saving it locally.
     */
    suspend fun registerFbUser(user: RegisterFacebookUser): RequestResult<BaseDataModel<User>> =
        makeRequest(remoteService.registerFB(user))

    /**
     * Connects an Instagram account through an Instagram login token. brandUuid stays null without
     * a brandId, and becomes an empty string when the brand is not stored. The connection is
     * tracked only when an account comes back.
     */
    suspend fun registerInstagramAccountThroughIG(
        tagToken: String,
        brandId: Int?,
        from: String,
    ): RequestResult<BaseDataModel<User>> {
        var brandUuid: String? = null
        if (brandId != null) localSource.getBrand(brandId)?.uuid.also { brandUuid = it ?: ""}
        val callResp =
            remoteService.registerInstagramAccountThroughIG(brandUuid = brandUuid, tagToken)
        val result = makeRequest(callResp)
        result.success?.data?.account?.let {
            addLocalAccount(it)
            MixpanelHelper.trackSocialAccountConnected(context, "instagram-login", from)
        }
        return result
    }

    /**
     * Registers an Instagram account by id. The brandId parameter is not read; the account is
     * stored and tracked only when the response contains one.
     */
    suspend fun registerInstagramUser(
        id: String,
        brandId: Int?,
        from: String,
    ): RequestResult<BaseDataModel<User>> {
        val result = makeRequest(remoteService.registerInstagram(id))
        if (result.success?.data?.account != null) {
            result.success?.data?.account?.let {
                addLocalAccount(it)
                MixpanelHelper.getMixpanelInstance(context).trackEvent(JSONObject().apply {
                    put("Profile Type", "Instagram")
                    put("Platform", "IG_PERSONAL")
                    put("From", from)
                }, "Social Account Connected")

            }
        }
        return result
    }

    /**
     * Connects Pinterest in two calls: the code is exchanged for tokens, then those tokens are
     * attached as an account. A failed exchange returns a new result carrying only its message,
     * and the attach call is not made.
     */
    suspend fun registerPinterest(
        code: String,
        brandId: Int?,
        from: String,
    ): RequestResult<BaseDataModel<User>> {
        val resp = makeRequest(remoteService.registerPinterestAccount(code))

        resp.failure?.run {
            return RequestResult.makeWithMessage(message)
        }

        var brandUuid: String? = null
        if (brandId != null) localSource.getBrand(brandId)?.uuid.also { brandUuid = it ?: ""}

        // Each token field is copied from the exchange response; any field the server leaves out
        // is sent as null.
        val request = AttachPinterestBody(
            brand = brandUuid,
            accessToken = resp.success?.data?.accessToken,
            refreshToken = resp.success?.data?.refreshToken,
            responseType = resp.success?.data?.responseType,
            tokenType = resp.success?.data?.tokenType,
            expiresIn = resp.success?.data?.expiresIn,
            refreshTokenExpiresIn = resp.success?.data?.refreshTokenExpiresIn,
            scope = resp.success?.data?.scope,
        )

        val callResp = remoteService.attachPinterestAccount(request)
        val result = makeRequest(callResp)
        result.success?.data?.account?.let {
            addLocalAccount(it)
            MixpanelHelper.getMixpanelInstance(context).trackEvent(JSONObject().apply {
                put("Profile Type", "Pinterest")
                put("Platform", "PINTEREST")
                put("From", from)
            }, "Social Account Connected")

        }
        return result
    }

    /**
     * Registers with email and password, passing timezone as an integer, and saves the whole user
     * graph on success, as loginUser does.
     */
    suspend fun registerUser(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        timezone: Int,
    ): RequestResult<BaseDataModel<User>> {
        val callResp = remoteService.registerWithEmailAndPassword(
            AuthRequestBody(
                email,
                password,
                firstName,
                lastName,
                timezone,
            )
        )
        val result = makeRequest(callResp)
        result.success?.data?.let {
            saveUserData(it)
        }
        return result

    }

    /**
     * Connects YouTube in two calls. The brand uuid is resolved first, the code is exchanged, and
     * a failed exchange returns its message without attaching.
     */
    suspend fun registerYouTube(
        code: String,
        brandId: Int?,
        from: String,
    ): RequestResult<BaseDataModel<User>> {
        var brandUuid: String? = null
        if (brandId != null) localSource.getBrand(brandId)?.uuid.also { brandUuid = it ?: ""}

        val authResp = makeRequest(remoteService.registerYouTubeAccount(code))
        authResp.failure?.run {
            return RequestResult.makeWithMessage(message)
        }

        val resp = authResp.success?.data
        // When the exchange succeeds without data, an empty AttachYouTubeBody is sent instead of
        // one built by fromResponse.
        val reqBody = resp?.let { authResp.success?.data?.fromResponse(brandUuid) } ?: AttachYouTubeBody()
        val attachResp = remoteService.attachYouTubeAccount(reqBody)
        val result = makeRequest(attachResp)
        result.success?.data?.account?.let {
            addLocalAccount(it)
            MixpanelHelper.getMixpanelInstance(context).trackEvent(JSONObject().apply {
                put("Profile Type", "YouTube Shorts")
                put("Platform", "YOUTUBE")
                put("From", from)
            }, "Social Account Connected")

        }
        return result
    }

    /**
     * Asks for the verification email for the stored user, sending an empty uuid when no user is
     * stored.
     */
    suspend fun resendVerificationEmail(): RequestResult<BaseDataModel<User>>
        = makeRequest(remoteService.resendVerificationEmail(localSource.getUser()?.uuid ?: ""))

    /**
     * Moves every stored account to a new push token. The old registrations must be deleted before
     * saveFirebaseToken, because the delete call reads the token from userInfo and would otherwise
     * send the new one.
     */
    suspend fun resetFirebaseToken(firebaseToken: String) {

        // Uuids and ids are collected separately, so the two lists can differ in length when some
        // accounts lack a uuid; every id is still marked as subscribed on success.
        val accountUuids = localSource.getUserAccounts().mapNotNull {
            it?.uuid
        }
        val accountIds = localSource.getUserAccounts().mapNotNull {
            it?.id
        }

        accountIds.forEach {
            //removing device registrations before we update token
            deleteDeviceWithUserAccountId(it)
        }
        //set new token
        userInfo.saveFirebaseToken(firebaseToken)
        val createList = mutableListOf<DeviceRegistrationInfo>()
        val userUuid = localSource.getUser()?.uuid ?: ""
        accountUuids.forEach {
        createList.add(
            DeviceRegistrationInfo(
                accountUuid = it,
                userUuid = userUuid,
                firebaseToken = firebaseToken
            )
        )
        }
        // With no account uuids there is nothing to register; the new token is still saved.
        if (createList.isEmpty()) return
        val registerDevicesResponse = makeRequest(remoteService.registerDevices(
            DeviceRegistration(devices = createList)
        ))
        val success = registerDevicesResponse.success
        // On success all ids are marked as subscribed. On failure the list is emptied. A success
        // whose flag is not true leaves the list as the deletes left it.
        if (success?.success == true) {
            userInfo.setSubscribedAccountIds(accountIds)
        }
        if (registerDevicesResponse.failure != null) {
            //it didn't create any new ids
            userInfo.setSubscribedAccountIds(emptyList())

        }
    }

    fun saveUserBusinesses(businesses: List<UserBusiness>) {
        localSource.saveUserBusinesses(businesses)
    }

    /**
     * Saves a user graph the way getAuthorizedUser does, but without refreshing media totals or
     * registering devices. The user itself is saved only when the payload carries a businesses
     * list.
     */
    fun saveUserData(user: User) {
        user.businesses?.let {
            saveUserBusinesses(it)
            it.forEach { business ->
                updateLocalBusinessLimits(business)
                saveBusinessBrands(business, user.id!!)
            }
        }
        user.businesses?.let {
            val accountsList = arrayListOf<UserAccount>()
            it.forEach { business ->
                accountsList.addAll(business.accounts ?: emptyList())
            }
            saveAccounts(accountsList)
            val localUser = getLocalUser()
            val localActiveAccountId = localUser?.activeAccountId
            val incomingActiveAccountId = user.activeAccountId
            val localAccount = accountsList.find {
                it.id == localActiveAccountId
            }
            val incomingAccount = accountsList.find {
                it.id == incomingActiveAccountId
            }
            // Same precedence as getAuthorizedUser: the local active id if it is positive and
            // still present, then the incoming id under the same test, then the first account, or
            // null.
            user.activeAccountId = when {
                localActiveAccountId!= null && localActiveAccountId> 0 && localAccount!= null -> localActiveAccountId
                incomingActiveAccountId!= null && incomingActiveAccountId> 0 && incomingAccount!= null -> incomingActiveAccountId
                else -> accountsList.firstOrNull()?.id
            }

            localSource.saveUser(user)
        }

    }

    /**
     * Saves the user row alone, without touching businesses or accounts.
     */
    fun saveUserWithoutBusiness(user: User) = localSource.saveUser(user)

    /**
     * Sends subscription analytics. The name is first and last name joined by one space, and the
     * id is sent as a string; the request result is discarded.
     */
    suspend fun sendChartMogulStats(purchaseData: PurchaseData, user: User) {
        val customerData = Customer(
            email = user.email,
            name = "${user.firstName} ${user.lastName}",
            externalId = user.id.toString()
        )

        val chartmoguldata = ChartMogulBody(customer = customerData, purchaseData = purchaseData)
        makeRequest(remoteService.sendChartMogulStats(chartMogulBody = chartmoguldata))
    }
    /**
     * Requests a password reset email; no local state changes.
     */
    suspend fun sendRecoverLink(email: String): RequestResult<BaseDataModel<ResetEmail>> {
        val payLoad = AuthRequestBody(
            email,
            isResettingPassword = true
        )
        return makeRequest(remoteService.sendResetPasswordLink(payLoad))
     }

    /**
     * Sets Mixpanel group properties from a workspace's brands. Each value is wrapped in double
     * quotes before sending, and nothing happens when there is no Mixpanel instance.
     */
    fun sendWorkspaceMixpanelData(business: BusinessesWithAccounts) {

        val mixpanelInstance = MixpanelHelper.getMixpanelInstance(context).mixpanel
        val businessRole = business.business?.businessRole ?: ""
        val brands = business.brands.orEmpty()
        // Brands without a new industry or category are skipped, and empty strings are dropped
        // from each list, so an empty list is sent when no brand has that field.
        val categoryCodes = brands.mapNotNull { it.brand?.newIndustry?.category }

        val jobTitles = categoryCodes.map { it.category ?: "" }
            .filter { it.isNotEmpty() }
        val industryNames = brands.mapNotNull { it.brand?.newIndustry?.industryName }
        val subCategories = categoryCodes.map { it.subCategory ?: "" }
            .filter { it.isNotEmpty() }
        val brandRbacRoles = brands.map { it.brand?.brandRole ?: "" }
            .filter { it.isNotEmpty() }
        // Brand roles take priority; the workspace role is used only when no brand has a role, and
        // that may be an empty string.
        val roleCohort = brandRbacRoles.ifEmpty { listOf(businessRole) }
        val subCats = categoryCodes.map { it.jobTitle ?: "" }
            .filter { it.isNotEmpty() }

        // Each group reads the field shown by its variable: "Industry Category" from category,
        // "Industry Job Title" from industryName, "Sub Category" from jobTitle.
        mixpanelInstance?.setGroup("Industry Category", jobTitles.map{"\"${it}\""})
        mixpanelInstance?.setGroup("Industry Job Title", industryNames.map{"\"${it}\""})
        mixpanelInstance?.setGroup("Industry Subcategory", subCategories.map{"\"${it}\""})
        mixpanelInstance?.setGroup("Sub Category", subCats.map{"\"${it}\""})
        mixpanelInstance?.setGroup("Role Cohort", roleCohort.map{"\"${it}\""})
    }

    /**
     * Switches auto-posting for one account and stores the account returned by the server.
     */
    suspend fun setAccountCanAutoPost(accountId: Int, canAutoPost: Boolean): RequestResult<BaseDataModel<UserAccount>>{

        val payLoad = CanAutoPostBody(canAutoPost)
        val accountUuid = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val requst =  makeRequest(remoteService.setAccountCanAutoPost(accountUuid, payLoad))
        requst.success?.let { it ->
            it.data?.let {  account ->
                localSource.updateUserAccount(account)
            }
        }
        return requst
    }

    /**
     * Updates the workspace role. The stored role comes from the response, and is "" when the
     * response has none.
     */
    suspend fun setBusinessRole(businessId: Int, role: String): RequestResult<BaseDataModel<Business>>{
        val payload = PutBusinessBody(role)
        val uuid = localSource.getLocalBusiness(businessId)?.uuid ?: ""
        val result =   makeRequest(remoteService.updateBusinessRole(businessUuid = uuid, putBusinessBody = payload))
        result.success?.let { it ->
            it.data?.let {  business ->
                localSource.updateBusinessRole(businessId, business.businessRole ?: "")
            }
        }
        return result
    }

    /**
     * Sets a new password without the old one and flags it as reset. It returns an empty-message
     * failure when no user uuid is stored, and saves nothing locally.
     */
    suspend fun setUserPassword(newPassword: String) : RequestResult<BaseDataModel<User>> {
        val user = localSource.getUser()
        return user?.uuid?.let {
            val payLoad = AuthRequestBody(
                password = newPassword,
                hasResetPassword = true
            )
            val response = makeRequest(remoteService.editUserPassword(userUuid = it, body = payLoad))
            response
        } ?: let {
            RequestResult.makeWithMessage("")
        }
    }

    /**
     * Builds the account socket subscription body; the token argument is sent in the instagramId
     * field.
     */
    suspend fun subscribeAccountWebSocket(
        accountId : String,
        deviceId  : String,
        token     : String
    ): RequestResult<BaseDataModel<WebSocketSubscribedResp>> = makeRequest(
        remoteService.webSocketAuth(
            WebSocketSubscribeAccountBody(
                userAccountId = accountId ,
                instagramId   = token ,
                deviceId      = deviceId ,
            )
        )
    )

    /**
     * Business counterpart of subscribeAccountWebSocket, which puts the token in the same
     * instagramId field.
     */
    suspend fun subscribeBusinessWebSocket(
        businessId : String,
        deviceId   : String,
        token      : String
    ): RequestResult<BaseDataModel<WebSocketSubscribedResp>> = makeRequest(
        remoteService.webSocketAuth(
            WebSocketSubscribeBusinessBody(
                businessId = businessId ,
                instagramId = token ,
                deviceId = deviceId ,
            )
        )
    )

    fun subscribeWorkspace(businessId : Int) = localSource.subscribeWorkspace(businessId)

    // Falls back to the first stored account when none matches the Instagram id.
    suspend fun switchUserAccount(id: String): UserAccount? {
        // Switches the active account and refreshes its media. When no account is found at all,
        // nothing changes and null is returned.
        val user = getLocalUser()
        val account =
            localSource.getUserAccountWithInstagramId(id)
                ?: localSource.getUserAccounts().firstOrNull()
        // The user is saved before any fetch, so the new active account is stored even if a fetch
        // fails. Post containers are fetched for every platform.
        account?.id?.let {
            user?.activeAccountId = it
            user?.let { localSource.saveUser(it) }
            containerRepository.fetchMediaContainers(it , ContainerType.POST)
            // PINTEREST, FB and YOUTUBE fetch posts only; TIKTOK also fetches pinned containers;
            // any other platform fetches pinned containers, plus stories and reels when isNude is
            // false for it.
            when (account.platform) {
                "PINTEREST" -> {}
                "FB"        -> {}
                "YOUTUBE"   -> {}
                "TIKTOK"    -> containerRepository.fetchPinnedContainers(it)
                else        -> {
                    containerRepository.fetchPinnedContainers(it)
                    if (!UserAccountKt.isNude(account.platform)) {
                        containerRepository.fetchMediaContainers(it , ContainerType.STORY)
                        containerRepository.fetchMediaContainers(it , ContainerType.REEL)
                    }
                }
            }
            // Published media is fetched only when isNude is false for the platform, using the
            // platform mapped through createFromPlatform.
            if (!UserAccountKt.isNude(account.platform)) instaRepository.fetchPublished(
                it ,
                ContainerType.POST ,
                selectedPlatform = InstaRepositoryKt.createFromPlatform(account.platform)
            )

        }
        return account
    }

    /**
     * Asks for trial reactivation and discards the result.
     */
    suspend fun trialReactivation() {
        makeRequest(remoteService.trialReactivation())
    }

    /**
     * Clears a brand's content. The two flags are always opposites: allPhotosBool true sends force
     * 0 and selected 1, false sends force 1 and selected 0. The returned account list is written
     * through saveAccounts.
     */
    suspend fun truncateBrand(
        businessId     : Int ,
        brandId        : Int ,
        allPhotosBool  : Boolean
    ): RequestResult<BaseDataModel<List<UserAccount>>> {
        val brandUuid = localSource.getBrand(brandId)?.uuid.orEmpty()
        val businessUuid = localSource.getLocalBusiness(businessId)?.uuid.orEmpty()
        val remote    = remoteService.truncateBrand(
            businessUuid = businessUuid,
            brandUuid = brandUuid,
            force = if (!allPhotosBool) 1 else 0,
            selected = if (allPhotosBool) 1 else 0
        )
        return makeRequest(remote).apply {
            success?.data?.let { saveAccounts(it) }
        }
    }

    /**
     * Updates a brand. On success, and only when a context is present, it tracks the edit, then
     * stores the returned brand with its roles.
     */
    suspend fun updateBrand(
        businessId : Int ,
        body       : UpdateBrandBody
    ) : RequestResult<BaseDataModel<Brand>> {
        val businessUuid = localSource.getLocalBusiness(businessId)?.uuid.orEmpty()
        return makeRequest(remoteService.updateBrand(businessUuid, body)).also { result ->
            result.success?.data?.let { brand ->
                context?.let {
                    val p = JSONObject()
                    p.put("industry", (brand.industry ?: ""))
                    p.put("Brand ID", brand.id)
                    MixpanelHelper.getMixpanelInstance(it)
                        .trackEvent(p, "Brand Edited")
                }
                localSource.insertBrandWithRoles(brand)
            }
        }
    }

    /**
     * Refreshes a brand's media counters for the brand of the given account. Any missing link
     * (account, brand id or brand) stops the method without a request.
     */
    suspend fun updateBrandMediaLimit(userAccountId: Int) {
        localSource.getUserAccountWithId(userAccountId)?.let { account->
            val businessId = account.businessId
            account.brandId?.let { brandId ->
                localSource.getBrand(brandId)?.let { brand ->
                    val businessUuid = localSource.getLocalBusiness(businessId)?.uuid.orEmpty()
                    val brandUuid = brand.uuid.orEmpty()
                    // The timezone is sent in whole hours, truncated: UTC+5:30 gives 19800000 ms /
                    // 1000 / 60 / 60 = 5, and UTC−3:30 gives −3. rawOffset does not include
                    // daylight saving.
                    val result = makeRequest(remoteService.getMediaTotals(businessUuid, brandUuid, TimeZone.getDefault().rawOffset / 1000 / 60 / 60))
                    result.success?.data?.let {
                        // Only these eight counters are copied onto the stored brand before it is
                        // written back; the brand's other fields keep their local values.
                        brand.apply {
                            gridMediaCount              = it.gridMediaCount
                            scheduledCount              = it.scheduledCount
                            mediaSectionTotal           = it.mediaSectionTotal
                            postedCountMonth            = it.postedCountMonth
                            igScheduledDaily            = it.igScheduledDaily
                            scheduledPostsVideosCountMonth = it.scheduledPostsVideosCountMonth
                            uploadedVideosCountMonth    = it.uploadedVideosCountMonth
                            crosspostCountMonth         = it.crosspostCountMonth
                        }
                        localSource.updateBrandMediaLimitation(brand)
                    }
                }
            }
        }

    }

    fun updateBrandWithRoles(brand : Brand) = localSource.insertBrandWithRoles(brand)

    fun updateLocalBusiness(userBusiness : UserBusiness) {
        localSource.updateBusiness(userBusiness)
    }


    /**
     * Connects a TikTok account from its access token data. On success it first checks the
     * account's containers, then stores the account, then tracks the connection.
     */
    suspend fun updateTiktok(
        tiktokAccessToken: TiktokAccessTokenRespData,
        from: String
    ): RequestResult<BaseDataModel<TiktokAuthResp>> {
        return makeRequest(
            remoteService
                .updateTiktok(tiktokAccessToken)
        ).also { result ->
            result.success?.data?.account?.let {
                checkMediaContainersForAllUsers(listOf(it))
                addLocalAccount(it)
                // Report the newly connected TikTok profile to analytics
                val props = JSONObject()
                props.put("Profile Type", "TikTok")
                props.put("Platform", "TIKTOK")
                props.put("From", from)
                val mixpanel = MixpanelHelper.getMixpanelInstance(context)
                mixpanel.track(props, "Social Account Connected")
            }
        }
    }

    /**
     * Reports the user's last-seen time and replaces the stored user with the returned one.
     */
    suspend fun updateUsersLastSeen(lastSeenAt: String): RequestResult<BaseDataModel<User>> {
        val uuid = localSource.getUser()?.uuid ?: ""
        return makeRequest(
            remoteService.updateUsersLastSeen(uuid, AuthRequestBody(lastSeen = lastSeenAt))
        )
            .also { result ->
                result.success?.data?.let { user ->
                    localSource.saveUser(user)
                }
            }
    }

    fun updateWorkspaceLimits(limits: List<WorkspaceLimitation>) {
        localSource.updateWorkspaceLimits(limits)
    }

    /**
     * Validates a subscription purchase. When the success flag is true, the matching workspace
     * gets a copy of the returned plan, and the whole business list is saved again. A workspace
     * that is not stored is left alone, and nothing is saved.
     */
    suspend fun validatePurchase(
        businessId: Int,
        subscriptionBody: SubscriptionBody
    ): RequestResult<BaseDataModel<ReceiptValidation>> {
        val result = makeRequest(remoteService.validatePurchase(subscriptionBody))
        if(result.success?.success == true) {
            val activeBusinesses = localSource.getUserBusinesses().filterNotNull().toMutableList()
            val businessToUpdate = activeBusinesses.find { it.id == businessId }
            if(businessToUpdate != null) {
                val businessIndex = activeBusinesses.indexOf(businessToUpdate)
                if(businessIndex > -1) {
                    activeBusinesses[businessIndex] = businessToUpdate.copy(
                        subscriptionPlan = result.success?.data?.subscriptionPlan?.copy()
                    )
                    localSource.saveUserBusinesses(activeBusinesses.toList())
                }
            }
        }

        return result
    }

    /**
     * Builds a SubscriptionBody with the workspace uuid, or "" when it is missing, and delegates
     * to the SubscriptionBody overload of validatePurchase.
     */
    suspend fun validateSubscription(
        businessId: Int,
        productsIds: String,
        token: String
    ): RequestResult<BaseDataModel<ReceiptValidation>> {
        val uuid = localSource.getLocalBusiness(businessId)?.uuid ?: ""
        return validatePurchase(businessId, SubscriptionBody(uuid, productsIds, token))
    }

    /**
     * Same as the SubscriptionBody overload, but sends a ProductBody whose package name is fixed
     * to the app's package.
     */
    suspend fun validatePurchase(
        businessId: Int,
        productsIds: String,
        token: String
    ): RequestResult<BaseDataModel<ReceiptValidation>> {
        val productBody = ProductBody(
            businessUuid = localSource.getLocalBusiness(businessId)?.uuid ?: "",
            subscriptionId = productsIds,
            purchaseToken = token,
            packageName = "com.symero.planyourgramScheduler"
        )

        val result = makeRequest(remoteService.validatePurchase(productBody))
        if(result.success?.success == true) {
            val activeBusinesses = localSource.getUserBusinesses().filterNotNull().toMutableList()
            val businessToUpdate = activeBusinesses.find { it.id == businessId }
            if(businessToUpdate != null) {
                val businessIndex = activeBusinesses.indexOf(businessToUpdate)
                if(businessIndex > -1) {
                    activeBusinesses[businessIndex] = businessToUpdate.copy(
                        subscriptionPlan = result.success?.data?.subscriptionPlan?.copy()
                    )
                    localSource.saveUserBusinesses(activeBusinesses.toList())
                }
            }
        }

        return result
    }

    /**
     * Resolves a local account id to its Instagram id and delegates to the String overload. An
     * unknown id, or an account without an Instagram id, returns null without the first-account
     * fallback.
     */
    suspend fun switchUserAccount(id: Int): UserAccount? {
        return localSource.getUserAccounts().find { it?.id == id }?.instagramId?.let {
            switchUserAccount(it)
        }
    }

    /**
     * Grants a known TeamMember access to every stored account of a brand. Brand ids are compared
     * as strings, so brandId 5 matches "5", and accounts with a null brandId ("null") never match.
     */
    suspend fun attachBrandAccounts(businessId: Int, teamMember: TeamMember, brandId: Int, role: String): RequestResult<BaseDataModel<List<Brand>>> {
        val accounts = localSource.getUserAccounts().filter { "${it?.brandId}" == "$brandId" }
        val result =  makeRequest(remoteService.attachBrandAccounts(
            localSource.getLocalBusiness(businessId)?.uuid ?: "",
            accountUuids = AttachBrandAccountBody(
                accountUuids = accounts.mapNotNull { it?.uuid }.toList(),
                brandUuid = localSource.getBrand(brandId)?.uuid ?: "",
                userUuid = teamMember.uuid,
                role = role
            )
        ))

        // The local member is stored with the role parsed from the request, using its ordinal as
        // roleId, and linked to every matched account id. Unlike the Int overload, the ids are not
        // deduplicated.
        if(result.success?.data != null) {
            localSource.updateBrandRoles(result.success?.data ?: listOf())
            val member = teamMember.copy(roleId = MediaUtils.parseRole(role).ordinal)
            localSource.insertTeamMembers(member, accounts.mapNotNull { it?.id }.toList())
        }

        return result
    }
}
