/*
 * Defines a closed set of token problems as singleton objects, with three code constants held as
 * text.
 */
package com.symero.planyourgramScheduler.data.model.user.token

sealed class TokenError {

    companion object {

        /**
         * The codes are Strings, the same type as TokenStatus.errorCode.
         */
        const val NO_REQUIRED_PERMISSIONS_CODE = "10"
        const val ACCESS_RESTRICTED_CODE = "25"
        const val PUBLISHING_AUTH_PAGE_INCOMPLETE_CODE = "263"
    }

    object None : TokenError()

    object MissingPermissions : TokenError()

    object AccessRestricted : TokenError()

    object AuthExpired : TokenError()

    object PublishingPageIncomplete : TokenError()
}
