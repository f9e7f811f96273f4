/*
 * Empty interface in the web socket package; it declares no methods.
 */
package com.symero.planyourgramScheduler.services.webSocket;

public interface WebSocketCallback {
}
