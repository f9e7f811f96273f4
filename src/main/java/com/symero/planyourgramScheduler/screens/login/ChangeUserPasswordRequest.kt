/*
 * Asks the data source to change the password and posts the outcome to errorMessage, the failure
 * message or the success message.
 */
package com.symero.planyourgramScheduler.screens.login

internal suspend fun LoginViewModelImpl.changeUserPasswordRequest(
    newPassword: String,
    hash: String,
    email: String
) {
    dataSource.changeUserPassword(
        newPassword = newPassword,
        hash = hash,
        email = email
    ).also { result ->
        result.failure?.run {
            this@changeUserPasswordRequest.errorMessage.postValue(message)
        }
        result.success?.run {
            this@changeUserPasswordRequest.errorMessage.postValue(this.message ?: "")
            // Only after a success does it log in again, using the new password.
            this@changeUserPasswordRequest.login(
                email,
                newPassword
            )
        }
    }
}
