/*
 * Sends the user to a platform's authorization page in a Custom Tab or browser, then returns the
 * authorization code to the caller as an activity result. onCreate builds the URL from the
 * ACCOUNT_PLATFORM extra and opens it. A later intent whose data has a code query parameter
 * reaches onNewIntent, which sets RESULT_OK with AUTH_CODE and the platform, then finishes. If the
 * user comes back without that redirect, the second onResume finishes with no result set here.
 */
package com.symero.planyourgramScheduler.screens.connectAccount.browser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.auth.LinkedInScopes
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.connectAccount.browser.pinterest.PinterestScopes
import com.symero.planyourgramScheduler.screens.connectAccount.browser.youtube.YoutubeScopes
import com.symero.planyourgramScheduler.utils.AppUtils
import java.security.SecureRandom
import java.util.Locale
import androidx.activity.enableEdgeToEdge
import com.symero.planyourgramScheduler.data.source.ServerSetting

class ConnectAccountWithBrowserActivity : BaseActivity() {

    /**
     * A missing extra becomes an empty string, which matches no branch and closes the activity.
     * The same value is echoed back in the result.
     */
    private val platform by lazy {
        intent.getStringExtra("ACCOUNT_PLATFORM") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val link = when (platform) {
            "YOUTUBE" -> {
                buildString {
                    append("https://accounts.google.com/o/oauth2/v2/auth")
                    append("?client_id=YOUR_GOOGLE_CLIENT_ID")
                    append("&access_type=offline")
                    append("&state")
                    append("&redirect_uri=https://links.service.example/youtube")
                    append("&response_type=code")
                    append("&scope=${YoutubeScopes.SCOPES}")
                    append("&prompt=consent")
                }
            }
            "IG_BUSINESS" -> {
                (ServerSetting.url("https://api.service.example/api/v4/").subSequence(
                    0, ServerSetting.url("https://api.service.example/api/v4/").indexOf("/api/")
                ).toString() + "/mobile/instagram/ig_authorize").lowercase(Locale.ROOT)
            }
            "IG_PERSONAL" -> {
                (ServerSetting.url("https://api.service.example/api/v4/").subSequence(
                    0, ServerSetting.url("https://api.service.example/api/v4/").indexOf("/api/")
                ).toString() + "/mobile/instagram/authorize_android").lowercase(Locale.ROOT)
            }
            "PINTEREST" -> {
                buildString {
                    append("https://www.pinterest.com/oauth/")
                    append("?client_id=YOUR_PINTEREST_CLIENT_ID")
                    append("&redirect_uri=https://links.service.example/pinterest")
                    append("&response_type=code")
                    append("&scope=${PinterestScopes.SCOPES}")
                }
            }
            "LINKEDIN_PAGES" -> {
                "https://www.linkedin.com/oauth/v2/authorization" +
                        "?response_type=code" +
                        "&client_id=YOUR_LINKEDIN_CLIENT_ID" +
                        "&redirect_uri=https://links.service.example/linkedin-auth" +
                        "&scope=${LinkedInScopes.SCOPES}" +
                        "&state=${SecureRandom().nextDouble().toString().substring(7)}"
            }
            else -> {
                // Unknown platform: close without opening anything, and return so the launch below
                // is skipped.
                finish()
                enableEdgeToEdge()
                return
            }
        }
        // If no Custom Tab or browser could open the link, close instead of waiting for a redirect
        // that cannot arrive.
        if (!AppUtils.openUrlInCustomTabOrBrowser(this, link)) {
            finish()
        }
        enableEdgeToEdge()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing or blank code sets no result, but the activity still finishes.
        intent.data?.getQueryParameter("code")?.let {
            if (it.isNotBlank())
            setResult(
                Activity.RESULT_OK,
                Intent()
                    .putExtra("AUTH_CODE", it)
                    .putExtra("ACCOUNT_PLATFORM", platform)
            )
        }
        finish()
    }

    /**
     * Separates the first resume, right after onCreate, from a later one after leaving the
     * browser.
     */
    private var resumedBefore = false

    override fun onResume() {
        super.onResume()
        if (resumedBefore) {
            // Finish when resumed from the browser.
            finish()
        }
        resumedBefore = true
    }
}
