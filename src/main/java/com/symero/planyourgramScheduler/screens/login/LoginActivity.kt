/*
 * Hosts the sign-in, sign-up, recovery and set-new-password screens in one fragment container,
 * swapping them on view-model events and on redirect links. onCreate builds the view model from
 * the injected factory, subscribes to its observable fields, shows the screen picked by the
 * ENTER_TYPE extra (sign-in when absent) and then processes any EXTRA_REDIRECT_LINK; onNewIntent
 * repeats the link handling. A link with a token starts a Linktree login, one with a known message
 * shows an error snackbar, and one with both email and hash opens the set-new-password screen.
 * currentFragment lets each swap remove the shown fragment before adding the next.
 */
package com.symero.planyourgramScheduler.screens.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.showSnackbar
import com.symero.planyourgramScheduler.databinding.ActivityLoginBinding
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.login.fragments.recovery.RecoveryFragment
import com.symero.planyourgramScheduler.screens.login.fragments.setNewPass.SetNewPassFragment
import com.symero.planyourgramScheduler.screens.login.fragments.signIn.SignInFragment
import com.symero.planyourgramScheduler.screens.login.fragments.signUp.SignUpFragment
import com.symero.planyourgramScheduler.statistics.MessagingAnalyticsHelper
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import org.json.JSONObject
import javax.inject.Inject
import window.setupWindow

class LoginActivity : BaseActivity() {

    /**
     * Must be injected before onCreate reaches the ViewModelProvider call, or reading this
     * lateinit property throws.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreate; handleDeepLink and SignInAction read it, and reading it earlier
     * throws.
     */
    lateinit var viewModel: LoginViewModel
    val binding by viewBinding(ActivityLoginBinding::bind)
    /**
     * The fragment last added to the container, or null before the first swap.
     */
    var currentFragment: ScreenState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(this)
        setContentView(R.layout.activity_login)

