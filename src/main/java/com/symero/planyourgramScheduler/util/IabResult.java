/*
 * Pairs a response code with a message that always includes the description from
 * IabHelper.getResponseDesc; only code 0 counts as success, so every helper error is a failure.
 */
package com.symero.planyourgramScheduler.util;

/** The outcome of an in-app billing operation: the store's response code and a message. */
public class IabResult {
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        // For example, (-1005, "Purchase failed") reads "Purchase failed (response: IAB helper
        // error -1005)", and a null or blank message gives only the description.
        mMessage = message == null || message.trim().isEmpty() ? IabHelper.getResponseDesc(response)
                : message + " (response: " + IabHelper.getResponseDesc(response) + ")";
    }

    public int getResponse() {
        return mResponse;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isSuccess() {
        return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }
}
