/*
 * Callback for saving media info: success receives the Retrofit UploadImageResponse, failure a
 * message, each alongside a String-to-Object map.
 */
package com.symero.planyourgramScheduler.interfaces;

import com.symero.planyourgramScheduler.model.UploadImageResponse;

import java.util.HashMap;

import retrofit2.Response;

public interface SaveMediaInfoListener {

    void successSaveMediaInfo(Response<UploadImageResponse> response, HashMap<String, Object> map);

    void failedSaveMediaInfo(String message, HashMap<String, Object> map);
}
