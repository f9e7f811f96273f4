package com.symero.planyourgramScheduler.screens.accountSettings.pages.overview

import android.util.Patterns
import com.symero.planyourgramScheduler.R
import util.ToastUtils

internal suspend fun SettingsOverviewViewModelImpl.editUserNameAndEmail(
    newEmail: String, newName: String
) {
    val user = dataSource.getLocalUser()
    val email = user?.email
    val name = ToastUtils.fullName(user?.firstName.orEmpty(), user?.lastName.orEmpty())
    if (email == newEmail && name == newName) {
        subscriptionStateEvent.i(Unit)
        return
    }

    var fields = FieldErrorPersonalInfoData()

    if (newName.isBlank()) {
        fields = fields.copy(nameErrorRes = R.string.fill_in_this_field)
    }

    if (newName.length > 250) {
        fields = fields.copy(nameErrorRes = R.string.account_settings_error_name_length)
    }

    val regex = "^[\\p{L}\\p{M}\\p{N} ',.\\-@!]+$".toRegex()
    if (!regex.matches(newName)) {
        fields = fields.copy(nameErrorRes = R.string.account_settings_error_name_characters)
    }

    if (!Patterns.EMAIL_ADDRESS.matcher(newEmail).matches()) {
        fields = fields.copy(emailErrorRes = R.string.account_settings_error_email)
    }

    if (newEmail.isBlank()) {
        fields = fields.copy(emailErrorRes = R.string.fill_in_this_field)
    }

    if (fields.nameErrorRes != null || fields.emailErrorRes != null) {
        subscriptionEvent.i(fields)
        return
    }

    emailStateLiveData.i(true)
    val response = dataSource.editUserWithNameAndEmail(name = newName, email = newEmail)
    response.success?.let { success ->
        dataSource.fetchUserWithoutBusinesses()
        subscriptionStateEvent.i(Unit)
        errorEvent.i(R.string.success_settings_personal_info_updated)
    }
    response.failure?.let { error ->
        passwordEvent.i(error.message)
    }
    emailStateLiveData.i(false)
}
