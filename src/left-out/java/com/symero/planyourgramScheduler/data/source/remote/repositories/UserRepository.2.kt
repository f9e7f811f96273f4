package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.linkedin.LinkedInAttachBody
import com.symero.planyourgramScheduler.data.model.linkedin.LinkedInAuthResp
import com.symero.planyourgramScheduler.data.model.user.AuthRequestBody
import com.symero.planyourgramScheduler.data.model.user.CreateBrandIndustryBody
import com.symero.planyourgramScheduler.data.model.user.CreateBusinessBody
import com.symero.planyourgramScheduler.data.model.user.CreateFbAccountBody
import com.symero.planyourgramScheduler.data.model.user.ResetEmail
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.model.user.brand.AttachLinktreeBody
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.model.user.brand.BrandIndustryDataModel
import com.symero.planyourgramScheduler.data.model.user.brand.CreateBrandBody
import com.symero.planyourgramScheduler.data.model.user.brand.LinktreeProfileMetadata
import com.symero.planyourgramScheduler.data.model.user.brand.UpdateBrandWithLinktreeDataBody
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import org.json.JSONObject

class UserRepository(val remoteService: RemoteService) : BaseRepository() {

    suspend fun createFbAccount(
        fbToken: String,
        fbId: String,
        brandId: Int?
    ): RequestResult<BaseDataModel<UserAccount>> {
        // With no local user the request still goes out with an empty user uuid; the server
        // response decides the outcome.
        val userUuid = getLocalSource().getUser()?.uuid ?: ""
        // A null brandId sends no brand uuid, but a brandId with no local brand sends an empty
        // string instead of null.
        val brand = if (brandId != null) getLocalSource().getBrand(brandId)?.uuid ?: "" else null

        val result = makeRequest( remoteService.createFbAccount(userUuid, CreateFbAccountBody(brand, fbToken, fbId) ))

        // The account is stored locally only when the call succeeded and returned data; on failure
        // the result is handed back untouched.
        result.success?.let {
            it.data?.let {
                addLocalAccount(it)
            }
        }

        return result
    }

    suspend fun createAccountFromFb(
        fbToken: String,
        fbId: String,
        brandId: Int?
    ): RequestResult<BaseDataModel<UserAccount>> {
        val userUuid = getLocalSource().getUser()?.uuid ?: ""
        val brand = if (brandId != null) getLocalSource().getBrand(brandId)?.uuid ?: "" else null

        val result = makeRequest( remoteService.createAccountFromFb(userUuid, fbToken, fbId, brand))

        result.success?.let {
            it.data?.let {
                addLocalAccount(it)
            }
        }

        return result
    }

    /**
     * resetHash may be null when changing with the old password; it is passed by name because it
     * is not the next positional argument.
     */
    suspend fun changeUserPassword(
        oldPass: String,
        newPass: String,
        resetHash: String?
    ): RequestResult<BaseDataModel<ResetEmail>> {
        val result = makeRequest( remoteService.changeUserPassword(AuthRequestBody(newPass, oldPass, resetHash = resetHash) ))
        return result
    }

    suspend fun attachLinkedinAccount(
        attachLinkedInBody: LinkedInAttachBody,
        fromView: String
    ): RequestResult<BaseDataModel<LinkedInAuthResp>> {
        val result = makeRequest( remoteService.attachLinkedinAccount(attachLinkedInBody))
        result.success?.let {
            it.data?.let {
                // Tracking runs only when an account came back, so a success without an account
                // records nothing and stores nothing.
                it.account?.let { account ->
                    addLocalAccount(account)

                    // track the event in mixpanel
                    val mixpanel = MixpanelHelper.getMixpanelInstance(context)
                    mixpanel.track(JSONObject().apply {
                        put("Profile Type", "LinkedIn")
                        // An absent platform is tracked as an empty string so the property is
                        // always present.
                        put("Platform", account.platform ?: "")
                        put("From", fromView)
                    }, "Social Account Connected")

                }

            }
        }
        return result
    }

    suspend fun attachLinktreeAccountToBrand(businessId: Int, brandId: Int, linktreeData: LinktreeProfileMetadata): RequestResult<BaseDataModel<Brand>> {
        // Any missing uuid here becomes an empty string, so the attach request is still sent
        // rather than skipped.
        val btreeAccountId = linktreeData.uuid ?: ""
        val brandCUuid = getLocalSource().getBrand(brandId)?.uuid ?: ""
        val businessCUuid = getLocalSource().getLocalBusiness(businessId)?.uuid ?: ""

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

                // The brand is saved locally only from the updated response, so the local copy
                // carries the linktree profile data.
                updatedLinktreeBrand.success?.let { updated ->
                    updated.data?.let { brand ->
                        getLocalSource().insertBrandWithRoles(brand)
                    }
                }

                // The brand-update result is returned in place of the attach result, so the caller
                // sees an error only if this second call fails; a failed attach falls through and
                // returns the attach result.
                return updatedLinktreeBrand
            }
        }

        return result

    }

    suspend fun createBrand(businessId: Int, body: CreateBrandBody): RequestResult<BaseDataModel<Brand>> {
        val businessCUuid = getLocalSource().getLocalBusiness(businessId)?.uuid ?: ""
        val result = makeRequest(remoteService.createBrand(businessCUuid, body))
        result.success?.let {
            it.data?.let {
                val id = it.id
                // The event is sent before the brand is saved locally; a missing industry is
                // tracked as an empty string.
                val industry = it.industry ?: ""

                // tracks the create brand event with mixpanel
                val mixpanel = MixpanelHelper.getMixpanelInstance(context)
                mixpanel.track(JSONObject().apply {
                    put("industry", industry)
                    put("Brand ID", id)
                }, "Brand Created")
                getLocalSource().insertBrandWithRoles(it)
            }
        }

        return result
    }

    suspend fun createWorkspace(): RequestResult<BaseDataModel<User>> {
        val userUuid = getLocalSource().getUser()?.uuid ?: ""
        val requestBody = CreateBusinessBody(createdByCuuid = userUuid)
        val result = makeRequest(remoteService.createWorkspace(requestBody))
        // The returned user is saved before Mixpanel identification, so the owner business exists
        // locally whatever identification does.
        result.success?.let { it ->
            it.data?.let { user ->
                getLocalSource().saveUserOwnerBusiness(user)

                // identify the user with the properties passed back
                MixpanelHelper.identifyCurrentUser(context, user);
            }
        }

        return result
    }

    /**
     * Unlike the other calls, this result is not wrapped in BaseDataModel and nothing is cached
     * locally.
     */
    suspend fun createBrandIndustry(industryText: String, businessId: Int): RequestResult<BrandIndustryDataModel> {
        val businessCUuid = getLocalSource().getLocalBusiness(businessId)?.uuid ?: ""
        val result = makeRequest(remoteService.createBrandIndustry(CreateBrandIndustryBody(businessCUuid, industryText)))

        return result
    }

}
