/*
 * Checks a password change against the stored password, then sends it to the data source and
 * reports the result through the view model's live data. Each failed check copies an error
 * resource into one FieldErrorPasswordData. Any error posts that object to nameEvent, and no
 * request is made. Otherwise emailStateLiveData is posted true before editUserPassword runs and
 * false after it.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.overview

import com.symero.planyourgramScheduler.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun SettingsOverviewViewModelImpl.editPassword(
    oldPassword: String,
    newPassword: String,
    confirmPassword: String
) {
    // Without a stored password, the entered old password is taken as correct
    val password = account.password?.ifEmpty { null } ?: oldPassword
    // The checks run in order, and a later check on the same field overwrites an earlier one. So
    // the last failing check for each field decides which message shows.
    var fields = FieldErrorPasswordData()

    if (password != oldPassword) {
        fields = fields.copy(oldPasswordErrorRes = R.string.account_settings_error_old_pass)
    }

    // An empty old password replaces the mismatch error from above. For example, with "abc" stored
    // and "" entered, the field shows fill_in_this_field.
    if (oldPassword.isEmpty()) {
        fields = fields.copy(oldPasswordErrorRes = R.string.fill_in_this_field)
    }

    if (newPassword.isBlank()) {
        fields = fields.copy(newPasswordErrorRes = R.string.fill_in_this_field)
    }
    // A new password of 1 to 7 characters gets the length error, even over the blank error. For
    // example, "   " (three spaces) is blank and then length 3, so it ends with
    // account_settings_error_new_pass. With "", the length is 0, so fill_in_this_field stays.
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
        nameEvent.postValue(fields)
        return
    }

    emailStateLiveData.postValue(true)
    val response = dataSource.editUserPassword(oldPassword, newPassword)
    // On success, the new password is saved with the email the response returns. If the response
    // has no email, an empty one is saved.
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
    // This is reached after both success and failure, so the true posted before the request is
    // always reset.
    emailStateLiveData.postValue(false)
}

/** The coroutine that updatePassword(String, String, String) launches. */
internal class `SettingsOverviewViewModelImpl$editPassword$1`(
    private val vm: SettingsOverviewViewModelImpl,
    private val oldPassword: String,
    private val newPassword: String,
    private val confirmPassword: String,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.editPassword(oldPassword, newPassword, confirmPassword)
}

/** The data class's copy, with named fields, for the Java class. */
internal fun FieldErrorPasswordData.copy(
    oldPasswordErrorRes: Int? = this.oldPasswordErrorRes,
    newPasswordErrorRes: Int? = this.newPasswordErrorRes,
    confirmPasswordErrorRes: Int? = this.confirmPasswordErrorRes
) = FieldErrorPasswordData(oldPasswordErrorRes, newPasswordErrorRes, confirmPasswordErrorRes)
