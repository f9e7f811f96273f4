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

class UserRepository(
    localSource: LocalDataSource,
    override val remoteService: RemoteService,
    context: PlannApplication,
    userInfo: Account,
    private val containerRepository: ContainerRepository,
    private val instaRepository: InstaRepository
) : BaseRepository(localSource, remoteService, context, userInfo) {

    /**
     * Stores the account and its team members, then registers the device token for the stored
     * accounts.
     */
    private suspend fun addLocalAccount(account: UserAccount) {
        localSource.insertBusinessAccount(account)
        val users = account.users
        // Team members get the owning business and account ids before they are stored, so each can
        // be looked up under its account.
        users?.forEach {
            it.businessId = account.businessId
            it.accountId = account.id
        }

        localSource.insertBusinessTeamMembers(account.users ?: emptyList())
        val localUser = getLocalUser()
        // Registration runs only when a local user with a uuid exists, and it compares against
        // every stored account, including the one inserted above.
        localUser?.uuid?.let { registerFirebaseToken(it, localSource.getUserAccounts().filterNotNull()) }
    }

    private suspend fun checkMediaContainersForAllUsers(accounts: List<UserAccount>) {
        withContext(Dispatchers.IO) {
            accounts.forEach {
                containerRepository.checkMediaContainerForPendingItems(it, userInfo.subscribedAccountIds)
            }
        }
    }

    private suspend fun deleteDeviceWithUserAccountId(accountId: Int) {
        val items = userInfo.firebaseToken
        val deviceId = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val call = remoteService.deleteDevice(deviceId, items)
        val result = makeRequest(call)

        // The subscribed account id is removed only when the server reports success; a failed
        // delete leaves it in place.
        if (result.success?.success == true) {
            userInfo.removeAccountId(accountId)
        }
    }

    private suspend fun registerFirebaseToken(deviceId: String, userAccountList: List<UserAccount>) {
        val items = userInfo.firebaseToken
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

        // Only accounts not yet in the subscribed ids get a registration entry; an account without
        // a uuid is sent with an empty string.
        val tokenList = userAccountList.filter {
            !currentAccounts.contains(it.id)
        }.map { DeviceRegistrationInfo(it.uuid ?: "", deviceId, items) }

        deletedAccountIds.takeIf { it.isNotEmpty() }?.forEach {
            deleteDeviceWithUserAccountId(it)
        }
        // Deletions for dropped accounts are sent before this check, so they still happen when
        // nothing new needs registering.
        if (tokenList.isEmpty()) return
        val call = remoteService.registerDevices(DeviceRegistration(tokenList))
        val result = makeRequest(call)
        if (result.success?.success == true) {

            // Saves every account id in the given list, not only the newly sent ones, so later
            // calls skip accounts already registered; on failure the ids stay unchanged and the
            // next call sends them again.
            userInfo.subscribedAccountIds = userAccountList.map {
                it.id
            }
        }
    }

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

    private fun saveBusinessBrands(business: UserBusiness, limits: Int) {
        business.brands?.let { brands ->
            localSource.replaceAllBrandsWithRoles(brands, business.id!!, limits)
        }
    }

    private fun updateLocalBusinessLimits(business: UserBusiness) {
        // A default limit row with Int.MAX_VALUE is inserted only when none exists for the
        // business; a business with a null id gets no row.
        localSource.getWorkspaceLimit(business.id ?: -1) ?: business.id?.let { id ->
            WorkspaceLimitation(id, 0, 0, Int.MAX_VALUE).let {
                localSource.insertWorkspaceLimits(listOf(it))
            }
        }
    }

    suspend fun attachBrandAccounts(businessId: Int,
                                    teamMemberId: Int,
                                    brandId: Int,
                                    role: String
    ): RequestResult<BaseDataModel<List<Brand>>> {

        // Accounts are matched by brand locally; their remote uuids go into the request and their
        // local ids are used to link the team member afterwards.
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
        // Local roles and team member links change only when the response carries data.
        result.success?.data?.let {
            localSource.updateBrandRoles(it)
            localSource.attachAccountsForTeamMember(teamMemberId, accountsLocalIds)
        }
        return result
    }
}
