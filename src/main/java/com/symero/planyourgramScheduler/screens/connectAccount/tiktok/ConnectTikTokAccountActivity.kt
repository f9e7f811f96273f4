/*
 * Starts a TikTok authorization in the TikTok app when the screen is created and turns the
 * callback that comes back into an activity result. onCreate stores a fresh state value in
 * requestState and sends it with the request. onNewIntent parses the returning intent into an
 * AuthResponse, either from a redirect URI's query or from SDK extras. It accepts the response
 * only when the error code is zero and the state matches; anything else goes through
 * showAuthError.
 */
package com.symero.planyourgramScheduler.screens.connectAccount.tiktok

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import auth.AuthResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tiktok.open.sdk.auth.AuthApi
import com.tiktok.open.sdk.auth.AuthRequest
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.BaseActivity
import androidx.activity.enableEdgeToEdge

class ConnectTikTokAccountActivity : BaseActivity() {

    /**
     * Assigned in onCreate; as a lateinit, reading it before then throws.
     */
    lateinit var ttAuthApi: AuthApi

    /**
     * Stays null until onCreate runs, and a null value makes every response fail the state check
     * in onNewIntent.
     */
    private var requestState: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_connect_tiktok)

        ttAuthApi = AuthApi(this)

        val state = TikTokStateGenerator.state
        requestState = state

        // The redirect URI must match the prefix tested in onNewIntent, or a URI callback falls
        // through to the extras branch.
        val authRequest = AuthRequest(
            "YOUR_TIKTOK_CLIENT_KEY",
            TikTokScopes.allScopes,
            "https://links.example/tiktok-auth/",
            state
        )

        ttAuthApi.authorize(authRequest, AuthApi.AuthMethod.TikTokApp)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Used only for the crash report; with no intent data this is the text "null".
        val resultIntent = intent.data.toString()
        val data = intent.data

        val extras = intent.extras

        // Two callback shapes are handled: a redirect URI with the registered prefix, parsed from
        // its query, or a bundle of SDK extras.
        val authResponse: AuthResponse? = if (data?.toString()?.startsWith("https://links.example/tiktok-auth/") == true) {
            val code = data.getQueryParameter("code")
            if (code != null) {
                val authCode = code
                val state = data.getQueryParameter("state")
                // A response built here always has error code 0, so only the state comparison can
                // reject it.
                val scopes = data.getQueryParameter("scopes") ?: ""
                AuthResponse(
                    authCode,
                    state,
                    scopes,
                    0,
                    null,
                    null,
                    null,
                    null
                )
            } else {
                // Не смогли обработать
                val errCodeS = data.getQueryParameter("errCode")
                val authError = data.getQueryParameter("error")
                val authErrorDescription = data.getQueryParameter("error_description")

                // Absent errCode gives -2, a non-numeric one such as "abc" gives -1, and "10"
                // gives 10; each later fails the zero check.
                val errorCodeInt =
                    if (errCodeS == null) -2
                    else
                        try {
                            errCodeS.toInt()
                        } catch (e: Exception) {
                            -1
                        }

                AuthResponse(
                    "",
                    null,
                    "",
                    errorCodeInt,
                    data.getQueryParameter("error"),
                    null,
                    authError,
                    authErrorDescription
                )
            }
        } else {
            // Extras are read only when the type field equals 2; otherwise the response is null
            // and a generic error follows.
            if(extras?.getInt("_bytedance_params_type") == 2) {
                AuthResponse(
                    extras.getString("_bytedance_params_authcode", ""),
                    extras.getString("_bytedance_params_state"),
                    extras.getString("_bytedance_params_granted_permission", ""),
                    extras.getInt("_bytedance_params_error_code"),
                    extras.getString("_bytedance_params_error_msg"),
                    extras.getBundle("_bytedance_params_extra"),
                    extras.getString("_bytedance_params_auth_error"),
                    extras.getString("_bytedance_params_auth_error_description")
                )
            } else null
        }

        if(authResponse != null) {
            // Example: stored state "x" and returned "x" with error 0 succeeds; returned "y", or a
            // null stored state, shows the error.
            if(authResponse.errorCode == 0 && requestState != null && authResponse.state == requestState) {
                val responseIntent = Intent()
                responseIntent.putExtra("AUTH_CODE", authResponse.authCode)
                responseIntent.putExtra("ACCOUNT_PLATFORM", "TIKTOK")
                setResult(Activity.RESULT_OK, responseIntent)
                finish()
            } else showAuthError(authResponse.authError, resultIntent)
        } else showAuthError(null, resultIntent)

    }

    /**
     * Logs the raw intent text to Crashlytics, shows the given error or a generic message, then
     * finishes without setting a result.
     */
    fun showAuthError(authError: String?, resultIntentString: String) {
        FirebaseCrashlytics.getInstance().recordException(TikTokErrorException(resultIntentString))
        showToastText(authError ?: getString(R.string.title_something_went_wrong))
        finish()
    }

}
