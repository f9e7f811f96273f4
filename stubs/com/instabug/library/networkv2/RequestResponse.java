/*
 * Stand-in for com.instabug.library.networkv2.RequestResponse, the bug-report SDK's answer to a request (the
 * tree's copy of the SDK lacks it, not served): the body the server answered with, which
 * app/crash/EarlyCrashMetadataMapper reads the early crash's id from.
 */
package com.instabug.library.networkv2;

public class RequestResponse {
    private final Object responseBody;

    public RequestResponse(Object responseBody) {
        this.responseBody = responseBody;
    }

    public Object getResponseBody() {
        return responseBody;
    }
}
