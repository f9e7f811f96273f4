/*
 * Copies each String a LiveData emits into a UI target picked by kind: kind 0 fills the sign-up
 * email field, kind 1 fills the name field, and any other kind shows the text as a short toast
 * from the migration dialog. onChanged only casts the value and passes it to onText, where the
 * branching happens.
 */
package com.symero.planyourgramScheduler.screens.login.fragments.signUp;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.symero.planyourgramScheduler.screens.dialogs.migration.InstaMigrationDialog;

import kotlin.reflect.KProperty;

public final class SignUpTextObserver implements Observer {
    /**
     * Must agree with the real type of target: onText casts target to SignUpFragment for kinds 0
     * and 1 and to InstaMigrationDialog otherwise, and a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Fragment target;

    public SignUpTextObserver(Fragment fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                onText((String) obj);
                return;
            case 1:
                onText((String) obj);
                return;
            default:
                onText((String) obj);
                return;
        }
    }

    public final void onText(String it) {
        switch (this.kind) {
            case 0:
                SignUpFragment signUpFragment = (SignUpFragment) this.target;
                KProperty[] kPropertyArr = SignUpFragment.delegatedProperties;
                signUpFragment.getBinding().emailInput.setText(it);
                return;
            case 1:
                SignUpFragment signUpFragment2 = (SignUpFragment) this.target;
                KProperty[] kPropertyArr2 = SignUpFragment.delegatedProperties;
                signUpFragment2.getBinding().nameInput.setText(it);
                return;
            default:
                InstaMigrationDialog instaMigrationDialog = (InstaMigrationDialog) this.target;
                // Duration 0 is Toast.LENGTH_SHORT, and requireContext throws if the dialog is not
                // attached.
                Toast.makeText(instaMigrationDialog.requireContext(), it, 0).show();
                return;
        }
    }
}
