/*
 * Hostname verifier that looks up HttpsURLConnection's default verifier on every check, so a later
 * change to that default also applies here.
 */
package com.symero.planyourgramScheduler.services.webSocket;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PlatformHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // delegate to the platform's standard hostname check
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
