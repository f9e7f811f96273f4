/*
 * Callback for saving strategy grid data: success receives the Retrofit SaveStrategyDataResponse,
 * failure a message, each with a String-to-Object map.
 */
package com.symero.planyourgramScheduler.interfaces;

import com.symero.planyourgramScheduler.model.SaveStrategyDataResponse;

import java.util.HashMap;

import retrofit2.Response;

public interface SaveStrategyGridDataListener {

    void  successSaveStrategyGridData(Response<SaveStrategyDataResponse> response, HashMap<String, Object> map);

    void failedSaveStrategyGridData(String message, HashMap<String, Object> map);
}
