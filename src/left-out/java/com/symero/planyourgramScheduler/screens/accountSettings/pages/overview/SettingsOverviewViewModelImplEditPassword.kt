package com.symero.planyourgramScheduler.screens.accountSettings.pages.overview

import com.symero.planyourgramScheduler.R

internal suspend fun SettingsOverviewViewModelImpl.editPassword(
    oldPassword: String,
    newPassword: String,
    confirmPassword: String
) {
    // Without a stored password, the entered old password is taken as correct
    val password = account.password?.ifEmpty { null } ?: oldPassword
    var fields = FieldErrorPasswordData()

    if (password != oldPassword) {
        fields = fields.copy(oldPasswordErrorRes = R.string.account_settings_error_old_pass)
    }

    if (oldPassword.isEmpty()) {
        fields = fields.copy(oldPasswordErrorRes = R.string.fill_in_this_field)
    }

    if (newPassword.isBlank()) {
        fields = fields.copy(newPasswordErrorRes = R.string.fill_in_this_field)
    }
    if (newPassword.length in 1..7) {
        fields = fields.copy(newPasswordErrorRes = R.string.account_settings_error_new_pass)
    }

    if (newPassword != confirmPassword) {
        fields = fields.copy(confirmPasswordErrorRes = R.string.account_settings_error_confirm_pass)
    }

    if (confirmPassword.isBlank()) {
        fields = fields.copy(confirmPasswordErrorRes = R.string.fill_in_this_field)
    }

    if (fields.oldPasswordErrorRes != null ||
        fields.newPasswordErrorRes != null ||
        fields.confirmPasswordErrorRes != null
    ) {
        nameEvent.i(fields)
        return
    }

    emailStateLiveData.i(true)
    val response = dataSource.editUserPassword(newPassword, oldPassword)
    response.success?.let { success ->
        account.saveLoginData(email = success.data?.email.orEmpty(), password = newPassword)
        nameStateLiveData.i(newPassword)

        subscriptionStateLiveData.i(true)
        subscriptionStateEvent.i(Unit)
        errorEvent.i(R.string.success_settings_personal_password_updated)
    }
    response.failure?.let { error ->
        passwordStateLiveData.i(error.message)
    }
    emailStateLiveData.i(false)
}
