/*
 * Public upload connect-timeout constant, 600, in whatever unit its users apply.
 */
package com.symero.planyourgramScheduler.data.source.remote;

public final class UploadRemoteServiceKt {
    public static final long CONNECT_TIMEOUT_UPLOAD = 600;
}
