package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.fbAuthResp.RegisterFacebookUser
import com.symero.planyourgramScheduler.data.model.pinterest.AttachPinterestBody
import com.symero.planyourgramScheduler.data.model.user.AuthRequestBody
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.youtube.AttachYouTubeBody
import com.symero.planyourgramScheduler.data.model.youtube.fromResponse
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import org.json.JSONObject

/**
 * Each method returns the server result unchanged, and local storage and analytics only react to
 * it.
 */
class UserRepository : BaseRepository() {

    suspend fun registerFbUser(user: RegisterFacebookUser): RequestResult<BaseDataModel<User>> =
        makeRequest(remoteService.registerFB(user))

    suspend fun registerInstagramAccountThroughIG(
        tagToken: String,
        brandId: Int?,
        from: String,
    ): RequestResult<BaseDataModel<User>> {
        var brandUuid: String? = null
        // When brandId is given but the brand is missing locally or has no uuid, brandUuid becomes
        // an empty string rather than staying null, so the server receives "" instead of no brand.
        if (brandId != null) localSource.getBrand(brandId)?.uuid.also { brandUuid = it ?: ""}
        val callResp =
            remoteService.registerInstagramAccountThroughIG(brandId = brandUuid, tagToken)
        val result = makeRequest(callResp)
        // The account is stored locally and tracked only when the server returned one, so a
        // success without an account leaves local state unchanged.
        result.success?.data?.account?.let {
            addLocalAccount(it)
            MixpanelHelper.trackSocialAccountConnected(context, "instagram-login", from)
        }
        return result
    }

    suspend fun registerInstagramUser(
        id: String,
        brandId: Int?,
        from: String,
    ): RequestResult<BaseDataModel<User>> {
        // brandId is not used here, so this account is not attached to a brand by this call.
        val result = makeRequest(remoteService.registerInstagram(id))
        if (result.success?.data?.account != null) {
            result.success.data.account?.let {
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

    suspend fun registerPinterest(
        code: String,
        brandId: Int?,
        from: String,
    ): RequestResult<BaseDataModel<User>> {
        val resp = makeRequest(remoteService.registerPinterestAccount(code))

        // Stop before the attach call if the token exchange failed, and pass its message on as the
        // result.
        resp.failure?.run {
            return RequestResult.makeWithMessage(message)
        }

        var brandUuid: String? = null
        // Same brand lookup as the Instagram path: a known brandId that resolves to nothing sends
        // an empty uuid.
        if (brandId != null) localSource.getBrand(brandId)?.uuid.also { brandUuid = it ?: ""}

        // Every token field comes from the exchange response; after a success without data they
        // are all null and the attach call is still made.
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
        // Email signup saves the whole returned user, while the social paths save only the new
        // account.
        result.success?.data?.let {
            saveUserData(it)
        }
        return result

    }

    suspend fun registerYouTube(
        code: String,
        brandId: Int?,
        from: String,
    ): RequestResult<BaseDataModel<User>> {
        var brandUuid: String? = null
        // The brand is resolved before the token exchange, so it runs even when the exchange then
        // fails.
        if (brandId != null) localSource.getBrand(brandId)?.uuid.also { brandUuid = it ?: ""}

        val authResp = makeRequest(remoteService.registerYouTubeAccount(code))
        authResp.failure?.run {
            return RequestResult.makeWithMessage(message)
        }

        val resp = authResp.success?.data
        // With no exchange data, an empty AttachYouTubeBody is sent and the brand is dropped.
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

    suspend fun resendVerificationEmail(): RequestResult<BaseDataModel<User>>
        = makeRequest(remoteService.resendVerificationEmail(localSource.user?.uuid ?: ""))

}
