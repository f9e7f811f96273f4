/*
 * Checked exception without message; an update carrying it makes SocketUpdateHandler reconnect
 * instead of disconnect.
 */
package com.symero.planyourgramScheduler.services.webSocket;

public final class ResubscribeSocketException extends Exception {
    public static final int $stable = 0;
}
