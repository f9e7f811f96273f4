/*
 * Shows the prompt for a token error read from the TOKEN_ERROR extra, inside an activity that also
 * hosts reconnect flows for the action objects in this package. Results from the token view model
 * go to TokenErrorObserver. Reconnects go through reconnectLauncher after the brand id and source
 * are stored on the shared connect view model. That view model's loading, error, existing-email
 * and connected states control the progress overlay and when the activity closes.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.databinding.ActivityTokenDebugHelperBinding
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInOwner
import com.symero.planyourgramScheduler.framework.google.GoogleResultDispatcher
import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountResultContract
import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountViewModel
import com.symero.planyourgramScheduler.screens.connectAccount.tiktok.TikTokInfoConnectDialog

class TokenDebugActivityHelper : BaseActivity() {

    /**
     * Public because the action objects set the brand id and source on it before a launch.
     */
    val connectAccountViewModel: ConnectAccountViewModel by viewModels { viewModelFactory }
    private val viewModel: TokenDebugViewModel by viewModels { viewModelFactory }

    /**
     * Both viewModels delegates read this lazily, so it must be assigned before either view model
     * is first accessed. Otherwise the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBinding(ActivityTokenDebugHelperBinding::bind)

    var tokenError: TokenErrorEnum? = null

    /**
     * Registered as a property initializer, because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    val reconnectLauncher = registerForActivityResult(ConnectAccountResultContract(), GoogleResultDispatcher(this, 6))

    /**
     * Back only closes the activity while the progress overlay is hidden. While a connect flow is
     * loading, back is ignored.
     */
    override fun onBackPressed() {
        if (binding.progress.root.isGone)
            finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_token_debug_helper)

        // The as? cast yields null, instead of throwing, when the extra is missing or holds
        // another type.
        tokenError = intent.extras?.getSerializable("TOKEN_ERROR") as? TokenErrorEnum

        connectAccountViewModel.run {
            this@TokenDebugActivityHelper.observeInOwner(loadingState) {
                binding.progress.root.visibility =
                    if (it) View.VISIBLE else View.GONE
            }
            // Any error message is shown as a toast and closes the activity without setting a
            // result.
            this@TokenDebugActivityHelper.observeInOwner(errorMessage) {
                showToastText(it)
                finish()
            }
            // Any existingAccountEmail emission closes the activity without setting a result.
            this@TokenDebugActivityHelper.observeInOwner(existingAccountEmail) {
                finish()
            }
            this@TokenDebugActivityHelper.observeInOwner(accountConnected) {
                // This is the only place in this activity that sets RESULT_OK.
                setResult(RESULT_OK)
                finish()
            }
        }

        val result = viewModel.result
        result.observe(this, TokenErrorObserver(result, this, this, 0))

        viewModel.subscribeActiveAccountData()
    }

    companion object {
        /** Opens the helper over [activity] for [tokenError], which it reads from the TOKEN_ERROR extra. */
        @JvmStatic
        fun showPrompt(tokenError: TokenErrorEnum, activity: Activity) =
            activity.startActivity(TokenDebugContract().createIntent(activity, bundleOf("TOKEN_ERROR" to tokenError)))
    }

    /** Starts the connect flow for [platform] so the brand's account can be reconnected. */
    fun launchReconnect(brandId: Int?, platform: String) {
        // Overwrites the brand id and source on every call, so each launch uses the latest values;
        // the source is always reconnect-modal here.
        connectAccountViewModel.brandId = brandId
        connectAccountViewModel.source = "reconnect-modal"
        val bundle = ConnectAccountResultContract.createInput(platform)
        reconnectLauncher.launch(bundle)
    }

    fun showReconnectTikTokInfo(brandId: Int?) {
        val dialog = TikTokInfoConnectDialog.newInstance(R.string.reconnect_tiktok, "reconnect-modal")
        // The already-connected callback starts the TIKTOK connect flow for brandId, and
        // dismissing the dialog finishes the activity.
        dialog.onAlreadyConnectedCallback = {
            launchReconnect(brandId, "TIKTOK")
        }
        dialog.onDismissCallback = {
            finish()
        }
        dialog.show(supportFragmentManager, "")
    }
}
