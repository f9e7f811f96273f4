package net.jalvovia.client;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import net.jalvovia.auth.AuthState;
import net.jalvovia.context.HttpContext;

import org.apache.http.HttpHost;
import org.apache.http.auth.MalformedChallengeException;
import org.apache.http.n_2;

/**
 * selectSchemes takes the map built by getChallenges, so both must agree on key and value types.
 * All collections here are raw types.
 */
public interface AuthenticationHandler {

    /**
     * Determines if a response is challenging for authentication.
     *
     * @param response
     *         the response to check
     *
     * @return <code>true</code> if the response challenges for authentication
     */
    boolean isChallenged(n_2 response);

    /**
     * Extracts the authorization challenges from a response.
     *
     * @param response
     *         the response to read the challenges from
     *
     * @return the authorization challenges
     *
     * @throws MalformedChallengeException
     *         in case of a malformed challenge
     */
    HashMap getChallenges(n_2 response) throws MalformedChallengeException;

    /**
     * Determines the authentication schemes from which an authentication attempt should be made.
     *
     * @param challenges
     *         the authorization challenges, as returned by <code>{@link #getChallenges getChallenges}</code>
     * @param target
     *         the host for which the authorization is being requested
     * @param response
     *         the response to the unauthorized request
     * @param context
     *         for the authentication
     *
     * @return the authorization schemes to try
     *
     * @throws MalformedChallengeException
     *         if parsing the authentication schemes failed
     */
    LinkedList selectSchemes(Map challenges, HttpHost target, n_2 response, HttpContext context)
            throws MalformedChallengeException;

    /**
     * Returns nothing. Any outcome reaches the caller only through authState or context.
     */
    void authenticatePreemptively(HttpHost target, AuthState authState, HttpContext context);

    /**
     * Returns nothing, as above. The effect must be left in authState or context.
     */
    void authenticate(HttpHost target, AuthState authState, HttpContext context);
}