        // Scoped to this activity, so the same LoginViewModel survives configuration changes while
        // the observers below are attached again on each onCreate.
        viewModel = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java].apply {
            loginResult.observe(this@LoginActivity, LoginObserver(this@LoginActivity, 1))
            errorMessage.observe(this@LoginActivity, LoginObserver(this@LoginActivity, 0))
            validationError.observe(this@LoginActivity, LoginObserver(this@LoginActivity, 2))
            // Navigation is driven through the view model: setting enterType, as SignInAction
            // does, lands here and swaps the screen.
            enterType.observe(this@LoginActivity, FunctionObserver {
                showScreen(it)
            })
            signUpResult.observe(this@LoginActivity, FunctionObserver {
                // Map each signup/login event to a descriptive action name for Mixpanel
                val (actionName, signupType) = when (it) {
                    // Example: the event "sign up fb" destructures to actionName "Signed Up" and
                    // signupType "Facebook"; a string matching no constant gets "Signed Up" with a
                    // null type.
                    SIGN_UP_WITH_EMAIL     -> "Signed Up" to "Email"
                    SIGN_IN_WITH_EMAIL     -> "Signed In" to "Email"
                    SIGN_UP_WITH_GOOGLE    -> "Signed In" to "Google"
                    SIGN_IN_WITH_GOOGLE    -> "Signed Up" to "Google"
                    SIGN_UP_WITH_FACEBOOK  -> "Signed Up" to "Facebook"
                    SIGN_IN_WITH_FACEBOOK  -> "Signed In" to "Facebook"
                    SIGN_UP_WITH_LINKTREE  -> "Signed Up" to "Linktree"
                    SIGN_IN_WITH_LINKTREE  -> "Signed In" to "Linktree"
                    else                   -> "Signed Up" to null
                }

                // 1. Report the action to Mixpanel
                if (signupType == null) {
                    // Fallback for unknown signup types
                    MixpanelHelper.getMixpanelInstance(this@LoginActivity).increment(actionName)
                    // Leaves only this lambda, so unknown types skip both the typed increment and
                    // the email check.
                    return@FunctionObserver
                }

                // For known types, attach the type as a property
                val properties = JSONObject().apply {
                    put("Type", signupType)
                }
                // Same counter names as the fallback, but tagged with the Type property.
                MixpanelHelper.getMixpanelInstance(this@LoginActivity).increment(properties, actionName)

                // 2. Report a sign-up event only for email signups
                if (it == SIGN_UP_WITH_EMAIL) {
                    MessagingAnalyticsHelper.trackUserLeapAction("Sign Up", this@LoginActivity)
                }
            })
            recoverResult.observe(this@LoginActivity, FunctionObserver {
                MixpanelHelper.identifyCurrentUser(this@LoginActivity, it)
            })
            loading.observe(this@LoginActivity, LoginObserver(this@LoginActivity, 3))
        }

        // The safe cast means a missing extra, or one of another type, falls back to SIGN_IN.
        val enterType = intent.extras?.get(ENTER_TYPE) as? EnterType ?: EnterType.SIGN_IN
        showScreen(enterType)

        // Both handlers get the same link; handleDeepLink reacts to token or message and
        // openSetNewPassword to email and hash, so one link can trigger both.
        intent.getStringExtra(EXTRA_REDIRECT_LINK)?.let {
            handleDeepLink(it.toUri())
            openSetNewPassword(it.toUri())
        }
    }

    /**
     * Handles a redirect link delivered to an already running instance, reading it from the new
     * intent parameter.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.getStringExtra(EXTRA_REDIRECT_LINK)?.let {
            handleDeepLink(it.toUri())
            openSetNewPassword(it.toUri())
        }
    }


    /**
     * A token wins over a message; a null URI yields two nulls and nothing happens.
     */
    private fun handleDeepLink(deepLinkUri: Uri?) {
        val token = deepLinkUri?.getQueryParameter("token")
        val message = deepLinkUri?.getQueryParameter("message")

        when {
            // Example: "?token=abc&message=auth0_error" only starts loginWithLinktree with "abc".
            !token.isNullOrBlank() -> {
                viewModel.loginWithLinktree(token)
            }

            !message.isNullOrBlank() -> {
                // The message must equal a constant name exactly, case included; an unknown
                // message is ignored without feedback.
                LinktreeAuthErrorType.entries.find { it.name == message }?.let { error ->
                    val resId = when (error) {
                        LinktreeAuthErrorType.linktree_email_unverified ->
                            R.string.linktree_auth_error_email_unverified
                        LinktreeAuthErrorType.auth0_error ->
                            R.string.linktree_auth_error
                    }
                    showSnackbar(resId, binding.root)
                }
            }
        }
    }

    /**
     * Does nothing unless the link carries both an email and a hash parameter.
     */
    private fun openSetNewPassword(deepLinkUri: Uri?) {
        var email: String? = null
        var hash: String? = null

        val names: Set<String>? = deepLinkUri?.queryParameterNames
        if (deepLinkUri != null && names != null) {
            // Names come from a set, so each is visited once and getQueryParameter returns its
            // first decoded value.
            for (v in names) {
                if (v == "hash") {
                    hash = deepLinkUri.getQueryParameter(v).toString()
                } else if (v == "email") {
                    email = deepLinkUri.getQueryParameter(v).toString()
                }
            }
        }

        if (email != null && hash != null) {
            val screen: ScreenState = SetNewPassFragment.newInstance(email, hash)
            // Passing true allows state loss, so a commit after onSaveInstanceState does not throw
            // but may not be restored.
            supportFragmentManager.commit(true) {
                currentFragment?.let { remove(it) }
                // Applies to the add that follows; the zeros leave pop transitions unanimated.
                setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0)
                add(R.id.fragment_container, screen)
            }
            // Recorded right away although the commit runs later, so the next swap removes this
            // fragment.
            currentFragment = screen
        }
    }

    /**
     * Called from onCreate and from the enterType observer; removing currentFragment first keeps
     * one screen in the container.
     */
    fun showScreen(enterType: EnterType) {
        // Exhaustive over EnterType, so a new entry needs a fragment here.
        val fragment: ScreenState = when (enterType) {
            EnterType.SIGN_IN -> SignInFragment()
            EnterType.SIGN_UP -> SignUpFragment()
            EnterType.RECOVER_PASSWORD -> RecoveryFragment()
        }
        supportFragmentManager.commit(true) {
            currentFragment?.let { remove(it) }
            setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0)
            add(R.id.fragment_container, fragment)
        }
        currentFragment = fragment
    }

    /**
     * Read back from the ENTER_TYPE extra with a safe cast.
     */
    enum class EnterType {
        SIGN_UP,
        SIGN_IN,
        RECOVER_PASSWORD
    }

    /**
     * Constant names are matched against the link's message parameter, hence the lower-case
     * spelling.
     */
    enum class LinktreeAuthErrorType {
        linktree_email_unverified,
        auth0_error
    }

    /**
     * ENTER_TYPE and EXTRA_REDIRECT_LINK are intent extra keys; the other constants are the
     * signUpResult values matched in onCreate.
     */
    companion object {
        const val ENTER_TYPE = "ENTER_TYPE"
        const val EXTRA_REDIRECT_LINK = "EXTRA_REDIRECT_LINK"
        const val SIGN_UP_WITH_EMAIL = "sign up email"
        const val SIGN_IN_WITH_EMAIL = "sign in"
        const val SIGN_UP_WITH_GOOGLE = "sign up google"
        const val SIGN_IN_WITH_GOOGLE = "sign in google"
        const val SIGN_UP_WITH_FACEBOOK = "sign up fb"
        const val SIGN_IN_WITH_FACEBOOK = "sign in fb"
        const val SIGN_UP_WITH_LINKTREE = "sign up linktree"
        const val SIGN_IN_WITH_LINKTREE = "sign in linktree"
    }

}
