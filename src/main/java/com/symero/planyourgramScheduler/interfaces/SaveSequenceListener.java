/*
 * Callback for saving a sequence: success receives the Retrofit SaveSequenceResponseData response,
 * failure a message, each with a String-to-Object map.
 */
package com.symero.planyourgramScheduler.interfaces;

import com.symero.planyourgramScheduler.model.SaveSequenceResponseData;

import java.util.HashMap;

import retrofit2.Response;

public interface SaveSequenceListener {
    void  successSaveSequence(Response<SaveSequenceResponseData> response, HashMap<String, Object> map);

    void failedSaveSequence(String message, HashMap<String, Object> map);
}
