package com.instabug.commons.threading

import jalmeria.ThrowableMapper
import org.json.JSONObject

/**
 * Wraps a throwable as a request body. The message is always null, so the JSON carries only what
 * ThrowableMapper derives from the throwable.
 */
class ThrowableInfo(val throwable: Throwable) : BaseNetworkRequest(0) {
    val message: String? = null

    override fun getJsonBody(): JSONObject = ThrowableMapper.toJson(message, throwable)
}
