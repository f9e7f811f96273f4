/*
 * Stand-in for com.instabug.library.networkv2.RequestResponse, the bug-report SDK's answer to a request (the
 * tree's copy of the SDK lacks it, not served): the body the server answered with, which
 * app/crash/EarlyCrashMetadataMapper reads the early crash's id from, and its HTTP status code (0 when none was
 * given; app/bugreport/UploadCallback logs it).
 */
package com.instabug.library.networkv2;

public class RequestResponse {
    private final Object responseBody;
    private final int responseCode;

    public RequestResponse(Object responseBody) {
        this(0, responseBody);
    }

    public RequestResponse(int responseCode, Object responseBody) {
        this.responseCode = responseCode;
        this.responseBody = responseBody;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public Object getResponseBody() {
        return responseBody;
    }
}
