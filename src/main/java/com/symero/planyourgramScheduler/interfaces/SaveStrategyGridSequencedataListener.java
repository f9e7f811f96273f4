/*
 * Uses the same SaveSequenceResponseData type as SaveSequenceListener but has different method
 * names, so one object can implement both without the callbacks clashing.
 */
package com.symero.planyourgramScheduler.interfaces;

import com.symero.planyourgramScheduler.model.SaveSequenceResponseData;

import java.util.HashMap;

import retrofit2.Response;

public interface SaveStrategyGridSequencedataListener {
    void successSaveStrategyGridSequencedata (Response<SaveSequenceResponseData> response, HashMap<String, Object> map);

    void failedSaveStrategyGridSequencedata  (String message, HashMap<String, Object> map);
}
