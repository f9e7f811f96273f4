/*
 * Provides one editor-action listener shared by three screens, with mode choosing which binding
 * and fragment types it casts to. On IME_ACTION_DONE it calls that screen's submit button
 * callOnClick, so the keyboard path runs the same handler as a tap, then hides the keyboard
 * through the hosting BaseActivity. It returns true to consume that action and false for any other
 * action so default handling goes on.
 */
package com.symero.planyourgramScheduler.screens.login.fragments.setNewPass

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.databinding.FragmentSetNewPassBinding
import com.symero.planyourgramScheduler.databinding.FragmentLoginSignInBinding
import com.symero.planyourgramScheduler.databinding.FragmentLoginSignUpBinding
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.login.fragments.signIn.SignInFragment
import com.symero.planyourgramScheduler.screens.login.fragments.signUp.SignUpFragment

// mode 0: set new password screen, 1: sign in screen, any other value: sign up screen
class ImeDoneListener(private val binding: ViewBinding, private val fragment: ScreenState, private val mode: Int) : TextView.OnEditorActionListener {
    /**
     * Only actionId is checked; v and event are ignored.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (mode) {
            // The casts in each branch are checked only at the first done press, so a mismatched
            // binding or fragment for the mode throws ClassCastException then, not at
            // construction.
            0 -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    (binding as FragmentSetNewPassBinding).buttonSetPassword.callOnClick()
                    ((fragment as SetNewPassFragment).activity as BaseActivity).hideKeyboard()
                    true
                } else {
                    false
                }
            }
            1 -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    (binding as FragmentLoginSignInBinding).buttonLogin.callOnClick()
                    ((fragment as SignInFragment).activity as BaseActivity).hideKeyboard()
                    true
                } else {
                    false
                }
            }
            else -> {
                // Reached for every mode other than 0 and 1, e.g. 2 or -1, all treated as the
                // sign-up screen.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    (binding as FragmentLoginSignUpBinding).buttonLogin.callOnClick()
                    ((fragment as SignUpFragment).activity as BaseActivity).hideKeyboard()
                    true
                } else {
                    false
                }
            }
        }
    }
}
