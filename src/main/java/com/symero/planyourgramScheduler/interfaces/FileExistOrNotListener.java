/*
 * Callback contract for a file-existence check that returns a Retrofit response; both outcomes
 * also receive a caller-supplied map of callback values.
 */
package com.symero.planyourgramScheduler.interfaces;

import com.symero.planyourgramScheduler.model.FileExistOrNotResponse;

import java.util.HashMap;

import retrofit2.Response;

public interface FileExistOrNotListener {
    void successFileExistOrNot(Response<FileExistOrNotResponse> response, HashMap<String , Object> callBackValue);
    void failedFileExistOrNot(String message, HashMap<String , Object> callBackValue);
}
