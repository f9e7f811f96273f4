package facebook

import com.facebook.FacebookException
import com.facebook.login.LoginResult

/** What a screen that signs in with Facebook hears of the login: its result, a cancel or an error. */
interface FacebookLoginListener {
    fun onFacebookLoginSuccess(result: LoginResult)
    fun onFacebookCancel()
    fun onFacebookError(error: FacebookException)
}
