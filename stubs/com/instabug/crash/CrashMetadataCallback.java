/*
 * Stand-in for com.instabug.crash.CrashMetadataCallback (in no file), the bug-report SDK's crash delegate:
 * told of each crash the server has taken, as the early crashes' uploader hands it on (an upload result's handler).
 */
package com.instabug.crash;

import handlers.UploadResultHandler;

public interface CrashMetadataCallback extends UploadResultHandler {
}
