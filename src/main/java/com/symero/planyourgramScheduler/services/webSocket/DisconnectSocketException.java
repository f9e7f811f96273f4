/*
 * Checked exception without message; SocketUpdateHandler disconnects when an update carries it.
 */
package com.symero.planyourgramScheduler.services.webSocket;

public final class DisconnectSocketException extends Exception {
    public static final int $stable = 0;
}
