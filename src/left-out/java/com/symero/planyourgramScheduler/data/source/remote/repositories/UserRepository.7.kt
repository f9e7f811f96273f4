package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.CanAutoPostBody
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.chart_mogul.ChartMogulBody
import com.symero.planyourgramScheduler.data.model.chart_mogul.Customer
import com.symero.planyourgramScheduler.data.model.chart_mogul.PurchaseData
import com.symero.planyourgramScheduler.data.model.user.AuthRequestBody
import com.symero.planyourgramScheduler.data.model.user.Business
import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts
import com.symero.planyourgramScheduler.data.model.user.DeviceRegistration
import com.symero.planyourgramScheduler.data.model.user.DeviceRegistrationInfo
import com.symero.planyourgramScheduler.data.model.user.PutBusinessBody
import com.symero.planyourgramScheduler.data.model.user.ResetEmail
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.model.user.UserBusiness
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

class UserRepository(application: PlannApplication? = null) : BaseRepository(application) {

    suspend fun resetFirebaseToken(firebaseToken: String) {

        // The uuid and id lists are filtered separately, so an account missing one of the two can
        // appear in only one list.
        val accountUuids = localSource.getUserAccounts().mapNotNull {
            it?.uuid
        }
        val accountIds = localSource.getUserAccounts().mapNotNull {
            it?.id
        }

        // Registrations are deleted one account at a time before the token changes, so each delete
        // still targets the registrations made under the old token.
        accountIds.forEach {
            //removing device registrations before we update token
            deleteDeviceWithUserAccountId(it)
        }
        //set new token
        userInfo.saveFirebaseToken(firebaseToken)
        val createList = mutableListOf<DeviceRegistrationInfo>()
        // A missing local user sends an empty user uuid with every registration.
        val userUuid = localSource.getUser()?.uuid ?: ""
        accountUuids.forEach {
        createList.add(
            DeviceRegistrationInfo(
                accountUUID = it,
                userUUID = userUuid,
                registrationToken = firebaseToken
            )
        )
        }
        // With no accounts there is nothing to register, so the old registrations are deleted and
        // the new token is saved but no request is sent and the subscribed ids stay as they were.
        if (createList.isEmpty()) return
        val registerDevicesResponse = makeRequest(remoteService.registerDevices(
            DeviceRegistration(items = createList)
        ))
        val success = registerDevicesResponse.success
        // Subscribed ids are stored only when the server reports success; a response with neither
        // success nor failure changes nothing.
        if (success?.success == true) {
            userInfo.setSubscribedAccountIds(accountIds)
        }
        // A failure clears the subscribed ids because the earlier deletions already removed every
        // registration for these accounts.
        if (registerDevicesResponse.failure != null) {
            //it didn't create any new ids
            userInfo.setSubscribedAccountIds(emptyList())

        }
    }

    fun saveUserBusinesses(businesses: List<UserBusiness>) {
        localSource.saveUserBusinesses(businesses)
    }

    fun saveUserData(user: User) {
        user.businesses?.let {
            saveUserBusinesses(it)
            it.forEach { business ->
                updateLocalBusinessLimits(business)
                // Throws if the incoming user has no id while it has businesses.
                saveBusinessBrands(business, user.id!!)
            }
        }
        // Accounts from all businesses are flattened into one list so the active account can be
        // matched across businesses; a user with null businesses is not saved here.
        user.businesses?.let {
            val accountsList = arrayListOf<UserAccount>()
            it.forEach { business ->
                accountsList.addAll(business.accounts ?: emptyList())
            }
            saveAccounts(accountsList)
            val localUser = localUser
            val localActiveAccountId = localUser?.activeAccountId
            val incomingActiveAccountId = user.activeAccountId
            val localAccount = accountsList.find {
                it.id == localActiveAccountId
            }
            val incomingAccount = accountsList.find {
                it.id == incomingActiveAccountId
            }
            // Keep the locally selected account if it still exists in the incoming accounts;
            // otherwise use the server's choice if it exists there, else the first account. Ids of
            // zero or below count as unset, and an empty account list leaves activeAccountId null.
            user.activeAccountId = when {
                localActiveAccountId!= null && localActiveAccountId> 0 && localAccount!= null -> localActiveAccountId
                incomingActiveAccountId!= null && incomingActiveAccountId> 0 && incomingAccount!= null -> incomingActiveAccountId
                else -> accountsList.firstOrNull()?.id
            }

            localSource.saveUser(user)
        }

    }

