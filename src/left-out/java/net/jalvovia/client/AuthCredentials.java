package net.jalvovia.client;

import net.jalvovia.auth.AuthScope;
import net.jalvovia.auth.Credentials;

import org.apache.http.auth.UsernamePasswordCredentials;

/**
 * A container of user credentials.
 */
public interface AuthCredentials {
    /**
     * Sets the credentials for the given authentication scope.
     *
     * @param authscope
     *         the {@link AuthScope authentication scope}
     * @param credentials
     *         the credentials for the given scope.
     *
     * @see #getCredentials
     */
    void setCredentials(AuthScope authscope, UsernamePasswordCredentials credentials);

    /**
     * Get the {@link Credentials credentials} for the given authentication scope.
     *
     * @param authscope
     *         the {@link AuthScope authentication scope}
     *
     * @return the credentials
     *
     * @see #setCredentials
     */
    Credentials getCredentials(AuthScope authscope);
}
