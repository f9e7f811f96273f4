/*
 * Checked exception whose message is "NonFatal sync request error - " followed by the argument, so
 * null gives "... - null".
 */
package com.instabug.library.diagnostics.nonfatals.networking;

import kotlin.jvm.internal.Intrinsics;

public class NonFatalSyncRequestException extends Exception {
    public NonFatalSyncRequestException(String exception){
        super(Intrinsics.stringPlus("NonFatal sync request error - "
                , exception));
    }
}
