/*
 * Passes email and password to the data source's authorizeUser and returns its result.
 */
package com.symero.planyourgramScheduler.screens.login

internal suspend fun LoginViewModelImpl.authorizeUserRequest(
    email: String,
    password: String
) = dataSource.authorizeUser(
    email,
    password
)
