/*
 * Checks edits to the user's name and email and sends them to the data source, but only when they
 * differ from the locally stored user. Error resources collect into one
 * FieldErrorPersonalInfoData, which goes to emailEvent when any check fails. A valid edit is
 * bracketed by emailStateLiveData true and false. Success refreshes the user and posts
 * confirmation events, and failure posts the message to passwordEvent.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.overview

import android.util.Patterns
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.FlowUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun SettingsOverviewViewModelImpl.editUserNameAndEmail(
    newEmail: String, newName: String
) {
    val user = dataSource.getLocalUser()
    val email = user?.email
    val name = FlowUtils.getFullName(user?.firstName.orEmpty(), user?.lastName.orEmpty())
    // If nothing changed, it skips validation and the request and only posts
    // subscriptionStateEvent. The name is compared after FlowUtils.getFullName combines the stored
    // first and last names.
    if (email == newEmail && name == newName) {
        subscriptionStateEvent.postValue(Unit)
        return
    }

    var fields = FieldErrorPersonalInfoData()

    if (newName.isBlank()) {
        fields = fields.copy(nameErrorRes = R.string.fill_in_this_field)
    }

    // Over 250 characters overwrites the blank error. Three hundred spaces end with the length
    // error, because spaces pass the pattern below.
    if (newName.length > 250) {
        fields = fields.copy(nameErrorRes = R.string.account_settings_error_name_length)
    }

    // Allows letters, marks, digits, space, apostrophe, comma, period, hyphen, @ and !. The +
    // needs at least one character, so an empty name fails here, and the blank error becomes the
    // characters error.
    val regex = "^[\\p{L}\\p{M}\\p{N} ',.\\-@!]+$".toRegex()
    if (!regex.matches(newName)) {
        fields = fields.copy(nameErrorRes = R.string.account_settings_error_name_characters)
    }

    if (!Patterns.EMAIL_ADDRESS.matcher(newEmail).matches()) {
        fields = fields.copy(emailErrorRes = R.string.account_settings_error_email)
    }

    // Runs after the pattern check, so an empty email shows fill_in_this_field rather than the
    // format error.
    if (newEmail.isBlank()) {
        fields = fields.copy(emailErrorRes = R.string.fill_in_this_field)
    }

    if (fields.nameErrorRes != null || fields.emailErrorRes != null) {
        emailEvent.postValue(fields)
        return
    }

    emailStateLiveData.postValue(true)
    val response = dataSource.editUserWithNameAndEmail(name = newName, email = newEmail)
    response.success?.let { success ->
        dataSource.fetchUserWithoutBusinesses()
        subscriptionStateEvent.postValue(Unit)
        errorEvent.postValue(R.string.success_settings_personal_info_updated)
    }
    response.failure?.let { error ->
        passwordEvent.postValue(error.message)
    }
    emailStateLiveData.postValue(false)
}

/** The coroutine that updateUserNameAndEmail(String, String) launches, with the email first. */
internal class `SettingsOverviewViewModelImpl$editUserNameAndEmail$1`(
    private val vm: SettingsOverviewViewModelImpl,
    private val newEmail: String,
    private val newName: String,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.editUserNameAndEmail(newEmail, newName)
}

/** The data class's copy, with named fields, for the Java class. */
internal fun FieldErrorPersonalInfoData.copy(
    nameErrorRes: Int? = this.nameErrorRes,
    emailErrorRes: Int? = this.emailErrorRes
) = FieldErrorPersonalInfoData(nameErrorRes, emailErrorRes)
