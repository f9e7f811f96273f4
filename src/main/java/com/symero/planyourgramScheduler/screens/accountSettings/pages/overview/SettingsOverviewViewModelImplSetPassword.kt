/*
 * Sets a first password, with no old password, by the same validation and request flow as
 * editPassword but calling setUserPassword. New and confirm checks fill a FieldErrorPasswordData,
 * and any error goes to nameEvent. A valid request brackets the call with emailStateLiveData true
 * and false, saves login data and posts success events, or posts the failure message to
 * passwordStateLiveData.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.overview

import com.symero.planyourgramScheduler.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
// The view model's own setPassword(String, String) launches this coroutine; the alias reaches the extension below.
import com.symero.planyourgramScheduler.screens.accountSettings.pages.overview.setPassword as setPasswordOf

internal suspend fun SettingsOverviewViewModelImpl.setPassword(
    newPassword: String,
    confirmPassword: String
) {
    var fields = FieldErrorPasswordData()

    // As in editPassword, the length check below overwrites the blank error. "" keeps
    // fill_in_this_field, but "  " gets the length error.
    if (newPassword.isBlank()) {
        fields = fields.copy(newPasswordErrorRes = R.string.fill_in_this_field)
    }
    if (newPassword.length in 1..7) {
        fields = fields.copy(newPasswordErrorRes = R.string.account_settings_error_new_pass)
    }

    if (newPassword != confirmPassword) {
        fields = fields.copy(confirmPasswordErrorRes = R.string.account_settings_error_confirm_pass)
    }

    // A blank confirmation replaces the mismatch error, so an empty confirmation shows
    // fill_in_this_field.
    if (confirmPassword.isBlank()) {
        fields = fields.copy(confirmPasswordErrorRes = R.string.fill_in_this_field)
    }

    // oldPasswordErrorRes is never set in this function, so only the other two fields can stop the
    // request.
    if (fields.oldPasswordErrorRes != null ||
        fields.newPasswordErrorRes != null ||
        fields.confirmPasswordErrorRes != null
    ) {
        nameEvent.postValue(fields)
        return
    }

    emailStateLiveData.postValue(true)
    val response = dataSource.setUserPassword(newPassword)
    response.success?.let { success ->
        account.saveLoginData(success.data?.email.orEmpty(), newPassword)
        nameStateLiveData.postValue(newPassword)

        subscriptionStateLiveData.postValue(true)
        subscriptionStateEvent.postValue(Unit)
        errorEvent.postValue(R.string.success_settings_personal_password_updated)
    }
    response.failure?.let { error ->
        passwordStateLiveData.postValue(error.message)
    }
    // Posted after both outcomes.
    emailStateLiveData.postValue(false)
}

/** The coroutine that setPassword(String, String) launches. */
internal class `SettingsOverviewViewModelImpl$setPassword$1`(
    private val newPassword: String,
    private val confirmPassword: String,
    private val vm: SettingsOverviewViewModelImpl,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.setPasswordOf(newPassword, confirmPassword)
}
