/*
 * Reports a story-sequence request's outcome, passing either the Retrofit response or a failure
 * message together with the map of values the caller attached.
 */
package com.symero.planyourgramScheduler.interfaces;

import com.symero.planyourgramScheduler.model.StorySequenceDataResponse;

import java.util.HashMap;

import retrofit2.Response;

public interface GetStorySequenceListener {
    void successGetStorySequence(Response<StorySequenceDataResponse> response, HashMap<String,Object> callBackValue);
    void failedGetStorySequence(String message,HashMap<String,Object> callBackValue);
}