    fun saveUserWithoutBusiness(user: User) = localSource.saveUser(user)

    suspend fun sendChartMogulStats(purchaseData: PurchaseData, user: User) {
        val customerData = Customer(
            email = user.email,
            customerName = "${user.firstName} ${user.lastName}",
            externalId = user.id.toString()
        )

        val chartmoguldata = ChartMogulBody(customer = customerData, purchase = purchaseData)
        makeRequest(remoteService.sendChartMogulStats(body = chartmoguldata))
    }
    suspend fun sendRecoverLink(email: String): RequestResult<BaseDataModel<ResetEmail>> {
        val payLoad = AuthRequestBody(
            email,
            isResettingPassword = true
        )
        return makeRequest(remoteService.sendResetPasswordLink(payLoad))
     }

    fun sendWorkspaceMixpanelData(business: BusinessesWithAccounts) {

        val mixpanelInstance = MixpanelHelper.getMixpanelInstance(context).mixpanel
        val businessRole = business.business?.businessRole ?: ""
        val brands = business.brands.orEmpty()
        val categoryCodes = brands.mapNotNull { it.brand?.newIndustry?.category }

        val jobTitles = categoryCodes.map { it.category ?: "" }
            .filter { it.isNotEmpty() }
        val industryNames = brands.mapNotNull { it.brand?.newIndustry?.industryName }
        val subCategories = categoryCodes.map { it.subCategory ?: "" }
            .filter { it.isNotEmpty() }
        val brandRbacRoles = brands.map { it.brand?.brandRole ?: "" }
            .filter { it.isNotEmpty() }
        // Falls back to the business role when no brand has a role, which yields a single empty
        // string if the business role is also missing.
        val roleCohort = brandRbacRoles.ifEmpty { listOf(businessRole) }
        val subCats = categoryCodes.map { it.jobTitle ?: "" }
            .filter { it.isNotEmpty() }

        // Each value is wrapped in double quotes before being sent, for example Retail becomes
        // "Retail".
        mixpanelInstance.g(jobTitles.map{"\"${it}\""},"Industry Category")
        mixpanelInstance.g(industryNames.map{"\"${it}\""},"Industry Job Title")
        mixpanelInstance.g(subCategories.map{"\"${it}\""},"Industry Subcategory")
        mixpanelInstance.g(subCats.map{"\"${it}\""},"Sub Category")
        mixpanelInstance.g(roleCohort.map{"\"${it}\""},"Role Cohort")
    }

    suspend fun setAccountCanAutoPost(accountId: Int, canAutoPost: Boolean): RequestResult<BaseDataModel<UserAccount>>{

        val payLoad = CanAutoPostBody(canAutoPost)
        // An unknown account id sends an empty uuid; the local account is updated only from data
        // the server returns.
        val accountUuid = localSource.getUserAccountWithId(accountId)?.uuid ?: ""
        val requst =  makeRequest(remoteService.setAccountCanAutoPost(accountUuid, payLoad))
        requst.success?.let { it ->
            it.data?.let {  account ->
                localSource.updateUserAccount(account)
            }
        }
        return requst
    }

    suspend fun setBusinessRole(businessId: Int, role: String): RequestResult<BaseDataModel<Business>>{
        val payload = PutBusinessBody(role)
        // An unknown business id sends an empty uuid; only the returned role is written back
        // locally.
        val uuid = localSource.getLocalBusiness(businessId)?.uuid ?: ""
        val result =   makeRequest(remoteService.updateBusinessRole(businessUUID = uuid, putBusinessBody = payload))
        result.success?.let { it ->
            it.data?.let {  business ->
                localSource.updateBusinessRole(businessId, business.businessRole)
            }
        }
        return result
    }

    suspend fun setUserPassword(newPassword: String) : RequestResult<BaseDataModel<User>> {
        val user = localSource.getUser()
        // Without a stored user uuid no request is made and a result with an empty message is
        // returned.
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

}
