/*
 * Runs the set-new-password step of the login flow. On creation it takes the LoginViewModel shared
 * through LoginActivity and calls logOut on it right away, then logs a screen view. The
 * set-password button gets the shared click listener. The confirm field's IME done is routed
 * through ImeDoneListener in mode 0, so pressing done triggers the same button handler.
 * newInstance stores an email and hash in the arguments under "email" and "hash"; nothing in this
 * class reads them back.
 */
package com.symero.planyourgramScheduler.screens.login.fragments.setNewPass

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import app.databinding.FragmentSetNewPassBinding
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.login.LoginActivity
import com.symero.planyourgramScheduler.screens.login.LoginViewModel
import com.symero.planyourgramScheduler.utils.FlowUtils
import com.symero.planyourgramScheduler.utils.NoUnderlineClickableSpan
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
// held back until AppUtils.applyWindowInsetsListener is in the build (its listener, camera2.internal.i0_2, is in no file)
/*
import app.ui.view.AppUtils
*/
import insets.bottomInsetPadding
import javax.inject.Inject

class SetNewPassFragment : ScreenState() {
    private val binding: FragmentSetNewPassBinding by viewBindingFragment(FragmentSetNewPassBinding::bind)
    var viewModel: LoginViewModel? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // apply calls logOut on the shared view model in every onCreate, including when the
        // fragment is recreated after a configuration change.
        viewModel = ViewModelProvider(
            (activity as LoginActivity),
            viewModelFactory
        ).get(LoginViewModel::class.java).apply { logOut() }
        // Logs the same category and screen labels as the recovery screen.
        MixpanelHelper.trackScreenViewed(requireContext(), "auth", "forgot password")
    }

    override fun isReady(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_set_new_pass, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        // Its check and request are the shared click listener's kind 27 (the binding, then this fragment).
        binding.buttonSetPassword.setOnClickListener(com.google.android.material.snackbar.a(27, binding, this))
        // Only the confirm field gets the listener; mode 0 is the branch whose casts match
        // FragmentSetNewPassBinding and SetNewPassFragment.
        binding.editTextConfirmPassword.setOnEditorActionListener(ImeDoneListener(
            binding,
            this,
            0
        ))

        val clickSignUp = NoUnderlineClickableSpan {
            viewModel?.setEnterType(LoginActivity.EnterType.SIGN_IN)
        }

        val alreadySignedUp = getString(R.string.login_already_signed_up)
        val signIn = getString(R.string.login_sign_in)
        val alreadySignedUpLabel = FlowUtils.createLinkedText(clickSignUp, alreadySignedUp, signIn)
        binding.textViewAlreadySignedUp.movementMethod = LinkMovementMethod.getInstance()
        binding.textViewAlreadySignedUp.text = alreadySignedUpLabel

        // Only the bottom padding is replaced, once, with the value from bottomInsetPadding.
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            resources.bottomInsetPadding()
        )
        // held back until AppUtils.applyWindowInsetsListener is in the build (its listener, camera2.internal.i0_2, is in no file)
        // AppUtils.applyWindowInsetsListener(binding.root)
    }

    companion object {
        /**
         * Builds the fragment with its arguments bundle attached before it is shown, so the values
         * survive recreation along with the arguments.
         */
        fun newInstance(email: String, hash: String) = SetNewPassFragment().apply {
            arguments = Bundle().apply {
                // Whatever reads these back must use the same literal keys "email" and "hash".
                putString("email", email)
                putString("hash", hash)
            }
        }
    }
}
