/*
 * Stand-in for the bug-report SDK's RateLimitedException (in no file): a response refused as too many
 * requests (429), carrying its error body, and the period the requests are limited for (the body's "period", in
 * seconds; 0 when the body has none).
 */
package com.instabug.library.networkv2;

import org.json.JSONObject;

public final class RateLimitedException extends Exception {
    private RateLimitedException(String body) {
        super(body);
    }

    public int getPeriod() {
        try {
            return new JSONObject(getMessage()).optInt("period", 0);
        } catch (Exception e) {
            return 0;
        }
    }

    public static RateLimitedException fromResponse(String body) {
        return new RateLimitedException(body);
    }
}
