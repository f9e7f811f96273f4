/*
 * Callback pair for a hashtag-suggestion request, delivering either the Retrofit response or a
 * failure message.
 */
package com.symero.planyourgramScheduler.interfaces;

import com.symero.planyourgramScheduler.model.HashtagSuggestionAPIResponse;

import retrofit2.Response;

public interface HashtagSuggestionListener {
    void successHashtagSuggestion(Response<HashtagSuggestionAPIResponse> response);
    void failedHashtagSuggestion(String message);
}
