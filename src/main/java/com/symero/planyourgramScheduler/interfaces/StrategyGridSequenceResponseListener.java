/*
 * Callback for a strategy grid sequence request: success receives the Retrofit
 * StrategyGridSequenceResponse, failure a message, each with a String-to-Object map.
 */
package com.symero.planyourgramScheduler.interfaces;

import com.symero.planyourgramScheduler.model.StrategyGridSequenceResponse;

import java.util.HashMap;

import retrofit2.Response;

public interface StrategyGridSequenceResponseListener {

    void successStrategyGridSequenceResponse(Response<StrategyGridSequenceResponse> response, HashMap<String, Object> map);

    void failedStrategyGridSequenceResponse(String message, HashMap<String, Object> map);
}
