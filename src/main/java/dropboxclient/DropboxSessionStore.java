package dropboxclient;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.HttpRequestor;
import com.dropbox.core.http.StandardHttpRequestor;
import com.dropbox.core.v2.DbxClientV2;
import com.symero.planyourgramScheduler.data.source.ServerSetting;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * The Dropbox session of the signed-in user: one files client for the token last set. Its requests go
 * to the Dropbox API's own hosts, or, when the plann.server setting names a server, to that server
 * (ServerSetting), keeping their paths.
 */
public final class DropboxSessionStore {
    private static String token;
    private static DbxClientV2 session;

    private DropboxSessionStore() {
    }

    public static synchronized void setToken(String newToken) {
        if (newToken == null ? token != null : !newToken.equals(token)) {
            token = newToken;
            session = null;
        }
    }

    /** The client of the token set, made once; null while no token is set. */
    public static synchronized DbxClientV2 getSession() {
        if (session == null && token != null) {
            HttpRequestor requestor = new StandardHttpRequestor(StandardHttpRequestor.Config.DEFAULT_INSTANCE) {
                @Override
                protected HttpURLConnection prepRequest(String url, Iterable<Header> headers, boolean streaming) throws IOException {
                    return super.prepRequest(ServerSetting.url(url), headers, streaming);
                }
            };
            session = new DbxClientV2(DbxRequestConfig.newBuilder("plann-android").withHttpRequestor(requestor).build(), token);
        }
        return session;
    }
}
