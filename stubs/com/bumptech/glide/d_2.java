/*
 * Stand-in for com.bumptech.glide.d_2, an R8-merged name (no published library has it) that the bug-report SDK's
 * pieces call for their error log: a message logged with its error under the SDK's tag, handed on to the copy's
 * InstabugUtils, which writes it. Only the members called so far.
 */
package com.bumptech.glide;

import com.instabug.library.util.InstabugUtils;

public final class d_2 {
    private d_2() {
    }

    public static void q(String message, String tag, Throwable error) {
        InstabugUtils.logErrorWithException(tag, message, error);
    }
}
