/*
 * Shows a dialog that collects a missing email, plus a password and its confirmation for an FB
 * account, and sends them to AddEmailAndPasswordViewModel. newInstance puts two flags in the
 * arguments bundle, and onViewCreated reads them to choose the title, the description and which
 * inputs are visible. The Done handler validates fields by writing messages into the view model's
 * states, and the observers display those messages under the inputs. A save result closes the
 * dialog.
 */
package com.symero.planyourgramScheduler.screens.main.dialogs.addpasswordemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.main.MainActivity
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogSetPasswordEmailBinding
import forms.showFormMessage
import javax.inject.Inject
import spans.setupClickableText
import toast.ToastUtils

/**
 * Fragment for collecting the password credential for an FB account, or the email credential for a
 * Google account
 */
class AddEmailAndPasswordDialog : BaseFragment() {

    /**
     * Must be injected before viewModel is first read, because the viewModels delegate creates the
     * view model lazily with this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: AddEmailAndPasswordViewModel by viewModels { viewModelFactory }

    private val binding: DialogSetPasswordEmailBinding by viewBinding(DialogSetPasswordEmailBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_set_password_email, container, false)

    override fun onStart() {
        super.onStart()
        // Stops back presses and outside taps from cancelling the dialog, so it closes only
        // through a save result or Log out.
        dialog?.setCancelable(false)
        styleDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeInFragment(viewModel.emailErrorMessage) { msg ->
            binding.emailInput.showFormMessage(msg)
        }
        // emailState holds the password field's message, so it is shown under passwordInput, not
        // under the email input.
        observeInFragment(viewModel.emailState) { msg ->
            binding.passwordInput.showFormMessage(msg)
        }
        // passwordState holds the confirmation check result, so it is shown under
        // passwordConfirmInput.
        observeInFragment(viewModel.passwordState) { msg ->
            binding.passwordConfirmInput.showFormMessage(msg)
        }
        // Any save emission closes the dialog. The emitted value is ignored.
        observeInFragment(viewModel.saveState) { data ->
           dismiss()
        }
        observeInFragment(viewModel.confirmState) { msg ->
            ToastUtils.showToast(requireContext(), msg)
        }
        // The boolean toggles the progress overlay: true shows it and false hides it.
        observeInFragment(viewModel.navigationState) { showLoading ->
            binding.progress.root.apply {
                isVisible = showLoading
            }
        }

        // getBoolean returns false for a missing key, so this throws only when arguments is null,
        // meaning the fragment was not created through newInstance.
        val fromFb = requireNotNull(arguments?.getBoolean(FROM_FB))
        val shouldDisplayOneLastStep = requireNotNull(arguments?.getBoolean(IS_NEW_USER))
        // One_last_step appears only for a new user coming from FB. A new Google user gets the
        // missing-info title.
        val title = if (shouldDisplayOneLastStep && fromFb) R.string.one_last_step
        else R.string.missing_some_info_action_required
        val description = if (fromFb) R.string.enter_your_name_and_email_facebook
        else R.string.enter_your_name_and_email_google

        binding.tvTitle.setText(title)
        binding.tvDescription.setText(description)

        // show/hide password inputs based on if FB
        binding.passwordInput.isVisible = fromFb
        binding.passwordConfirmInput.isVisible = fromFb

        // click done
        binding.tvDone.debouncedClicks(lifecycle) {
            if (!fromFb) {
                // check email only

                val email = binding.emailInput.text
                if (viewModel.validateEmail(email)) {
                    viewModel.processUpdateEmail(
                        email = email,
                    )
                }
            } else {
                // check email and password

                val email = binding.emailInput.text
                val password = binding.passwordInput.text
                val passwordConfirm = binding.passwordConfirmInput.text

                // The email check runs first, and every check runs even after one fails, so all
                // three fields show their messages from a single click.
                val emailValid = viewModel.validateEmail(email)
                var passwordValid = false
                var confirmValid = false

                // Clears the previous message so a corrected password stops showing its old error.
                viewModel.emailState.value = EmptyMessage.INSTANCE
                if (password.isEmpty()) {
                    viewModel.emailState.value =
                        IntResMessage(R.string.fill_in_this_field)
                } else if (password.length < 8) {
                    viewModel.emailState.value =
                        IntResMessage(R.string.password_should_be_at_least_8_characters)
                } else {
                    passwordValid = true
                }

                viewModel.passwordState.value = EmptyMessage.INSTANCE
                // Empty confirmation fails even when the password is also empty. Two empty fields
                // compare equal but still show passwords_don_t_match.
                if (password != passwordConfirm ||
                    passwordConfirm.isEmpty()
                ) {
                    viewModel.passwordState.value =
                        IntResMessage(R.string.passwords_don_t_match)
                } else {
                    confirmValid = true
                }

                if (emailValid &&
                    passwordValid &&
                    confirmValid
                ) {
                    // Runs only when all three checks pass. Otherwise the messages set above stay
                    // visible.
                    viewModel.processUpdate(
                        email = email,
                        password = password,
                    )
                }
            }
        }

        // click logout
        val logout: () -> Unit = {
            // log user out
            (context as? MainActivity)?.mainViewModel?.logOut()
            // dismiss the dialog
            dismiss()
        }

        // register the "Log out" click
        binding.tvWrongAccountLogOut.setupClickableText(
            whichString = R.string.log_out,
            color = R.color.colorPrimary,
            onClick = logout,
            isBold = false,
            isUnderLined = true
        )
    }

    companion object {
        /**
         * This is the way to build the dialog with the arguments that onViewCreated requires.
         */
        fun newInstance(
            isFbLogin: Boolean,
            shouldDisplayOneLastScreen: Boolean
        ): AddEmailAndPasswordDialog {
            return AddEmailAndPasswordDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(FROM_FB, isFbLogin)
                    putBoolean(IS_NEW_USER, shouldDisplayOneLastScreen)
                }
            }
        }

        /**
         * These bundle keys are shared by newInstance, which writes them, and onViewCreated, which
         * reads them.
         */
        private const val FROM_FB = "from_fb"
        private const val IS_NEW_USER = "is_new_user"
    }
}
