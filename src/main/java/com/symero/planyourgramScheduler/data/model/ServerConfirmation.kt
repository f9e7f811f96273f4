/*
 * Reply with a mutable success flag, where data and message may both be null.
 */
package com.symero.planyourgramScheduler.data.model

data class ServerConfirmation(
    var success: Boolean?,
    val data: String?,
    val message: String?
)
