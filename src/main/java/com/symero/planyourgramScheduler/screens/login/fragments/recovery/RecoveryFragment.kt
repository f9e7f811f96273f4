/*
 * Runs the forgot-password step of the login flow. In onCreate it fetches the LoginViewModel
 * scoped to the hosting LoginActivity, so it shares one instance with the other login fragments,
 * and it logs a screen view. In onViewCreated it relabels the main button and wires its click. It
 * then builds a tappable sign-in link that sets the activity's enter type to SIGN_IN, and pads the
 * root's bottom for the inset.
 */
package com.symero.planyourgramScheduler.screens.login.fragments.recovery

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.databinding.FragmentLoginRecoveryBinding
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

class RecoveryFragment : ScreenState() {
    /**
     * The delegate is handed the generated bind function rather than an inflate function, so it
     * binds whatever view onCreateView returned; reading it earlier has no view to bind.
     */
    private val binding: FragmentLoginRecoveryBinding by viewBindingFragment(FragmentLoginRecoveryBinding::bind)
    /**
     * Stays null until onCreate assigns it; the link's lambda uses a safe call, so with null a tap
     * does nothing.
     */
    var viewModel: LoginViewModel? = null
    /**
     * Must be set before onCreate reads it, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Casting the activity to LoginActivity throws if the fragment is hosted by any other
        // activity or is detached.
        viewModel = ViewModelProvider(
            (activity as LoginActivity),
            viewModelFactory
        ).get(LoginViewModel::class.java)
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
        // Passing false leaves attaching to the fragment machinery; the container only supplies
        // layout params.
        return inflater.inflate(R.layout.fragment_login_recovery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        // Replaces the button's layout text with the send-link label.
        binding.buttonLogin.setText(R.string.login_send_link)

        // Its request is the shared click listener's kind 26 (this fragment, then the binding).
        binding.buttonLogin.setOnClickListener(com.google.android.material.snackbar.a(26, this, binding))

        val clickSignUp = NoUnderlineClickableSpan {
            viewModel?.setEnterType(LoginActivity.EnterType.SIGN_IN)
        }

        val alreadySignedUp = getString(R.string.login_already_signed_up)
        val signIn = getString(R.string.login_sign_in)
        val alreadySignedUpLabel = FlowUtils.createLinkedText(clickSignUp, alreadySignedUp, signIn)
        // Without LinkMovementMethod the TextView never delivers taps to the ClickableSpan inside
        // the label.
        binding.textViewAlreadySignedUp.movementMethod = LinkMovementMethod.getInstance()
        binding.textViewAlreadySignedUp.text = alreadySignedUpLabel

        // Keeps the existing left, top and right padding and swaps only the bottom; it is computed
        // once here and not updated if insets later change.
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            resources.bottomInsetPadding()
        )
        // held back until AppUtils.applyWindowInsetsListener is in the build (its listener, camera2.internal.i0_2, is in no file)
        // AppUtils.applyWindowInsetsListener(binding.root)
    }
}
