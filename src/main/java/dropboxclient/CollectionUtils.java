package dropboxclient;

import android.content.Context;

import com.dropbox.core.v2.DbxClientV2;

/**
 * Keeps the Dropbox session a screen signed in with, for the app: the import screen lists and
 * downloads through the session saved last.
 */
public final class CollectionUtils {
    private static DbxClientV2 saved;

    private CollectionUtils() {
    }

    public static synchronized void saveDropboxSession(Context context, DbxClientV2 session) {
        saved = session;
    }

    public static synchronized DbxClientV2 savedSession() {
        return saved;
    }
}
