/*
 * Stand-in for the bug-report SDK's RequestException (in no file): a failed response, its status code and
 * its error body.
 */
package com.instabug.library.networkv2;

public class RequestException extends Exception {
    public final int responseCode;

    public RequestException(int responseCode, String body) {
        super(body);
        this.responseCode = responseCode;
    }
}
