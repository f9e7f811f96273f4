/*
 * Callback contract for a media-info request: success gets the Retrofit response, failure gets a
 * message, and both get the caller's value map.
 */
package com.symero.planyourgramScheduler.interfaces;

import com.symero.planyourgramScheduler.model.ImageDataResponse;

import java.util.HashMap;

import retrofit2.Response;

public interface GetMediaInfoListener {
    void successGetMediaInfo(Response<ImageDataResponse> response, HashMap<String,Object> callBackValue);
    void failedGetMediaInfo(String message,HashMap<String,Object> callBackValue);
}
