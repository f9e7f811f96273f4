/*
 * Runs the sign-in screen of the login flow. It shares the hosting LoginActivity's LoginViewModel,
 * copies that model's email and password into the input fields, and passes email/password,
 * Facebook and Google sign-in attempts to it, setting the loading flag before each. Facebook
 * results come back through onActivityResult, then the FacebookManager's callback manager, then
 * the FacebookLoginListener methods. Google results arrive through loginWithGoogle. onCreate must
 * run before the view is built, because it creates the managers that the click handlers and
 * onActivityResult use.
 */
package com.symero.planyourgramScheduler.screens.login.fragments.signIn

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.clicks
import com.symero.planyourgramScheduler.databinding.FragmentLoginSignInBinding
import com.symero.planyourgramScheduler.framework.google.GoogleAccountData
import com.symero.planyourgramScheduler.framework.google.GoogleSignInCallback
import com.symero.planyourgramScheduler.framework.google.GoogleSignInManager
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.login.LoginActivity
import com.symero.planyourgramScheduler.screens.login.LoginViewModel
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.AnalyticsEvent
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.FlowUtils
import com.symero.planyourgramScheduler.utils.NoUnderlineClickableSpan
import facebook.FacebookLoginListener
import facebook.FacebookManager
// held back until views.applyOnlyNavigationBarWindowInsets is in the build
/*
import views.applyOnlyNavigationBarWindowInsets
*/
import insets.bottomInsetPadding
import javax.inject.Inject

/**
 * The fragment is both the Google sign-in callback and the Facebook login listener, so the
 * managers built in onCreate report straight back to it.
 */
class SignInFragment : ScreenState(), GoogleSignInCallback, FacebookLoginListener {

    private val binding by viewBindingFragment(FragmentLoginSignInBinding::bind)
    /**
     * Set in onCreate; every use goes through ?. so a call made before then does nothing.
     */
    @JvmField var viewModel: LoginViewModel? = null
    private lateinit var facebookManager: FacebookManager
    private lateinit var googleSignInManager: GoogleSignInManager

