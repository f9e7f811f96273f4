/*
 * Wraps the AI remote service for caption, post-idea and comeback generation, industry and tone
 * lookups, brand AI data and caption history. Each call first turns a local business or brand id,
 * or a business uuid, into the matching record through the local data source, then hands the
 * remote call to makeRequest from the base repository. Generation calls take AI credits from the
 * business's locally stored subscription plan before the request and add them back when the result
 * carries a failure, so the shown count drops at once. Idea generation and caption-from-idea
 * generation also send an analytics event when they succeed.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.ai_caption.AICaptionHistoryResponse
import com.symero.planyourgramScheduler.data.model.ai_caption.AIIndustry
import com.symero.planyourgramScheduler.data.model.ai_caption.AITone
import com.symero.planyourgramScheduler.data.model.ai_caption.BaseAIDataModel
import com.symero.planyourgramScheduler.data.model.ai_caption.BrandAIData
import com.symero.planyourgramScheduler.data.model.ai_caption.CreateAIIndustryBody
import com.symero.planyourgramScheduler.data.model.ai_caption.GenerateAICaptionBody
import com.symero.planyourgramScheduler.data.model.ai_caption.GenerateAICaptionComebackBody
import com.symero.planyourgramScheduler.data.model.ai_caption.GenerateAICaptionFromIdeaBody
import com.symero.planyourgramScheduler.data.model.ai_caption.GenerateAICaptionResponse
import com.symero.planyourgramScheduler.data.model.ai_caption.GenerateAIIdeaBody
import com.symero.planyourgramScheduler.data.model.ai_caption.GenerateAIIdeasResponse
import com.symero.planyourgramScheduler.data.model.user.UserBusiness
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource
import com.symero.planyourgramScheduler.data.source.remote.AIRemoteService
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

class AICaptionRepository(
    override val remoteService: AIRemoteService,
    context: PlannApplication, userInfo: Account, localSource: LocalDataSource,
) : BaseRepository(localSource, remoteService, context,userInfo) {

    /**
     * Takes count credits off the business's stored plan and saves the business again. The result
     * is clamped at zero: with 1 credit left and count 3, 1 − 3 = −2 is stored as 0. If no
     * business is found, nothing changes. If the plan is null, the safe-call assignment is
     * skipped, but the business is still saved.
     */
    private fun updateBusinessWithCreditsRemaining(businessId : Int, count: Int = 1) {
        val business: UserBusiness = localSource.getLocalBusiness(businessId) ?: return
        val index = (business.subscriptionPlan?.aiCreditsRemaining ?: 0) - count
        business.subscriptionPlan?.aiCreditsRemaining = if(index < 0) 0 else index
        localSource.updateBusiness(business)
    }

    // Gives back the credits taken locally when the request failed
    private fun updateRevertBusinessWithCreditsRemaining(businessId : Int, count: Int = 1) {
        // Mirrors the deduction helper with addition: 0 credits left and count 3 stores 3.
        val business: UserBusiness = localSource.getLocalBusiness(businessId) ?: return
        val index = (business.subscriptionPlan?.aiCreditsRemaining ?: 0) + count
        business.subscriptionPlan?.aiCreditsRemaining = if(index < 0) 0 else index
        localSource.updateBusiness(business)
    }

    /**
     * When the business is not stored locally, an empty uuid is sent and the request is still
     * made.
     */
    suspend fun fetchAIIndustries(businessId : Int, query: String) : RequestResult<BaseAIDataModel<List<AIIndustry>>> {
        val business: UserBusiness? = localSource.getLocalBusiness(businessId)
        return makeRequest(remoteService.getAIIndustries(business?.uuid?:"", query))
    }

    /**
     * Tones are looked up per brand, unlike industries, which are looked up per business.
     */
    suspend fun fetchAITones(brandId : Int) : RequestResult<BaseAIDataModel<List<AITone>>> {
        val brand: Brand? = localSource.getBrand(brandId)
        return makeRequest(remoteService.getAITones(brand?.uuid?:""))
    }

    /**
     * The new industry is tied to the business uuid found locally, or to an empty uuid if none is
     * found.
     */
    suspend fun createNewAIIndustry(businessId: Int, title : String) : RequestResult<BaseAIDataModel<AIIndustry>> {
        val business: UserBusiness? = localSource.getLocalBusiness(businessId)
        return makeRequest(remoteService.createNewAIIndustry(CreateAIIndustryBody(business?.uuid ?: "", title)))
    }

    /**
     * One credit is taken before the network call, and it is given back only when the result has a
     * non-null failure. If the uuid matches no stored business, id 0 is passed to both credit
     * helpers.
     */
    suspend fun generateAICaption(body : GenerateAICaptionBody) : RequestResult<BaseAIDataModel<GenerateAICaptionResponse>> {
        val business = localSource.getLocalBusinessByUuid(body.businessUuid)
        var businessId : Int = business?.id ?: 0
        updateBusinessWithCreditsRemaining(businessId)
        val request = makeRequest(remoteService.generateAICaption(body))
        if(request.failure != null)
            updateRevertBusinessWithCreditsRemaining(businessId)
        return request
    }

    /**
     * Reserves body.count credits rather than one, and gives the same amount back on failure.
     */
    suspend fun generateAIIdeas(body: GenerateAIIdeaBody) : RequestResult<BaseAIDataModel<GenerateAIIdeasResponse>> {
        val business = localSource.getLocalBusinessByUuid(body.businessUuid)
        var businessId : Int = business?.id ?: 0
        updateBusinessWithCreditsRemaining(businessId, body.count)
        val request = makeRequest(remoteService.generatePostIdeas(body))
        if(request.failure != null)
            updateRevertBusinessWithCreditsRemaining(businessId, body.count)
        // On success, records the input method and the list of generated idea texts taken from
        // each completion.
        request?.success?.let {
            MixpanelHelper.trackEvent(context, "Post Ideas Generated") {
                put("input_method", "Image")
                put("idea_text", it.data?.completion?.map { completion ->  completion.postIdea })
            }
        }
        return request
    }

    /**
     * Takes one credit. On success it logs the user prompt as the selected idea, then gives the
     * credit back if the request failed.
     */
    suspend fun generateAICaptionFromPostIdea(body : GenerateAICaptionFromIdeaBody) : RequestResult<BaseAIDataModel<GenerateAICaptionResponse>> {
        val business = localSource.getLocalBusinessByUuid(body.businessUuid)
        var businessId : Int = business?.id ?: 0
        updateBusinessWithCreditsRemaining(businessId)
        val request = makeRequest(remoteService.generateCaptionFromAIIdea(body))
        request?.success?.let {
            MixpanelHelper.trackEvent(context, "AI Captions Generated from Idea") {
                put("input_method", "Image")
                put("selected_idea_text", body.userPrompt)
            }
        }
        if(request.failure != null)
            updateRevertBusinessWithCreditsRemaining(businessId)
        return request
    }

    /**
     * Looks up the brand's AI data by brand uuid; this call does not touch credits.
     */
    suspend fun fetchAIBrandData(brandId : Int) : RequestResult<BaseAIDataModel<BrandAIData>> {
        val brand: Brand? = localSource.getBrand(brandId)
        return makeRequest(remoteService.getBrandData(brand?.uuid ?: ""))
    }

    /**
     * Follows the same single-credit reserve-and-revert order as generateAICaption.
     */
    suspend fun comebackAICaption(body : GenerateAICaptionComebackBody) : RequestResult<BaseAIDataModel<GenerateAICaptionResponse>> {
        val business = localSource.getLocalBusinessByUuid(body.businessUuid)
        var businessId : Int = business?.id ?: 0
        updateBusinessWithCreditsRemaining(businessId)
        val request = makeRequest(remoteService.comebackAICaption(body))
        if(request.failure != null)
            updateRevertBusinessWithCreditsRemaining(businessId)
        return request
    }

    /**
     * Pages are fetched with a fixed size of CAPTION_HISTORY_LIMIT, and the page number is passed
     * to the service unchanged.
     */
    suspend fun getAICaptionHistory(brandId: Int, page: Int) : RequestResult<BaseAIDataModel<List<AICaptionHistoryResponse>>> {
        val brand: Brand? = localSource.getBrand(brandId)
        return makeRequest(remoteService.getAICaptionHistory(brand?.uuid ?: "",
            CAPTION_HISTORY_LIMIT, page))
    }

    companion object {
        /**
         * Number of history entries requested per page.
         */
        private const val CAPTION_HISTORY_LIMIT = 10
    }
}
