package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.model.user.UserBusiness
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.model.user.brand.UpdateBrandBody
import com.symero.planyourgramScheduler.data.model.user.isNude
import com.symero.planyourgramScheduler.data.model.webSocket.WebSocketSubscribeAccountBody
import com.symero.planyourgramScheduler.data.model.webSocket.WebSocketSubscribeBusinessBody
import com.symero.planyourgramScheduler.data.model.webSocket.WebSocketSubscribedResp
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import org.json.JSONObject
import java.util.TimeZone

class UserRepository(
    val containerRepository: ContainerRepository ,
    private val instaRepository: InstaRepository
) : BaseRepository() {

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
        val user = getLocalUser()
        val account =
            localSource.getUserAccountWithInstagramId(id)
                ?: localSource.getUserAccounts().firstOrNull()
        // Nothing is saved or fetched when no account is found or the found account has no id;
        // null is then returned.
        account?.id?.let {
            user?.activeAccountId = it
            // The active account is persisted before any fetch starts, so it stays switched even
            // if a later fetch fails.
            user?.let { localSource.saveUser(it) }
            containerRepository.fetchMediaContainers(it , ContainerType.POST)
            // Every platform gets POST containers; Pinterest, FB and YouTube get nothing more
            // here.
            when (account.platform) {
                "PINTEREST" -> {}
                "FB"        -> {}
                "YOUTUBE"   -> {}
                "TIKTOK"    -> containerRepository.fetchPinnedContainers(it)
                else        -> {
                    containerRepository.fetchPinnedContainers(it)
                    // Story and reel containers are fetched only for platforms where isNude is
                    // false.
                    if (!account.platform.isNude()) {
                        containerRepository.fetchMediaContainers(it , ContainerType.STORY)
                        containerRepository.fetchMediaContainers(it , ContainerType.REEL)
                    }
                }
            }
            // This runs after the platform branch and follows only the isNude check, so it can
            // also run for Pinterest, FB, YouTube and TikTok accounts.
            if (!account.platform.isNude()) instaRepository.fetchPublished(
                it ,
                ContainerType.POST ,
                platform = createFromPlatform(account.platform)
            )

        }
        return account
    }

    suspend fun trialReactivation() {
        makeRequest(remoteService.trialReactivation())
    }

    suspend fun truncateBrand(
        businessId     : Int ,
        brandId        : Int ,
        allPhotosBool  : Boolean
    ): RequestResult<BaseDataModel<List<UserAccount>>> {
        // A brand or business missing locally becomes an empty uuid, and the request is still
        // sent.
        val brandUuid = localSource.getBrand(brandId)?.uuid.orEmpty()
        val businessUuid = localSource.getLocalBusiness(businessId)?.uuid.orEmpty()
        // allPhotos and alldrafts are always sent as opposites: true sends allPhotos 0 and
        // alldrafts 1, false sends allPhotos 1 and alldrafts 0.
        val remote    = remoteService.truncateBrand(
            businessUuid = businessUuid,
            brandUuid = brandUuid,
            allPhotos = if (!allPhotosBool) 1 else 0,
            alldrafts = if (allPhotosBool) 1 else 0
        )
        return makeRequest(remote = remote).apply {
            // Only a successful response with data replaces the stored accounts; a failure leaves
            // them untouched.
            success?.data?.let { saveAccounts(it) }
        }
    }

    suspend fun updateBrand(
        businessId : Int ,
        body       : UpdateBrandBody
    ) : RequestResult<BaseDataModel<Brand>> {
        // A business missing locally becomes an empty uuid, and the request is still sent.
        val businessUuid = localSource.getLocalBusiness(businessId)?.uuid.orEmpty()
        return makeRequest(remoteService.updateBrand(businessUuid, body)).also { result ->
            result.success?.data?.let { brand ->
                getContext()?.let {
                    val p = JSONObject()
                    // A null industry is sent as an empty string.
                    p.put("industry", (brand.industry ?: ""))
                    p.put("Brand ID", brand.id)
                    MixpanelHelper.getMixpanelInstance(it)
                        .trackEvent(p, "Brand Edited")
                }
                localSource.insertBrandWithRoles(brand)
            }
        }
    }

    suspend fun updateBrandMediaLimit(userAccountId: Int) {
        // Returns without a request when the account, its brand id or the stored brand is missing.
        localSource.getUserAccountWithId(userAccountId)?.let { account->
            val businessId = account.businessId
            account.brandId?.let { brandId ->
                localSource.getBrand(brandId)?.let { brand ->
                    val businessUuid = localSource.getLocalBusiness(businessId)?.uuid.orEmpty()
                    val brandUuid = brand.uuid.orEmpty()
                    // The offset is sent in whole hours from the raw zone offset, so daylight
                    // saving is ignored and integer division drops the remainder: UTC+5:30 is
                    // 19,800,000 ms and sends 5, while UTC-3:30 sends -3.
                    val result = makeRequest(remoteService.getMediaTotals(businessUuid, brandUuid, TimeZone.getDefault().rawOffset / 1000 / 60 / 60))
                    // The brand's counters are changed and stored only when the totals request
                    // returns data.
                    result.success?.data?.let {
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


}
