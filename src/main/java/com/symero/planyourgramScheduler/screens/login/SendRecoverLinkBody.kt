/*
 * Asks for a password recovery link and posts the failure message, or the success message or an
 * empty string, to errorMessage.
 */
package com.symero.planyourgramScheduler.screens.login

internal suspend fun LoginViewModelImpl.sendRecoverLinkBody(
    email: String
) {
    dataSource.sendRecoverLink(email).also { result ->
        result.failure?.run {
            this@sendRecoverLinkBody.errorMessage.postValue(message)
        }
        result.success?.run {
            this@sendRecoverLinkBody.errorMessage.postValue(this.message ?: "")
        }
    }
}
