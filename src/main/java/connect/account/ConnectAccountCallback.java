/*
 * Declares no methods; the adapter and its view holders only carry references to it.
 */
package connect.account;

public interface ConnectAccountCallback {
}
