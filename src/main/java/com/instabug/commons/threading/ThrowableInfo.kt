/*
 * Network request whose body is the wrapped throwable mapped to JSON by ThrowableMapper. Executing
 * enables output and writes that JSON's text as bytes.
 */
package com.instabug.commons.threading

import jalmeria.ThrowableMapper
import org.json.JSONObject
import ri.ApiRequest
import java.net.HttpURLConnection

class ThrowableInfo(val throwable: Throwable) : BaseNetworkRequest(0) {
    val message: String? = null

    override fun getJsonBody(): JSONObject = ThrowableMapper.toJson(message, throwable)

    override fun prepareRequest() {}

    // the JSON body is the request's content
    override fun executeRequest(connection: HttpURLConnection, request: ApiRequest): HttpURLConnection = connection.apply {
        doOutput = true
        // use closes the output stream after the write, even if writing throws.
        outputStream.use { it.write(jsonBody.toString().toByteArray()) }
    }
}
