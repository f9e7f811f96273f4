/*
 * Holds either a success value or a Failure, and each companion factory sets exactly one of them.
 * checkCode turns an HTTP status into a Failure through FailureType's code table. It returns null
 * for 200 to 203 and also for any code missing from the table. Failure.message prefers an explicit
 * msg and otherwise falls back to the FailureType's default text.
 */
package com.symero.planyourgramScheduler.data.model

import com.symero.planyourgramScheduler.data.model.user.ErrorBody

/**
 * Both fields are nullable, so callers test failure to tell the two cases apart.
 */
class RequestResult<T>(
        val success: T?,
        val failure: Failure?
) {
    class Failure(
            val type: FailureType,
            var msg: String? = null,
            var errorBodyString: String? = null,
            val errorBody: ErrorBody<*>? = null
    ) {
        /**
         * The search over values() only ever finds type itself, so this yields type.message
         * whenever msg is null.
         */
        val message get() = msg ?: FailureType.values().first { it == type }.message
    }

    companion object {
        fun checkCode(
                code: Int
        ): Failure? {
            // For example, 404 gives Failure(NOT_FOUND), while 302 or 502 give null, the same
            // result as a success code.
            when (code) {
                200, 201, 202, 203 -> return null
                else -> if (FailureType.values().any { it.code == code }) {
                    return Failure(FailureType.values().first { it.code == code })
                }
            }
            return null
        }

        /**
         * Success case, where failure stays null even if data itself is null.
         */
        fun <T> make(data: T): RequestResult<T> {
            return RequestResult(success = data, failure = null)
        }

        fun <T> makeWithType(
                type: FailureType
        ): RequestResult<T> {
            return RequestResult(
                    success = null,
                    failure = Failure(
                            type
                    )
            )
        }

        /**
         * Every error body is filed as FORBIDDEN, whatever status produced it.
         */
        fun <T> makeWithErrorBody(
                errorBody: ErrorBody<*>
        ): RequestResult<T> {
            return RequestResult(
                    success = null,
                    failure = Failure(
                            type = FailureType.FORBIDDEN,
                            errorBody = errorBody
                    )
            )
        }

        /**
         * message then returns this text instead of "Unknown error".
         */
        fun <T> makeWithMessage(
                message: String
        ): RequestResult<T> {
            return RequestResult(
                    success = null,
                    failure = Failure(
                            type = FailureType.UNKNOWN_ERROR,
                            msg = message
                    )
            )
        }

        /**
         * Same shape as makeWithMessage, but typed REMOTE_SERVER_ERROR.
         */
        fun <T> makeWithMessageAndRemoteError(
                message: String
        ): RequestResult<T> {
            return RequestResult(
                    success = null,
                    failure = Failure(
                            type = FailureType.REMOTE_SERVER_ERROR,
                            msg = message
                    )
            )
        }

        /**
         * message returns the given text rather than the default "Not found".
         */
        fun <T> makeWithNotFound(
                message: String
        ): RequestResult<T> {
            return RequestResult(
                    success = null,
                    failure = Failure(
                            type = FailureType.NOT_FOUND,
                            msg = message
                    )
            )
        }
    }

    class PlannError(override val message: String) : Exception(message)

    /**
     * All codes are distinct, so first in checkCode finds at most one entry.
     */
    enum class FailureType(val code: Int, val message: String) {
        BAD_REQUEST(code = 400, message = "Bad request"),
        AUTHORIZATION(code = 401, message = "Unauthorized"),
        FORBIDDEN(code = 403, message = "Forbidden"),
        NOT_FOUND(code = 404, message = "Not found"),
        REQUEST_TIMEOUT(code = 408, message = "Check your internet connection, please"),
        ALREADY_HERE(code = 409, message = "Already exists"),
        REMOTE_SERVER_ERROR(code = 500, message = "Server error"),
        INSTAGRAM_AUTHORIZATION(190, "Instagram Unauthorized"),
        UNKNOWN_ERROR(520, "Unknown error"),
        MEDIA_ERROR(416, "Media error"),
        TOO_MANY_REQUEST(429, "Too many Request"),
        // Not a response: the plan's feature limits changed (no HTTP status is 0).
        FEATURE_RESTRICTION_UPDATED(0, "Feature restriction updated")
    }
}
