/*
 * Stand-in for the bug-report SDK's RateLimitedException (P19, in no file): a response refused as too many
 * requests (429), carrying its error body.
 */
package com.instabug.library.networkv2;

public final class RateLimitedException extends Exception {
    private RateLimitedException(String body) {
        super(body);
    }

    public static RateLimitedException fromResponse(String body) {
        return new RateLimitedException(body);
    }
}
