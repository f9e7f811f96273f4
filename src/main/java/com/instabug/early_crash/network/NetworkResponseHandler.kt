package com.instabug.early_crash.network

import com.instabug.library.networkv2.RequestResponse
import handlers.UploadResultHandler
import org.json.JSONObject
import results.UploadResult

/**
 * Completion callback for early-crash report uploads. It combines the uploaded payload with
 * the network response and passes the mapped result on to the result handler.
 */
internal class NetworkResponseHandler(
    private val manager: EarlyCrashUploader,
    private val payload: JSONObject,
) : (RequestResponse) -> Unit {
    /**
     * Maps the payload together with [response] to an [UploadResult] using the configured
     * data provider. A non-null result is handed to the result handler.
     *
     * @param response The response returned by the network layer for the uploaded payload.
     */
    fun handleResponse(response: RequestResponse) {
        (manager.dataProvider.map(payload to response) as UploadResult?)
            ?.let { (manager.crashMetadata as UploadResultHandler).handle(it) }
    }

    /**
     * Delegates to handleResponse so this handler can be passed directly as a (RequestResponse) ->
     * Unit callback.
     */
    override fun invoke(response: RequestResponse) {
        handleResponse(response)
    }
}
