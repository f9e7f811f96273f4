/*
 * Declares the Retrofit endpoints for generating captions, comebacks and post ideas, creating and
 * listing industries, and reading tones, brand data and caption history. Paths are relative, so
 * they resolve against the base URL of whichever Retrofit instance creates the service. Each
 * method returns an unexecuted Call wrapping a BaseAIDataModel envelope, and the caller decides
 * whether to execute or enqueue it. Extending AuthorizeUserRemoteService adds the authorize
 * endpoint to this same service.
 */
package com.symero.planyourgramScheduler.data.source.remote;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.symero.planyourgramScheduler.data.model.ai_caption.AICaptionHistoryResponse;
import com.symero.planyourgramScheduler.data.model.ai_caption.AIIndustry;
import com.symero.planyourgramScheduler.data.model.ai_caption.AITone;
import com.symero.planyourgramScheduler.data.model.ai_caption.BaseAIDataModel;
import com.symero.planyourgramScheduler.data.model.ai_caption.BrandAIData;
import com.symero.planyourgramScheduler.data.model.ai_caption.CreateAIIndustryBody;
import com.symero.planyourgramScheduler.data.model.ai_caption.GenerateAICaptionBody;
import com.symero.planyourgramScheduler.data.model.ai_caption.GenerateAICaptionComebackBody;
import com.symero.planyourgramScheduler.data.model.ai_caption.GenerateAICaptionFromIdeaBody;
import com.symero.planyourgramScheduler.data.model.ai_caption.GenerateAICaptionResponse;
import com.symero.planyourgramScheduler.data.model.ai_caption.GenerateAIIdeaBody;
import com.symero.planyourgramScheduler.data.model.ai_caption.GenerateAIIdeasResponse;

import java.util.List;

import retrofit2.Call;

public interface AIRemoteService extends AuthorizeUserRemoteService {
    @POST("generate/comeback")
    Call<BaseAIDataModel<GenerateAICaptionResponse>> comebackAICaption(@Body GenerateAICaptionComebackBody body);

    @POST("industries")
    Call<BaseAIDataModel<AIIndustry>> createNewAIIndustry(@Body CreateAIIndustryBody body);

    /**
     * Shares the generate/caption path with generateCaptionFromAIIdea, so the two requests differ
     * only in the serialized body type.
     */
    @POST("generate/caption")
    Call<BaseAIDataModel<GenerateAICaptionResponse>> generateAICaption(@Body GenerateAICaptionBody body);

    @POST("generate/caption")
    Call<BaseAIDataModel<GenerateAICaptionResponse>> generateCaptionFromAIIdea(@Body GenerateAICaptionFromIdeaBody body);

    @POST("generate/post_ideas")
    Call<BaseAIDataModel<GenerateAIIdeasResponse>> generatePostIdeas(@Body GenerateAIIdeaBody body);

    /**
     * limit and page are primitives, so both are always sent; Retrofit leaves a null brand_uuid
     * out of the query.
     */
    @GET("captions")
    Call<BaseAIDataModel<List<AICaptionHistoryResponse>>> getAICaptionHistory(@Query("brand_uuid") String brand_uuid, @Query("limit") int limit, @Query("page") int page);

    @GET("industries")
    Call<BaseAIDataModel<List<AIIndustry>>> getAIIndustries(@Query("business_uuid") String business_uuid, @Query("search") String search);

    @GET("tones")
    Call<BaseAIDataModel<List<AITone>>> getAITones(@Query("brand_uuid") String brand_uuid);

    /**
     * brand_uuid fills the path segment and is URL-encoded by Retrofit, since encoded is not set.
     */
    @GET("brand/{brand_uuid}")
    Call<BaseAIDataModel<BrandAIData>> getBrandData(@Path("brand_uuid") String brand_uuid);
}
