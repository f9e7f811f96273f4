/*
 * Reports a sequence request's outcome: the Retrofit response on success or a message on failure,
 * each paired with a map of caller values.
 */
package com.symero.planyourgramScheduler.interfaces;

import com.symero.planyourgramScheduler.model.SequenceDataResponse;

import java.util.HashMap;

import retrofit2.Response;

public interface GetSequenceListener {
    void successGetSequence(Response<SequenceDataResponse> response, HashMap<String,Object> callBackValue);
    void failedGetSequence(String message,HashMap<String,Object> callBackValue);
}
