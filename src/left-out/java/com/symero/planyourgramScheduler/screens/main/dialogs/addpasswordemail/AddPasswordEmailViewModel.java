/*
 * Holds the LiveData state for a form that takes an email and a password, and checks the email
 * field. validateEmail first resets the email error to EmptyMessage, then replaces it with an
 * IntResMessage when the input is empty or does not match the platform email pattern. The boolean
 * it returns tells the caller whether to proceed.
 */
package com.symero.planyourgramScheduler.screens.main.dialogs.addpasswordemail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.source.DataSource;

public final class AddPasswordEmailViewModel extends ViewModel {
    public final DataSource repository;
    public final MutableLiveData _emailErrorMessage;
    public final MutableLiveData _passwordErrorMessage;
    public final MutableLiveData _repeatPasswordErrorMessage;
    public final MutableLiveData _loading;
    public final MutableLiveData _success;
    public final MutableLiveData _error;
    
    public AddPasswordEmailViewModel(DataSource repository) {
        super();
        this.repository = repository;
        _emailErrorMessage = new MutableLiveData();
        _passwordErrorMessage = new MutableLiveData();
        _repeatPasswordErrorMessage = new MutableLiveData();
        _loading = new MutableLiveData();
        _success = new MutableLiveData();
        _error = new MutableLiveData();
    }
    
    public final boolean validateEmail(String email) {
        // The error is cleared before checking, so an error from an earlier call disappears once
        // the input becomes valid. The email must be non-null, because length() is called on it.
        _emailErrorMessage.setValue(EmptyMessage.INSTANCE);
        boolean isValid = true;
        // Empty input gets the fill-in message and skips the pattern check. For example, ""
        // returns false with that message, while "abc" reaches the pattern check, fails it and
        // gets the valid-address message.
        if (email.length() == 0) {
            _emailErrorMessage.setValue(new IntResMessage(R.string.fill_in_this_field));
            isValid = false;
        }
        else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            _emailErrorMessage.setValue(new IntResMessage(R.string.please_enter_valid_email_address));
            isValid = false;
        }
        return isValid;
    }
}
