package logging;

import android.content.Context;

import com.dropbox.core.android.Auth;
import com.dropbox.core.android.AuthActivity;

/**
 * The Dropbox sign-in of the import screen: it starts the Dropbox SDK's OAuth flow for the app's key; the
 * credential comes back to the screen's next resume (Auth.getDbxCredential).
 */
public final class DropboxHelper {
    private DropboxHelper() {
    }

    public static void configure(Context context, String appKey) {
        Auth.startOAuth2Authentication(context, appKey);
    }

    /** Forgets the credential of the last sign-in, then signs in again. */
    public static void clearSession(Context context, String appKey) {
        AuthActivity.result = null;
        configure(context, appKey);
    }
}
