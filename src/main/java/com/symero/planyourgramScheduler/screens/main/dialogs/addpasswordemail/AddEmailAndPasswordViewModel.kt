/*
 * Runs email-only or email-and-password updates through the repository in viewModelScope and
 * reports the outcome to the dialog through observable state. Each call sets navigationState true
 * and awaits the repository. On success it emits saveState, and on failure it routes the message
 * by keyword into error fields inherited from BaseFormsViewModel. It then sets navigationState
 * back to false.
 */
package com.symero.planyourgramScheduler.screens.main.dialogs.addpasswordemail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.source.DataSource
import kotlinx.coroutines.launch

class AddEmailAndPasswordViewModel(repository: DataSource) : BaseFormsViewModel(repository) {

    val navigationState = MutableLiveData<Boolean>()

    val saveState = MutableLiveData<Unit>()

    fun processUpdate(email: String, password: String){
        viewModelScope.launch {

            navigationState.value = true

            val result = repository.editUserPasswordAndEmail(email, password)

            result.success?.let { saveState.value = Unit }

            result.failure?.let { failure ->
                when {

                    // The checks run in order, so a message such as "Email and password required"
                    // matches email first and only emailErrorMessage is set; a message naming
                    // neither goes to confirmErrorMessage.
                    failure.message.lowercase().contains("email")
                    -> emailErrorMessage.value = StringResMessage(failure.message)

                    failure.message.lowercase().contains("password")
                    -> passwordErrorMessage.value = StringResMessage(failure.message)

                    else -> confirmErrorMessage.value = failure.message
                }
            }

            navigationState.value = false
        }

    }

    fun processUpdateEmail(email: String){
        viewModelScope.launch {

            navigationState.value = true

            val result = repository.editUserEmail(email)

            result.success?.let { saveState.value = Unit }

            result.failure?.let { failure ->
                when {

                    // Only email is checked here, so a message that mentions just the password
                    // falls through to confirmErrorMessage.
                    failure.message.lowercase().contains("email")
                    -> emailErrorMessage.value = StringResMessage(failure.message)

                    else -> confirmErrorMessage.value = failure.message
                }
            }

            navigationState.value = false
        }

    }

}
