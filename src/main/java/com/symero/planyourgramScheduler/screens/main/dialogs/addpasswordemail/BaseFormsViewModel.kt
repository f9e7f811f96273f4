package com.symero.planyourgramScheduler.screens.main.dialogs.addpasswordemail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.source.DataSource

/**
 * The forms' view model (written from AddEmailAndPasswordViewModel and its dialog; the members as
 * AddPasswordEmailViewModel.java, the other copy, holds them): each field's message, the e-mail check.
 */
abstract class BaseFormsViewModel(val repository: DataSource) : ViewModel() {
    val emailErrorMessage = MutableLiveData<FormMessage>()

    /** The password field's message; the dialog names it emailState. */
    val passwordErrorMessage = MutableLiveData<FormMessage>()
    val emailState get() = passwordErrorMessage

    /** The repeated password's message. */
    val passwordState = MutableLiveData<FormMessage>()

    /** A failure of no field, shown as a toast; the dialog names it confirmState. */
    val confirmErrorMessage = MutableLiveData<String>()
    val confirmState get() = confirmErrorMessage

    fun validateEmail(email: String): Boolean {
        emailErrorMessage.value = EmptyMessage.INSTANCE
        return when {
            email.isEmpty() -> false.also { emailErrorMessage.value = IntResMessage(R.string.fill_in_this_field) }
            !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches() ->
                false.also { emailErrorMessage.value = IntResMessage(R.string.please_enter_valid_email_address) }
            else -> true
        }
    }
}
