package facebook

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

/**
 * The Facebook login of a fragment (or an activity) that is a [FacebookLoginListener]: [start] registers the login's callback
 * (the fragment hands its activity results to [callbackManager]), [logIn] opens Facebook's login, and the
 * callback is dropped when the fragment's lifecycle ends.
 */
class FacebookManager(private val fragment: LifecycleOwner) : DefaultLifecycleObserver, FacebookCallback<LoginResult> {

    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    init {
        // The SDK is set up with the manager (its LoginManager is asked for again when the fragment ends, whether
        // or not a login started); it reads its app id and client token from the manifest's meta-data.
        if (!FacebookSdk.isInitialized()) {
            @Suppress("DEPRECATION")
            FacebookSdk.sdkInitialize(((fragment as? Fragment)?.requireContext() ?: fragment as Context).applicationContext)
        }
    }

    fun start() {
        LoginManager.getInstance().registerCallback(callbackManager, this)
    }

    fun logIn() {
        start()
        if (fragment is Fragment) LoginManager.getInstance().logIn(fragment, listOf("public_profile", "email"))
        else LoginManager.getInstance().logIn(fragment as Activity, listOf("public_profile", "email"))
    }

    override fun onSuccess(result: LoginResult) {
        (fragment as? FacebookLoginListener)?.onFacebookLoginSuccess(result)
    }

    override fun onCancel() {
        (fragment as? FacebookLoginListener)?.onFacebookCancel()
    }

    override fun onError(error: FacebookException) {
        (fragment as? FacebookLoginListener)?.onFacebookError(error)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }
}
