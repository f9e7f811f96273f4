/*
 * Shows the sign-up form of the login flow and sends what the user types to the login activity's
 * LoginViewModel. In onCreate it fetches that view model and mirrors its email and password values
 * into the edit fields. The button and the keyboard's done action both call signUp with the name,
 * email and password. One text line switches the view model to sign-in, another opens the privacy
 * and terms pages, and the root view gets bottom padding from the navigation bar inset.
 */
package com.symero.planyourgramScheduler.screens.login.fragments.signUp

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.databinding.FragmentLoginSignUpBinding
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.login.LoginActivity
import com.symero.planyourgramScheduler.screens.login.LoginViewModel
import com.symero.planyourgramScheduler.utils.FlowUtils
import com.symero.planyourgramScheduler.utils.NoUnderlineClickableSpan
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.AppUtils
import links.linkifyText
// held back until settings.setupKeyboardScrolling is in the build
// import settings.setupKeyboardScrolling
import insets.bottomInsetPadding

class SignUpFragment : ScreenState() {

    private val binding by viewBindingFragment(FragmentLoginSignUpBinding::bind)

    /**
     * Must be assigned before onCreate runs, since reading an unset lateinit property throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Stays null until onCreate, so any click before then reaches no view model and does nothing.
     */
    private var viewModel: LoginViewModel? = null

    fun usesDefaultInsets(): Boolean = false

    override fun isReady(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keyed on the activity, so anything else that asks the activity's provider for
        // LoginViewModel gets this same instance.
        val loginViewModel = ViewModelProvider(activity as LoginActivity, viewModelFactory)[LoginViewModel::class.java]
        loginViewModel.email.observe(this) { binding.editTextEmail.setText(it) }
        loginViewModel.password.observe(this) { binding.editTextPassword.setText(it) }
        viewModel = loginViewModel
        MixpanelHelper.trackScreenViewed(requireContext(), "auth", "sign up")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login_sign_up, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Links
        binding.textViewAlreadySignedUp.movementMethod = LinkMovementMethod.getInstance()
        // Clicking the linked part sets the enter type to SIGN_IN on the shared view model rather
        // than navigating from here.
        binding.textViewAlreadySignedUp.text = FlowUtils.createLinkedText(
            NoUnderlineClickableSpan { viewModel?.setEnterType(LoginActivity.EnterType.SIGN_IN) }, //Click span
            getString(R.string.login_already_signed_up),//String with no link
            getString(R.string.login_sign_in))//String with link

        binding.buttonLogin.apply {
            setText(R.string.login_sign_up)
            setOnClickListener { binding.signUp() }
        }

        // Returning true only for IME_ACTION_DONE consumes that action, and other actions fall
        // through to default handling.
        binding.editTextPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.signUp()
                true
            } else false
        }

        // Each pair maps a string resource to the function that runs when its text is tapped, and
        // the pairs are spread as varargs.
        val linkifyLaunchers = arrayOf(
            R.string.dashboard_privacy to ::showPrivacyPolicy,
            R.string.dashboard_terms to ::showTerms
        )
        binding.textViewPrivacy.linkifyText(false, false, R.color.colorAccent, *linkifyLaunchers)

        //Distance to navigation bar
        val bottomDelta = resources.bottomInsetPadding()
        // Left, top and right padding are kept, but the layout's bottom padding is replaced by the
        // inset value.
        binding.root.setPadding(binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            bottomDelta)
        // held back until settings.setupKeyboardScrolling is in the build
        // binding.root.setupKeyboardScrolling()
    }

    /**
     * Name, email and password are read from the form.
     */
    private fun FragmentLoginSignUpBinding.signUp(){
        // The argument order is email, password, then name, which differs from the order given in
        // the doc comment.
        viewModel?.apply {
            signUp(editTextEmail.text.toString(), editTextPassword.text.toString(), editTextName.text.toString())
        }
    }

    /**
     * Both links resolve their address from string resources at click time.
     */
    private fun showPrivacyPolicy()
        = AppUtils.openUrl(requireContext(), getString(R.string.plann_privacy_policy))

    private fun showTerms()
        = AppUtils.openUrl(requireContext(), getString(R.string.plann_terms_of_use))

}