    /**
     * Must be injected before onCreate, which reads it to build the view model.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is handed to Facebook's callback manager, which is what triggers
        // onFacebookLoginSuccess, onFacebookError or onFacebookCancel; Google sign-in is started
        // through signInLauncher instead.
        facebookManager.callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity gives this fragment the same LoginViewModel instance as anything
        // else scoped to that activity; the cast throws if the host is not a LoginActivity.
        viewModel = ViewModelProvider(
            owner = activity as LoginActivity,
            factory = viewModelFactory
        )[LoginViewModel::class.java].apply {
            // Whenever the shared model's email or password changes, the new value is written into
            // the matching field, so values set elsewhere show up here.
            email.observe(this@SignInFragment) { binding.editTextEmail.setText(it) }
            password.observe(this@SignInFragment) { binding.editTextPassword.setText(it) }
        }
        // This fragment is passed both as the host and as the callback.
        googleSignInManager = GoogleSignInManager(this, this)
        MixpanelHelper.trackScreenViewed(requireContext(), "auth", "sign in")
        facebookManager = FacebookManager(fragment = this)
        // Registering as an observer lets FacebookManager follow this fragment's lifecycle events.
        lifecycle.addObserver(facebookManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login_sign_in, container, false)
    }

    override fun onDestroyView() {
        // The Google client is dropped with the view; the Google click handler builds a fresh one
        // on every tap, so nothing relies on keeping it.
        googleSignInManager.googleSignInClient = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            textViewForgottenPass.visibility = View.VISIBLE
            val forgottenPassString = getString(R.string.login_forgotten_pass)
            val passSpannable = SpannableString(forgottenPassString)
            val passSpan = UnderlineSpan()
            val paint = TextPaint()
            paint.color = ContextCompat.getColor(textViewForgottenPass.context, R.color.login_light_blue)
            passSpan.updateDrawState(paint)
            // The underline spans the whole string, from index 0 to its length.
            passSpannable.setSpan(passSpan, 0, passSpannable.length, 0)
            textViewForgottenPass.text = passSpannable
            textViewForgottenPass.clicks(lifecycle = lifecycle) {
                viewModel?.setEnterType(LoginActivity.EnterType.RECOVER_PASSWORD)
            }

            val signUpSpan = NoUnderlineClickableSpan {
                viewModel?.setEnterType(LoginActivity.EnterType.SIGN_UP)
            }
            // Builds the "don't have an account" prompt with signUpSpan attached to the sign-up
            // text; tapping it switches the enter type to SIGN_UP.
            val linkedText = FlowUtils.createLinkedText(
                clickableSpan = signUpSpan,
                preText = getString(R.string.login_dont_have_acc),
                linkedText = getString(R.string.login_sign_up)
            )
            // A ClickableSpan in a TextView only receives taps when LinkMovementMethod is set.
            textViewAlreadySignedUp.movementMethod = LinkMovementMethod.getInstance()
            textViewAlreadySignedUp.text = linkedText

            buttonLogin.setText(R.string.login_sign_in)
            buttonLogin.clicks(lifecycle = lifecycle) {
                (activity as BaseActivity).hideKeyboard()
                // Loading is turned on before the request; within this fragment, only Facebook
                // cancel and error turn it off.
                viewModel?.setLoading(true)
                viewModel?.login(
                    editTextEmail.text.toString(),
                    editTextPassword.text.toString()
                )
            }
            // Pressing the keyboard's Done key in the password field does the same as the login
            // button. Returning true consumes that action, while false leaves any other action to
            // default handling.
            editTextPassword.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    (activity as BaseActivity).hideKeyboard()
                    viewModel?.setLoading(true)
                    viewModel?.login(
                        editTextEmail.text.toString(),
                        editTextPassword.text.toString()
                    )
                    true
                } else {
                    false
                }
            }

            loginWithFacebookContainer.clicks(lifecycle = lifecycle) {
                (activity as BaseActivity).hideKeyboard()
                viewModel?.setLoading(true)
                // The analytics event is recorded before the Facebook login flow starts.
                AnalyticsEvent.trackLoginWithFacebook(this@SignInFragment)
                facebookManager.logIn()
            }

            // Unlike the email and Facebook paths, this handler does not hide the keyboard.
            loginWithGoogleContainer.clicks(lifecycle = lifecycle) {
                viewModel?.setLoading(true)
                val signInManager = googleSignInManager
                // Asks for email, profile and an ID token; the ID token request needs the client
                // ID string passed to requestIdToken.
                val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestProfile()
                    .requestIdToken("YOUR_GOOGLE_CLIENT_ID")
                    .build()
                val hostFragment = signInManager.fragment
                // A new client replaces any earlier one on every tap, always built from the host
                // fragment's context.
                signInManager.googleSignInClient = GoogleSignIn.getClient(hostFragment.requireContext(), options)
                // Sign out a previously signed-in account before starting a new sign-in
                if (GoogleSignIn.getLastSignedInAccount(hostFragment.requireContext()) != null) {
                    signInManager.googleSignInClient?.signOut()
                }
                // Launches the client's sign-in intent through the manager's launcher.
                signInManager.signInLauncher.launch(signInManager.googleSignInClient!!.signInIntent)
            }


            loginWithLinktreeContainer.clicks(lifecycle = lifecycle) {
                // Opens an external authorization page through AppUtils; unlike the other
                // providers, it does not set the loading flag.
                AppUtils.openUrl(requireContext(), "https://app.example/linktree/authorize-app")
            }
        }

        // The root's bottom padding comes from resources.bottomInsetPadding().
        binding.root.updatePadding(bottom = resources.bottomInsetPadding())
        // held back until views.applyOnlyNavigationBarWindowInsets is in the build
        // binding.root.applyOnlyNavigationBarWindowInsets()
    }

    override fun loginWithGoogle(googleAccount: GoogleAccountData) {
        // Entry point of GoogleSignInCallback: the account data goes straight to the view model.
        viewModel?.loginWithGoogle(googleAccount)
    }

    /**
     * Always returns false.
     */
    fun onBackPressed(): Boolean = false

    override fun isReady(): Boolean = false

    override fun onFacebookLoginSuccess(result: LoginResult) {
        // On success, the access token goes to the view model and the loading flag stays on.
        viewModel?.loginWithFacebook(result.accessToken)
    }

    override fun onFacebookError(exception: FacebookException) {
        // Error and cancel only clear the loading flag; this fragment shows no message for either.
        viewModel?.setLoading(false)
    }

    override fun onFacebookCancel() {
        viewModel?.setLoading(false)
    }
}
