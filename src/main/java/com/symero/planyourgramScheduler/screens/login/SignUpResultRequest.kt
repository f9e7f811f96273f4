/*
 * Registers the user through dataSource.registerUser, adding two fixed trailing arguments.
 */
package com.symero.planyourgramScheduler.screens.login

internal suspend fun LoginViewModelImpl.signUpResultRequest(
    email: String,
    password: String,
    name: String
) = dataSource.registerUser(email, password, name, "", 1)
